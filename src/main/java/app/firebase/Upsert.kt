/*
 * Builds the audit fields that accompany a write, doing all of its work when the object is
 * constructed. For a Create operation it adds the creation time, the creator and the platform. For
 * every operation it adds the update time and the updater. Each value is encoded separately and
 * stored in fields under a fixed key, and an encoding failure aborts construction.
 */
package app.firebase

import android.os.Bundle
import analytics.AnalyticsLogger
import app.schema.UserTrackingInfoModel
import app.schema.ValueEncoder
import kotlinx.serialization.serializer

// Encoded created/updated fields for a write; a value that fails to encode is logged and rethrown
public data class Upsert(
    public val operation: UpsertOperation,
    public val user: UserTrackingInfoModel,
    public val timestamp: Long?,
) {
    /**
     * Insertion order follows init: on Create the keys are createdAt, createdBy,
     * createdOnPlatform, updatedAt and updatedBy, otherwise only updatedAt and updatedBy. Because
     * it is declared in the body, it is left out of equals, hashCode and toString, and copy()
     * rebuilds it with a fresh clock reading.
     */
    val fields: LinkedHashMap<String, Any> = LinkedHashMap()

    init {
        // The clock is read once, so createdAt and updatedAt on a Create carry the same
        // millisecond value; for example, both are 1000 when ts is 1000.
        val ts = System.currentTimeMillis()
        if (operation == UpsertOperation.Create) {
            val createdAt = try {
                // A new encoder is used for each value, and after serialize its value property
                // holds the encoded result, which may be null.
                ValueEncoder(Double.POSITIVE_INFINITY).run {
                    serializer<Long>().serialize(this, ts)
                    value
                }
            } catch (e: Throwable) {
                val bundle = Bundle()
                bundle.putString("tag", "PolyFirebaseClient")
                bundle.putString("message", "Failed to encode value: $e")
                AnalyticsLogger.getInstance().log(bundle, "ERROR")
                // The ERROR event is logged before rethrowing, so the constructor throws and no
                // partly filled Upsert is returned.
                throw e
            }
            // A null encoding leaves the key out rather than storing null, since the map only
            // holds non-null values.
            if (createdAt != null) {
                fields["createdAt"] = createdAt
            }

            val createdBy = try {
                ValueEncoder(Double.POSITIVE_INFINITY).run {
                    serializer<UserTrackingInfoModel>().serialize(this, user)
                    value
                }
            } catch (e: Throwable) {
                val bundle = Bundle()
                bundle.putString("tag", "PolyFirebaseClient")
                bundle.putString("message", "Failed to encode value: $e")
                AnalyticsLogger.getInstance().log(bundle, "ERROR")
                throw e
            }
            if (createdBy != null) {
                fields["createdBy"] = createdBy
            }

            val createdOnPlatform = try {
                ValueEncoder(Double.POSITIVE_INFINITY).run {
                    serializer<String>().serialize(this, "android")
                    value
                }
            } catch (e: Throwable) {
                val bundle = Bundle()
                bundle.putString("tag", "PolyFirebaseClient")
                bundle.putString("message", "Failed to encode value: $e")
                AnalyticsLogger.getInstance().log(bundle, "ERROR")
                throw e
            }
            if (createdOnPlatform != null) {
                fields["createdOnPlatform"] = createdOnPlatform
            }
        }

        // This runs for every operation, including Create, so new records carry both creation and
        // update stamps.
        val updatedAt = try {
            ValueEncoder(Double.POSITIVE_INFINITY).run {
                serializer<Long>().serialize(this, ts)
                value
            }
        } catch (e: Throwable) {
            val bundle = Bundle()
            bundle.putString("tag", "PolyFirebaseClient")
            bundle.putString("message", "Failed to encode value: $e")
            AnalyticsLogger.getInstance().log(bundle, "ERROR")
            throw e
        }
        if (updatedAt != null) {
            fields["updatedAt"] = updatedAt
        }

        // The user is encoded again here, outside the Create branch, so updatedBy is present
        // whatever the operation.
        val updatedBy = try {
            ValueEncoder(Double.POSITIVE_INFINITY).run {
                serializer<UserTrackingInfoModel>().serialize(this, user)
                value
            }
        } catch (e: Throwable) {
            val bundle = Bundle()
            bundle.putString("tag", "PolyFirebaseClient")
            bundle.putString("message", "Failed to encode value: $e")
            AnalyticsLogger.getInstance().log(bundle, "ERROR")
            throw e
        }
        if (updatedBy != null) {
            fields["updatedBy"] = updatedBy
        }
    }
}
