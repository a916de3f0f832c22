/*
 * Represents an album record and converts it to and from a loosely typed Map<String, Any?>. toMap
 * always writes the required fields and writes optional ones only when non-null, nesting child
 * objects through their own toMap. The companion's fromMap reverses this, throwing
 * SerializationException when a required field is absent or has the wrong type, and treating bad
 * optional fields as null. The companion also acts as the KSerializer, which accepts only
 * FirebaseEncoder and FirebaseDecoder and passes whole maps through toMap and fromMap, and as the
 * MapConverter through convert.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.Access
import app.schema.AlbumItemInfoData as AlbumItemInfo
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.Identifiable
import app.schema.InheritedAccess
import app.schema.MapConverter
import app.schema.ProjectConfig
import app.schema.PublicProfileInfo
import app.schema.SharedAccess
import app.schema.UserTrackingInfoModel as UserTrackingInfo
import app.schema.Visibility
import app.schema.WorkspaceId
import app.schema.fromMap

/**
 * Points serialization at the companion, so an album is never encoded field by field; it only
 * travels as a whole map.
 */
@Serializable(with = Album.Companion::class)
data class Album(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfo,
    val createdOnPlatform: DevicePlatform?,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfo,
    val workspace: WorkspaceId?,
    val account: PublicProfileInfo,
    override val visibility: Visibility,
    val publishedAt: Double?,
    val access: Access?,
    val accountsShared: Map<String, PublicProfileInfo>?,
    val invitedEmails: SharedAccess?,
    val inheritedAccess: InheritedAccess?,
    val inheritedAccountsShared: Map<String, PublicProfileInfo>?,
    val teamAccess: Access?,
    val teamAccountsShared: Map<String, PublicProfileInfo>?,
    val name: String,
    val description: String,
    val captures: Map<String, Boolean>?,
    val content: Map<String, AlbumItemInfo>?
): Identifiable, ProjectConfig {

    // The ProjectConfig members are views over the sharing fields above.
    override val metadata: Map<String, PublicProfileInfo>?
        get() = accountsShared
    override val settings: InheritedAccess?
        get() = inheritedAccess
    override val options: Map<String, PublicProfileInfo>?
        get() = inheritedAccountsShared
    override val status: PublicProfileInfo
        get() = account
    /**
     * owner reads access, not teamAccess; the team fields have no ProjectConfig view.
     */
    override val owner: Access?
        get() = access
    override val location: SharedAccess?
        get() = invitedEmails

    // region Explicit Serialization
    fun toMap(): Map<String, Any?> {
        // mutableMapOf keeps insertion order, so keys come out in declaration order.
        val data = mutableMapOf<String, Any?>()
        data["id"] = id
        data["createdAt"] = createdAt
        data["createdBy"] = createdBy.toMap()
        // Enum-like values are stored as their raw strings, which fromMap parses back with the
        // matching fromValue.
        createdOnPlatform?.let { data["createdOnPlatform"] = it.rawValue }
        data["updatedAt"] = updatedAt
        data["updatedBy"] = updatedBy.toMap()
        workspace?.let { data["workspace"] = it.toMap() }
        data["account"] = account.toMap()
        data["visibility"] = visibility.value
        // A null optional field leaves no key at all, so fromMap reads the missing key back as
        // null.
        publishedAt?.let { data["publishedAt"] = it }
        access?.let { data["access"] = it.toMap() }
        // Keys are kept and each profile is converted on its own, giving a new map of nested maps.
        accountsShared?.let { data["accountsShared"] = it.mapValues { (_, v) -> v.toMap() } }
        invitedEmails?.let { data["invitedEmails"] = it.toMap() }
        inheritedAccess?.let { data["inheritedAccess"] = it.toMap() }
        inheritedAccountsShared?.let { data["inheritedAccountsShared"] = it.mapValues { (_, v) -> v.toMap() } }
        teamAccess?.let { data["teamAccess"] = it.toMap() }
        teamAccountsShared?.let { data["teamAccountsShared"] = it.mapValues { (_, v) -> v.toMap() } }
        data["name"] = name
        data["description"] = description
        // mapValues returns a new map, so later edits to the result do not reach the album's own
        // captures map.
        captures?.let { data["captures"] = it.mapValues { (_, captured) -> captured } }
        content?.let { data["content"] = it.mapValues { (_, item) -> item.toMap() } }
        return data
    }

    companion object : KSerializer<Album>, MapConverter {
        @Suppress("UNCHECKED_CAST")
        fun fromMap(data: Map<String, Any?>): Album {
            // A key holding the wrong type, for example the number 7, is rejected with the same
            // "Missing" message as an absent key.
            val id = data["id"] as? String ?: throw SerializationException("Missing required field 'id' in Album")
            // Any Number is accepted and widened: a stored Long 42 becomes 42.0. A string such as
            // "42" fails the cast and throws.
            val createdAt = (data["createdAt"] as? Number)?.toDouble() ?: throw SerializationException("Missing required field 'createdAt' in Album")
            val createdBy = (data["createdBy"] as? Map<String, Any?>)?.let { UserTrackingInfo.fromMap(it) } ?: throw SerializationException("Missing required field 'createdBy' in Album")
            // Optional: if the key is absent or not a string, the field becomes null and no error
            // is raised.
            val createdOnPlatform = (data["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) }
            val updatedAt = (data["updatedAt"] as? Number)?.toDouble() ?: throw SerializationException("Missing required field 'updatedAt' in Album")
            val updatedBy = (data["updatedBy"] as? Map<String, Any?>)?.let { UserTrackingInfo.fromMap(it) } ?: throw SerializationException("Missing required field 'updatedBy' in Album")
            val workspace = (data["workspace"] as? Map<String, Any?>)?.let { WorkspaceId.fromMap(it) }
            val account = (data["account"] as? Map<String, Any?>)?.let { PublicProfileInfo.fromMap(it) } ?: throw SerializationException("Missing required field 'account' in Album")
            // The exception is thrown if the key is absent, is not a string, or if fromValue
            // returns null.
            val visibility = (data["visibility"] as? String)?.let { Visibility.fromValue(it) } ?: throw SerializationException("Missing required field 'visibility' in Album")
            val publishedAt = (data["publishedAt"] as? Number)?.toDouble()
            val access = (data["access"] as? Map<String, Any?>)?.let { Access.fromMap(it) }
            // Only the outer cast is soft. Each entry is cast with a plain as, so a non-map value
            // raises a cast exception rather than SerializationException.
            val accountsShared = (data["accountsShared"] as? Map<String, Any?>)?.entries?.associate { (k, v) ->
                k to PublicProfileInfo.fromMap(v as Map<String, Any?>)
            }
            val invitedEmails = (data["invitedEmails"] as? Map<String, Any?>)?.let { SharedAccess.fromMap(it) }
            val inheritedAccess = (data["inheritedAccess"] as? Map<String, Any?>)?.let { InheritedAccess.fromMap(it) }
            val inheritedAccountsShared = (data["inheritedAccountsShared"] as? Map<String, Any?>)?.entries?.associate { (k, v) ->
                k to PublicProfileInfo.fromMap(v as Map<String, Any?>)
            }
            val teamAccess = (data["teamAccess"] as? Map<String, Any?>)?.let { Access.fromMap(it) }
            val teamAccountsShared = (data["teamAccountsShared"] as? Map<String, Any?>)?.entries?.associate { (k, v) ->
                k to PublicProfileInfo.fromMap(v as Map<String, Any?>)
            }
            val name = data["name"] as? String ?: throw SerializationException("Missing required field 'name' in Album")
            val description = data["description"] as? String ?: throw SerializationException("Missing required field 'description' in Album")
            // Each value must be a Boolean. A null or non-Boolean entry throws a cast exception.
            val captures = (data["captures"] as? Map<String, Any?>)?.entries?.associate { (k, v) ->
                k to v as Boolean
            }
            val content = (data["content"] as? Map<String, Any?>)?.entries?.associate { (k, v) ->
                k to AlbumItemInfo.fromMap(v as Map<String, Any?>)
            }
            // The arguments are positional and must follow the constructor order. Swapping two
            // fields of the same type, such as name and description, would still compile but would
            // assign the wrong values.
            return Album(
                id, createdAt, createdBy, createdOnPlatform, updatedAt, updatedBy, workspace,
                account, visibility, publishedAt, access, accountsShared, invitedEmails, inheritedAccess,
                inheritedAccountsShared, teamAccess, teamAccountsShared, name, description, captures, content
            )
        }

        override fun convert(data: Map<String, Any?>): Album = fromMap(data)

        /**
         * The descriptor declares no elements because the encoding is done as one map, not element
         * by element.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Album") {}

        override fun serialize(encoder: Encoder, value: Album) {
            // The whole toMap result is stored in the encoder's value. Any other Encoder is
            // rejected.
            if (encoder is FirebaseEncoder) encoder.value = value.toMap() else throw SerializationException("Album only supports FirebaseEncoder")
        }

        override fun deserialize(decoder: Decoder): Album {
            if (decoder is FirebaseDecoder) {
                @Suppress("UNCHECKED_CAST")
                val data = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for Album")
                return fromMap(data)
            } else throw SerializationException("Album only supports FirebaseDecoder")
        }

    }
    // endregion
}
