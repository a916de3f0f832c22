/*
 * Models an organisation account document and converts it between a Kotlin object and the untyped
 * Map<String, Any?> that the map-based encoder and decoder exchange. toMap flattens the object,
 * recursing into nested models through their own toMap and leaving out null optional fields, and
 * the companion's fromMap rebuilds the object from such a map while enforcing required fields. The
 * companion is also the KSerializer: serialize hands toMap's result to a ValueEncoder, and
 * deserialize passes a FirebaseDecoder's map to fromMap. The descriptor lists the same wire keys,
 * including the renamed "id" and "type", and marks exactly the twelve nullable properties
 * optional.
 */
package ai.misato.schema

import app.schema.fromMap
import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import app.schema.Access
import app.schema.AccountStripeInfo
import app.schema.AccountSubscription
import app.schema.AccountSubscriptionInfo
import app.schema.AccountType
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.Identifiable
import app.schema.MapConverter
import app.schema.OrgMemberProfileInfo
import app.schema.OrgSettings
import app.schema.OrgSingleSignOn
import app.schema.SharedAccess
import app.schema.TrackedAccountArtifactsSurrogate as TrackedAccountArtifacts
import app.schema.UserTrackingInfoModel as UserTrackingInfo
import app.schema.ValueEncoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serialization goes through the companion object rather than a generated field-by-field
 * serializer, so wire names and null handling are decided entirely by toMap and fromMap.
 */
@Serializable(with = OrgAccount.Companion::class)
class OrgAccount(
    val accountId: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfo,
    val createdOnPlatform: DevicePlatform?,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfo,
    val access: Access,
    val invitedEmails: SharedAccess,
    val skipDocumentTriggerForMigrationAt: Double?,
    val rootFolderId: String,
    val accountType: AccountType,
    val displayName: String,
    val picture: String?,
    val logoPicture: String?,
    val artifacts: TrackedAccountArtifacts?,


    // Mapping entries for subscriptions
    val subscriptions: LinkedHashMap<String, AccountSubscriptionInfo>?,
    val subscription: AccountSubscription?,
    val stripe: AccountStripeInfo?,
    val settings: OrgSettings?,
    val accounts: LinkedHashMap<String, OrgMemberProfileInfo>,
    val aiOptedOut: Boolean?,
    val ssoEnabled: Boolean?,
    val sso: OrgSingleSignOn?

) : Identifiable {
    /**
     * Satisfies Identifiable with accountId, the same value that is stored under the "id" key.
     */
    override val id: String
        get() = accountId

    /**
     * Builds a new mutable map on every call. Required properties are always written; nullable
     * ones are written only when non-null, so a null field produces no key at all rather than a
     * null value. Nested models are converted through their own toMap, giving a tree of maps and
     * primitives that fromMap can read back.
     */
    fun toMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // Stored under "id", not "accountId"; fromMap and the descriptor use the same key.
        put("id", accountId)
        put("createdAt", createdAt)
        put("createdBy", createdBy.toMap())

        // Nullable: Optional encoding
        createdOnPlatform?.let {
            // Stores the platform's rawValue string, which fromMap turns back into a
            // DevicePlatform with fromValue.
            put("createdOnPlatform", it.rawValue)
        }
        put("updatedAt", updatedAt)
        put("updatedBy", updatedBy.toMap())
        put("access", access.toMap())
        put("invitedEmails", invitedEmails.toMap())

        // Nullable: Optional encoding
        skipDocumentTriggerForMigrationAt?.let {
            put("skipDocumentTriggerForMigrationAt", it)
        }
        put("rootFolderId", rootFolderId)
        // The account type is written under "type" as its value string and read back through
        // AccountType.fromValue.
        put("type", accountType.value)
        put("displayName", displayName)

        // Nullable: Optional encoding
        picture?.let {
            put("picture", it)
        }

        // Nullable: Optional encoding
        logoPicture?.let {
            put("logoPicture", it)
        }

        // Nullable: Optional encoding
        artifacts?.let {
            put("artifacts", it.toMap())
        }

        // Nullable: Optional encoding
        subscriptions?.let {
            // Each subscription becomes its own nested map under the same key, in the source map's
            // iteration order.
            put("subscriptions", mutableMapOf<String, Any?>().apply {
                for ((k, v) in it) {
                    put(k, v.toMap())
                }
            })
        }

        // Nullable: Optional encoding
        subscription?.let {
            put("subscription", it.toMap())
        }

        // Nullable: Optional encoding
        stripe?.let {
            // Only the customer property is written, so stripe is stored as a one-entry map rather
            // than through a toMap of its own.
            put("stripe", mutableMapOf<String, Any?>().apply {
                put("customer", it.customer)
            })
        }

        // Nullable: Optional encoding
        settings?.let {
            put("settings", it.toMap())
        }

        // accounts is not nullable, so this key is always present, even as an empty map; fromMap
        // throws if it is absent.
        put("accounts", mutableMapOf<String, Any?>().apply {
            for ((k, v) in accounts) {
                put(k, v.toMap())
            }
        })

        // Nullable: Optional encoding
        aiOptedOut?.let {
            put("aiOptedOut", it)
        }

        // Nullable: Optional encoding
        ssoEnabled?.let {
            put("ssoEnabled", it)
        }

        // Nullable: Optional encoding
        sso?.let {
            // Written inline as the two entries domain and organizationId rather than through a
            // toMap of OrgSingleSignOn.
            put("sso", mutableMapOf<String, Any?>().apply {
                put("domain", it.domain)
                put("organizationId", it.organizationId)
            })
        }
    }

    /**
     * Compares every property. The two required doubles use compareTo, so NaN equals NaN and 0.0
     * differs from -0.0, which agrees with Double.hashCode used below. The LinkedHashMap
     * properties compare by content, so key order does not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrgAccount) return false
        return accountId == other.accountId && createdAt.compareTo(other.createdAt) == 0 && createdBy == other.createdBy && createdOnPlatform == other.createdOnPlatform && updatedAt.compareTo(
            other.updatedAt
        ) == 0 && updatedBy == other.updatedBy && access == other.access && invitedEmails == other.invitedEmails && skipDocumentTriggerForMigrationAt == other.skipDocumentTriggerForMigrationAt && rootFolderId == other.rootFolderId && accountType == other.accountType && displayName == other.displayName && picture == other.picture && logoPicture == other.logoPicture && artifacts == other.artifacts && subscriptions == other.subscriptions && subscription == other.subscription && stripe == other.stripe && settings == other.settings && accounts == other.accounts && aiOptedOut == other.aiOptedOut && ssoEnabled == other.ssoEnabled && sso == other.sso
    }

    /**
     * Folds properties in the same order as equals with the usual multiplier 31, using 0 for a
     * null optional, so objects that are equal always hash alike. With only the first two
     * properties, the result would be 31 * accountId.hashCode() + createdAt.hashCode().
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + (createdOnPlatform?.hashCode() ?: 0)
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + updatedBy.hashCode()
        result = 31 * result + access.hashCode()
        result = 31 * result + invitedEmails.hashCode()
        result = 31 * result + (skipDocumentTriggerForMigrationAt?.hashCode() ?: 0)
        result = 31 * result + rootFolderId.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (logoPicture?.hashCode() ?: 0)
        result = 31 * result + (artifacts?.hashCode() ?: 0)
        result = 31 * result + (subscriptions?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + (stripe?.hashCode() ?: 0)
        result = 31 * result + (settings?.hashCode() ?: 0)
        result = 31 * result + accounts.hashCode()
        result = 31 * result + (aiOptedOut?.hashCode() ?: 0)
        result = 31 * result + (ssoEnabled?.hashCode() ?: 0)
        result = 31 * result + (sso?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels accountId as "id" and accountType as "type", matching the map keys rather than the
     * property names; nested values and maps print through their own toString.
     */
    override fun toString(): String {
        return buildString {
            append("OrgAccount")
            append("(")
            append("id=")
            append(accountId)
            append(", ")
            append("createdAt=")
            append(createdAt)
            append(", ")
            append("createdBy=")
            append(createdBy)
            append(", ")
            append("createdOnPlatform=")
            append(createdOnPlatform)
            append(", ")
            append("updatedAt=")
            append(updatedAt)
            append(", ")
            append("updatedBy=")
            append(updatedBy)
            append(", ")
            append("access=")
            append(access)
            append(", ")
            append("invitedEmails=")
            append(invitedEmails)
            append(", ")
            append("skipDocumentTriggerForMigrationAt=")
            append(skipDocumentTriggerForMigrationAt)
            append(", ")
            append("rootFolderId=")
            append(rootFolderId)
            append(", ")
            append("type=")
            append(accountType)
            append(", ")
            append("displayName=")
            append(displayName)
            append(", ")
            append("picture=")
            append(picture)
            append(", ")
            append("logoPicture=")
            append(logoPicture)
            append(", ")
            append("artifacts=")
            append(artifacts)
            append(", ")
            append("subscriptions=")
            append(subscriptions)
            append(", ")
            append("subscription=")
            append(subscription)
            append(", ")
            append("stripe=")
            append(stripe)
            append(", ")
            append("settings=")
            append(settings)
            append(", ")
            append("accounts=")
            append(accounts)
            append(", ")
            append("aiOptedOut=")
            append(aiOptedOut)
            append(", ")
            append("ssoEnabled=")
            append(ssoEnabled)
            append(", ")
            append("sso=")
            append(sso)
            append(")")
        }
    }

    /**
     * Serves as the schema descriptor, as a KSerializer restricted to the map-based encoder and
     * decoder, and as the MapConverter entry point.
     */
    companion object : KSerializer<OrgAccount>, MapConverter {
        /**
         * Element names are the map keys used by toMap and fromMap, not the Kotlin property names,
         * so "id" and "type" appear here; isOptional marks exactly the keys toMap may leave out.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.OrgAccount",
        ) {

            element("id", String.serializer().descriptor)

            element("createdAt", Double.serializer().descriptor)

            element("createdBy", UserTrackingInfo.Companion.descriptor)

            element("createdOnPlatform", DevicePlatform.Companion.serializer().descriptor, isOptional = true)

            element("updatedAt", Double.serializer().descriptor)

            element("updatedBy", UserTrackingInfo.Companion.descriptor)

            element("access", Access.Companion.descriptor)

            element("invitedEmails", SharedAccess.Companion.descriptor)

            element("skipDocumentTriggerForMigrationAt", Double.serializer().descriptor, isOptional = true)

            element("rootFolderId", String.serializer().descriptor)

            element("type", AccountType.Companion.serializer().descriptor)

            element("displayName", String.serializer().descriptor)

            element("picture", String.serializer().descriptor, isOptional = true)

            element("logoPicture", String.serializer().descriptor, isOptional = true)

            element("artifacts", TrackedAccountArtifacts.Companion.descriptor, isOptional = true)

            element("subscriptions", MapSerializer(String.serializer(), AccountSubscriptionInfo.serializer()).descriptor, isOptional = true)

            element("subscription", AccountSubscription.serializer().descriptor, isOptional = true)

            element("stripe", AccountStripeInfo.Companion.descriptor, isOptional = true)

            element("settings", OrgSettings.Companion.descriptor, isOptional = true)

            // accounts is the only map element not marked optional, matching its non-nullable
            // property and the key that toMap always writes.
            element("accounts", MapSerializer(String.serializer(), OrgMemberProfileInfo.Companion).descriptor)

            element("aiOptedOut", Boolean.serializer().descriptor, isOptional = true)

            element("ssoEnabled", Boolean.serializer().descriptor, isOptional = true)

            element("sso", OrgSingleSignOn.Companion.descriptor, isOptional = true)

        }

        /**
         * A required field that is missing or has the wrong type throws a SerializationException naming
         * it. An optional field of the wrong type becomes null without error.
         */
        fun fromMap(from: Map<String, Any?>): OrgAccount {
            return OrgAccount(
                accountId = from["id"] as? String
                    ?: throw SerializationException("Missing required field 'id' in OrgAccount"),
                createdAt = (from["createdAt"] as? Number)?.toDouble()
                    ?: throw SerializationException("Missing required field 'createdAt' in OrgAccount"),
                createdBy = (from["createdBy"] as? Map<String, Any?>)?.let {
                    UserTrackingInfo.fromMap(it)
                }
                    ?: throw SerializationException("Missing required field 'createdBy' in OrgAccount"),
                createdOnPlatform = (from["createdOnPlatform"] as? String)?.let {
                    // Any string is passed to DevicePlatform.fromValue; a non-string value leaves
                    // the platform null rather than throwing.
                    DevicePlatform.fromValue(it)
                },
                updatedAt = (from["updatedAt"] as? Number)?.toDouble()
                    ?: throw SerializationException("Missing required field 'updatedAt' in OrgAccount"),
                updatedBy = (from["updatedBy"] as? Map<String, Any?>)?.let {
                    UserTrackingInfo.fromMap(it)
                }
                    ?: throw SerializationException("Missing required field 'updatedBy' in OrgAccount"),
                access = (from["access"] as? Map<String, Any?>)?.let {
                    Access.fromMap(it)
                }
                    ?: throw SerializationException("Missing required field 'access' in OrgAccount"),
                invitedEmails = (from["invitedEmails"] as? Map<String, Any?>)?.let {
                    SharedAccess.fromMap(it)
                }
                    ?: throw SerializationException("Missing required field 'invitedEmails' in OrgAccount"),
                skipDocumentTriggerForMigrationAt = (from["skipDocumentTriggerForMigrationAt"] as? Number)?.toDouble(),
                rootFolderId = from["rootFolderId"] as? String
                    ?: throw SerializationException("Missing required field 'rootFolderId' in OrgAccount"),
                accountType = (from["type"] as? String)?.let {
                    // AccountType.fromValue decides what an unrecognised string becomes; only a
                    // missing or non-string "type" throws here.
                    AccountType.fromValue(it)
                }
                    ?: throw SerializationException("Missing required field 'type' in OrgAccount"),
                displayName = from["displayName"] as? String
                    ?: throw SerializationException("Missing required field 'displayName' in OrgAccount"),
                picture = from["picture"] as? String,
                logoPicture = from["logoPicture"] as? String,
                artifacts = (from["artifacts"] as? Map<String, Any?>)?.let {
                    TrackedAccountArtifacts.fromMap(it)
                },
                subscriptions = (from["subscriptions"] as? Map<String, Any?>)?.let {
                    // Each value must itself be a map; a value of another type throws
                    // ClassCastException instead of a SerializationException.
                    LinkedHashMap<String, AccountSubscriptionInfo>().apply {
                        for ((k, v) in it) {
                            put(k, AccountSubscriptionInfo.fromMap(v as Map<String, Any?>))
                        }
                    }
                },
                subscription = (from["subscription"] as? Map<String, Any?>)?.let {
                    AccountSubscription.fromMap(it)
                },
                stripe = (from["stripe"] as? Map<String, Any?>)?.let {
                    // Read through AccountStripeInfo.fromMap, although toMap writes only the
                    // customer entry for this object.
                    AccountStripeInfo.fromMap(it)
                },
                settings = (from["settings"] as? Map<String, Any?>)?.let {
                    OrgSettings.fromMap(it)
                },
                accounts = (from["accounts"] as? Map<String, Any?>)?.let {
                    // An empty map is accepted and yields an empty LinkedHashMap; member entries
                    // keep the input map's iteration order.
                    LinkedHashMap<String, OrgMemberProfileInfo>().apply {
                        for ((k, v) in it) {
                            put(k, OrgMemberProfileInfo.fromMap(v as Map<String, Any?>))
                        }
                    }
                }
                    ?: throw SerializationException("Missing required field 'accounts' in OrgAccount"),
                aiOptedOut = from["aiOptedOut"] as? Boolean,
                ssoEnabled = from["ssoEnabled"] as? Boolean,
                sso = (from["sso"] as? Map<String, Any?>)?.let {
                    OrgSingleSignOn.fromMap(it)
                }
            )
        }

        override fun serialize(encoder: Encoder, value: OrgAccount) {
            // Works only when the encoder is a ValueEncoder, which is also imported under the
            // FirebaseEncoder alias. The whole toMap result is assigned as one value, so the
            // descriptor is not used to write individual elements, and any other encoder throws.
            when (encoder) {
                is ValueEncoder -> encoder.value = value.toMap()
                else -> throw SerializationException("OrgAccount only supports FirebaseEncoder")
            }
        }

        override fun deserialize(decoder: Decoder): OrgAccount {
            when (decoder) {
                is FirebaseDecoder -> {
                    // The decoder's value must be the whole document as a map; anything else,
                    // including null, throws before fromMap runs.
                    val data = decoder.value
                    return fromMap(data as? Map<String, Any?> ?: throw SerializationException(
                        "Expected map for OrgAccount"))
                }

                else -> throw SerializationException("OrgAccount only supports FirebaseDecoder")
            }
        }

        override fun convert(map: Map<String, Any?>): OrgAccount {
            // Delegates directly to fromMap, so a missing required field throws
            // SerializationException here as well.
            return OrgAccount.Companion.fromMap(map as Map<String, Any?>)
        }


    }
}
