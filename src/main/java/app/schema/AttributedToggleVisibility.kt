/*
 * Records one visibility-toggle action on a layer, with its creator, creation time, optional
 * platform and group, action type and layer id. toMap turns it into an ordered key-value map, and
 * the companion exposes a named serial descriptor.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
public data class AttributedToggleVisibility(
    public val createdAt: Double,
    public val createdBy: String,
    public val createdOnPlatform: DevicePlatform?,
    public val groupId: String?,
    public val groupName: String?,
    public val type: ActionType,
    public val layerId: String
) {
    public fun toMap(): LinkedHashMap<String, Any> {
        // A LinkedHashMap keeps insertion order, so keys come out in declaration order. Null
        // optional fields are left out rather than stored as null, so with no platform or group
        // the map has exactly 4 entries.
        return LinkedHashMap<String, Any>().apply {
            put("createdAt", this@AttributedToggleVisibility.createdAt)
            put("createdBy", this@AttributedToggleVisibility.createdBy)
            this@AttributedToggleVisibility.createdOnPlatform?.let {
                // The platform is stored by its rawValue, not as the enum object.
                put("createdOnPlatform", it.rawValue)
            }

            this@AttributedToggleVisibility.groupId?.let {
                put("groupId", it)
            }

            this@AttributedToggleVisibility.groupName?.let {
                put("groupName", it)
            }

            put("type", this@AttributedToggleVisibility.type.rawValue)
            put("layerId", this@AttributedToggleVisibility.layerId)
        }
    }

    public companion object {
        public val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedToggleVisibility") {
        }
    }
}
