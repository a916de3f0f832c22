/*
 * Describes a folder record: creation and update tracking, an owning profile, visibility, optional
 * sharing and access data, a workspace and a folder type. It converts the record three ways. toMap
 * flattens it into a string-keyed map, turning nested models into maps and dropping null
 * optionals. The companion's serialize and deserialize work through an 18-element descriptor by
 * index. fromMap feeds a map back in through FirebaseDecoder and the same deserialize. The
 * ProjectConfig properties are getters over existing fields, so the class keeps no state beyond
 * its constructor values.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * Binding the companion as the serializer makes any lookup of the RootFolder serializer use the
 * hand-written, index-based code below.
 */
@Serializable(with = RootFolder.Companion::class)
data class RootFolder(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfoModel,
    val createdOnPlatform: DevicePlatform? = null,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfoModel,
    val account: PublicProfileInfo,
    override val visibility: Visibility,
    val publishedAt: Double? = null,
    val access: Access? = null,
    val accountsShared: Map<String, PublicProfileInfo>? = null,
    val invitedEmails: SharedAccess? = null,
    val inheritedAccess: InheritedAccess? = null,
    val inheritedAccountsShared: Map<String, PublicProfileInfo>? = null,
    val teamAccess: Access? = null,
    val teamAccountsShared: Map<String, PublicProfileInfo>? = null,
    val workspace: WorkspaceId,
    val type: FolderType
) : Identifiable, ProjectConfig {
    /**
     * These overrides add no storage, because each ProjectConfig property reads a constructor
     * field. For example, metadata returns accountsShared and status returns account. Changing one
     * of those fields changes what the interface reports.
     */
    override val metadata: Map<String, PublicProfileInfo>?
        get() = accountsShared
    override val settings: InheritedAccess?
        get() = inheritedAccess
    override val options: Map<String, PublicProfileInfo>?
        get() = inheritedAccountsShared
    override val status: PublicProfileInfo
        get() = account
    override val owner: Access?
        get() = access
    override val location: SharedAccess?
        get() = invitedEmails

    // Nested models are converted to maps; optional fields are left out when null.
    fun toMap(): Map<String, Any> {
        // Required fields are written on every call, and each optional one only when non-null. A
        // folder with publishedAt = null and access = null yields a map with no publishedAt or
        // access keys at all, rather than keys holding null, which the non-null Any value type
        // also demands.
        return mutableMapOf<String, Any>().also { result ->
            result["id"] = id
            result["createdAt"] = createdAt
            result["createdBy"] = createdBy.toMap()
            // The platform is stored by its rawValue. The chained let skips the key if either
            // createdOnPlatform or its rawValue is null.
            createdOnPlatform?.let { it.rawValue }?.let {
                result["createdOnPlatform"] = it
            }
            result["updatedAt"] = updatedAt
            result["updatedBy"] = updatedBy.toMap()
            result["account"] = account.toMap()
            // Visibility is written as its value property, and type at the end as its rawValue,
            // not as the objects themselves.
            result["visibility"] = visibility.value
            publishedAt?.let {
                result["publishedAt"] = it
            }
            access?.let { it.toMap() }?.let {
                result["access"] = it
            }
            // Each of the three profile maps keeps its keys and converts every profile through
            // toMap. An empty map still produces an empty entry; only null leaves the key out.
            accountsShared?.mapValues { it.value.toMap() }?.let {
                result["accountsShared"] = it
            }
            invitedEmails?.let { it.toMap() }?.let {
                result["invitedEmails"] = it
            }
            inheritedAccess?.let { it.toMap() }?.let {
                result["inheritedAccess"] = it
            }
            inheritedAccountsShared?.mapValues { it.value.toMap() }?.let {
                result["inheritedAccountsShared"] = it
            }
            teamAccess?.let { it.toMap() }?.let {
                result["teamAccess"] = it
            }
            teamAccountsShared?.mapValues { it.value.toMap() }?.let {
                result["teamAccountsShared"] = it
            }
            result["workspace"] = workspace.toMap()
            result["type"] = type.rawValue
        }
    }

    /**
     * Custom serializer
     */
    companion object : KSerializer<RootFolder> {
        /**
         * fromMap does no parsing of its own: it wraps the map in FirebaseDecoder and runs
         * deserialize. A map lacking a required key therefore ends in the same missing-field
         * SerializationException as any other input.
         */
        fun fromMap(map: Map<String, Any?>): RootFolder = deserialize(FirebaseDecoder(map))

        /**
         * The order of these element calls fixes each field's index, from 0 for id up to 17 for
         * type, and serialize and deserialize hard-code those numbers. Inserting or reordering an
         * element here without renumbering both methods would pair values with the wrong fields.
         * Nullable elements are marked optional so they may be absent from input.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.RootFolder") {
                element<String>("id")
                element<Double>("createdAt")
                element<UserTrackingInfoModel>("createdBy")
                element<DevicePlatform?>("createdOnPlatform", isOptional = true)
                element<Double>("updatedAt")
                element<UserTrackingInfoModel>("updatedBy")
                element<PublicProfileInfo>("account")
                element<Visibility>("visibility")
                element<Double?>("publishedAt", isOptional = true)
                element<Access?>("access", isOptional = true)
                element<Map<String, PublicProfileInfo>?>("accountsShared", isOptional = true)
                element<SharedAccess?>("invitedEmails", isOptional = true)
                element<InheritedAccess?>("inheritedAccess", isOptional = true)
                element<Map<String, PublicProfileInfo>?>("inheritedAccountsShared", isOptional = true)
                element<Access?>("teamAccess", isOptional = true)
                element<Map<String, PublicProfileInfo>?>("teamAccountsShared", isOptional = true)
                element<WorkspaceId>("workspace")
                element<FolderType>("type")
            }

        /**
         * All 18 elements are handed to the encoder in index order, including optional ones whose
         * value is null. This differs from toMap, which drops null optionals.
         */
        override fun serialize(encoder: Encoder, value: RootFolder) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                encodeDoubleElement(descriptor, 1, value.createdAt)
                encodeSerializableElement(descriptor, 2, serializer<UserTrackingInfoModel>(), value.createdBy)
                // Nullable fields pair encodeNullableSerializableElement with the non-null
                // serializer of their type; required ones use the plain encode calls.
                encodeNullableSerializableElement(descriptor, 3, serializer<DevicePlatform>(), value.createdOnPlatform)
                encodeDoubleElement(descriptor, 4, value.updatedAt)
                encodeSerializableElement(descriptor, 5, serializer<UserTrackingInfoModel>(), value.updatedBy)
                encodeSerializableElement(descriptor, 6, serializer<PublicProfileInfo>(), value.account)
                encodeSerializableElement(descriptor, 7, serializer<Visibility>(), value.visibility)
                encodeNullableSerializableElement(descriptor, 8, serializer<Double>(), value.publishedAt)
                encodeNullableSerializableElement(descriptor, 9, serializer<Access>(), value.access)
                encodeNullableSerializableElement(
                    descriptor, 10, serializer<Map<String, PublicProfileInfo>>(), value.accountsShared
                )
                encodeNullableSerializableElement(descriptor, 11, serializer<SharedAccess>(), value.invitedEmails)
                encodeNullableSerializableElement(descriptor, 12, serializer<InheritedAccess>(), value.inheritedAccess)
                encodeNullableSerializableElement(
                    descriptor, 13, serializer<Map<String, PublicProfileInfo>>(), value.inheritedAccountsShared
                )
                encodeNullableSerializableElement(descriptor, 14, serializer<Access>(), value.teamAccess)
                encodeNullableSerializableElement(
                    descriptor, 15, serializer<Map<String, PublicProfileInfo>>(), value.teamAccountsShared
                )
                encodeSerializableElement(descriptor, 16, serializer<WorkspaceId>(), value.workspace)
                encodeSerializableElement(descriptor, 17, serializer<FolderType>(), value.type)
            }
        }

        /**
         * Each field starts as null and is filled in whatever order the decoder returns indices,
         * so input order does not matter. If the decoder returns an index twice, the later value
         * overwrites the earlier one.
         */
        override fun deserialize(decoder: Decoder): RootFolder = decoder.decodeStructure(descriptor) {
            var id: String? = null
            var createdAt: Double? = null
            var createdBy: UserTrackingInfoModel? = null
            var createdOnPlatform: DevicePlatform? = null
            var updatedAt: Double? = null
            var updatedBy: UserTrackingInfoModel? = null
            var account: PublicProfileInfo? = null
            var visibility: Visibility? = null
            var publishedAt: Double? = null
            var access: Access? = null
            var accountsShared: Map<String, PublicProfileInfo>? = null
            var invitedEmails: SharedAccess? = null
            var inheritedAccess: InheritedAccess? = null
            var inheritedAccountsShared: Map<String, PublicProfileInfo>? = null
            var teamAccess: Access? = null
            var teamAccountsShared: Map<String, PublicProfileInfo>? = null
            var workspace: WorkspaceId? = null
            var type: FolderType? = null
            // The loop ends only on DECODE_DONE. Any index outside 0..17, including UNKNOWN_NAME
            // if a decoder returns it, raises SerializationException instead of being skipped.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> createdAt = decodeDoubleElement(descriptor, 1)
                    2 -> createdBy = decodeSerializableElement(descriptor, 2, serializer<UserTrackingInfoModel>())
                    3 -> createdOnPlatform = decodeNullableSerializableElement(descriptor, 3, serializer<DevicePlatform>())
                    4 -> updatedAt = decodeDoubleElement(descriptor, 4)
                    5 -> updatedBy = decodeSerializableElement(descriptor, 5, serializer<UserTrackingInfoModel>())
                    6 -> account = decodeSerializableElement(descriptor, 6, serializer<PublicProfileInfo>())
                    7 -> visibility = decodeSerializableElement(descriptor, 7, serializer<Visibility>())
                    8 -> publishedAt = decodeNullableSerializableElement(descriptor, 8, serializer<Double>())
                    9 -> access = decodeNullableSerializableElement(descriptor, 9, serializer<Access>())
                    10 -> accountsShared = decodeNullableSerializableElement(
                        descriptor, 10, serializer<Map<String, PublicProfileInfo>>()
                    )
                    11 -> invitedEmails = decodeNullableSerializableElement(descriptor, 11, serializer<SharedAccess>())
                    12 -> inheritedAccess = decodeNullableSerializableElement(descriptor, 12, serializer<InheritedAccess>())
                    13 -> inheritedAccountsShared = decodeNullableSerializableElement(
                        descriptor, 13, serializer<Map<String, PublicProfileInfo>>()
                    )
                    14 -> teamAccess = decodeNullableSerializableElement(descriptor, 14, serializer<Access>())
                    15 -> teamAccountsShared = decodeNullableSerializableElement(
                        descriptor, 15, serializer<Map<String, PublicProfileInfo>>()
                    )
                    16 -> workspace = decodeSerializableElement(descriptor, 16, serializer<WorkspaceId>())
                    17 -> type = decodeSerializableElement(descriptor, 17, serializer<FolderType>())
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // Required fields are checked only after the loop, in constructor argument order, so
            // the first missing one in that order is reported. For input holding only id and
            // createdAt, the error names createdBy. Optional fields pass through as null when
            // never decoded.
            RootFolder(
                id = id ?: throw SerializationException("Missing field 'id'"),
                createdAt = createdAt ?: throw SerializationException("Missing field 'createdAt'"),
                createdBy = createdBy ?: throw SerializationException("Missing field 'createdBy'"),
                createdOnPlatform = createdOnPlatform,
                updatedAt = updatedAt ?: throw SerializationException("Missing field 'updatedAt'"),
                updatedBy = updatedBy ?: throw SerializationException("Missing field 'updatedBy'"),
                account = account ?: throw SerializationException("Missing field 'account'"),
                visibility = visibility ?: throw SerializationException("Missing field 'visibility'"),
                publishedAt = publishedAt,
                access = access,
                accountsShared = accountsShared,
                invitedEmails = invitedEmails,
                inheritedAccess = inheritedAccess,
                inheritedAccountsShared = inheritedAccountsShared,
                teamAccess = teamAccess,
                teamAccountsShared = teamAccountsShared,
                workspace = workspace ?: throw SerializationException("Missing field 'workspace'"),
                type = type ?: throw SerializationException("Missing field 'type'")
            )
        }
    }
}
