/*
 * Defines the Scene record and converts it to and from the untyped string-keyed maps that the
 * Firebase value encoder and decoder carry. Reading runs through the companion's fromMap, reached
 * from deserialize or convert, and writing runs through toMap, reached from serialize. Nested
 * values are handed to each nested type's own fromMap or toMap. A required key that is absent or
 * of the wrong type raises SerializationException, while a mistyped or absent optional key becomes
 * null. toMap leaves out null optionals, so an absent key and a null field stand for each other in
 * both directions.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.Access
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.Identifiable
import app.schema.InheritedAccess
import app.schema.MapConverter
import app.schema.ProjectConfig
import app.schema.PublicProfileInfo
import app.schema.SceneLayer
import app.schema.SharedAccess
import app.schema.SkyboxType
import app.schema.TrackedSceneArtifacts
import app.schema.UserTrackingInfoModel as UserTrackingInfo
import app.schema.ValueEncoder
import app.schema.Visibility
import app.schema.WorkspaceId
import app.schema.fromMap
import ai.misato.schema.SceneAttributedActionSerializer as SceneAttributedAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The companion object is the serializer, so Scene can only be encoded or decoded through the
 * Firebase encoder and decoder; any other format is rejected by the type checks in serialize and
 * deserialize.
 */
@Serializable(with = Scene.Companion::class)
data class Scene(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfo,
    val createdOnPlatform: DevicePlatform?,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfo,
    val workspace: WorkspaceId?,
    val folder: FolderInfo?,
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

    val layers: Map<String, SceneLayer>,
    val history: List<SceneAttributedAction>?,
    val queue: List<SceneAttributedAction>?,
    
    val pointOfView: List<Float>?,
    val backgroundColor: String?,
    val skyboxBasis: String?,
    val skyboxType: SkyboxType?,

    val name: String,
    val description: String,
    val tags: List<String>,
    val thumbnail: String?,
    val videoTrailer: String?,
    val artifacts: TrackedSceneArtifacts?
) : Identifiable, ProjectConfig {
    
    // Serializes Scene to and from plain maps, only through the Firebase encoder and decoder
    companion object : KSerializer<Scene>, MapConverter {
        /**
         * The descriptor declares no elements. This only works because serialize and deserialize
         * swap whole map values and never encode field by field.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene") {}

        /**
         * Reads each key with a safe cast. Required keys fail with "Missing required field" even
         * when the key is present but holds another type, so a string "createdAt" fails just like
         * an absent one. Numbers are widened through Number, so a stored Long 5 becomes createdAt
         * 5.0.
         */
        fun fromMap(map: Map<String, Any?>): Scene {
            // Map entries, list items and pointOfView elements use hard casts. A non-map entry in
            // layers, or a null element in pointOfView, throws a cast or null-pointer error, not
            // SerializationException. tags only drops non-strings: ["a", 3] reads as ["a"].
            return Scene(
                id = map["id"] as? String ?: throw SerializationException("Missing required field 'id' in Scene"),
                createdAt = (map["createdAt"] as? Number ?: throw SerializationException("Missing required field 'createdAt' in Scene")).toDouble(),
                createdBy = UserTrackingInfo.fromMap(map["createdBy"] as? Map<String, Any?> ?: throw SerializationException("Missing required field 'createdBy' in Scene")),
                createdOnPlatform = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) },
                updatedAt = (map["updatedAt"] as? Number ?: throw SerializationException("Missing required field 'updatedAt' in Scene")).toDouble(),
                updatedBy = UserTrackingInfo.fromMap(map["updatedBy"] as? Map<String, Any?> ?: throw SerializationException("Missing required field 'updatedBy' in Scene")),
                workspace = (map["workspace"] as? Map<String, Any?>)?.let { WorkspaceId.fromMap(it) },
                folder = (map["folder"] as? Map<String, Any?>)?.let { FolderInfo.fromMap(it) },
                account = PublicProfileInfo.fromMap(map["account"] as? Map<String, Any?> ?: throw SerializationException("Missing required field 'account' in Scene")),
                visibility = Visibility.fromValue(map["visibility"] as? String ?: throw SerializationException("Missing required field 'visibility' in Scene")),
                publishedAt = (map["publishedAt"] as? Number)?.toDouble(),
                access = (map["access"] as? Map<String, Any?>)?.let { Access.fromMap(it) },
                accountsShared = (map["accountsShared"] as? Map<String, Any?>)?.entries?.associate { it.key to PublicProfileInfo.fromMap(it.value as Map<String, Any?>) },
                invitedEmails = (map["invitedEmails"] as? Map<String, Any?>)?.let { SharedAccess.fromMap(it) },
                inheritedAccess = (map["inheritedAccess"] as? Map<String, Any?>)?.let { InheritedAccess.fromMap(it) },
                inheritedAccountsShared = (map["inheritedAccountsShared"] as? Map<String, Any?>)?.entries?.associate { it.key to PublicProfileInfo.fromMap(it.value as Map<String, Any?>) },
                teamAccess = (map["teamAccess"] as? Map<String, Any?>)?.let { Access.fromMap(it) },
                teamAccountsShared = (map["teamAccountsShared"] as? Map<String, Any?>)?.entries?.associate { it.key to PublicProfileInfo.fromMap(it.value as Map<String, Any?>) },
                layers = (map["layers"] as? Map<String, Any?>)?.entries?.associate { it.key to SceneLayer.fromMap(it.value as Map<String, Any?>) } ?: throw SerializationException("Missing required field 'layers' in Scene"),
                history = (map["history"] as? List<*>)?.map { SceneAttributedAction.fromMap(it as Map<String, Any?>) },
                queue = (map["queue"] as? List<*>)?.map { SceneAttributedAction.fromMap(it as Map<String, Any?>) },
                pointOfView = (map["pointOfView"] as? List<*>)?.map { (it as Number).toFloat() },
                backgroundColor = map["backgroundColor"] as? String,
                skyboxBasis = map["skyboxBasis"] as? String,
                skyboxType = (map["skyboxType"] as? String)?.let { SkyboxType.fromValue(it) },
                name = map["name"] as? String ?: throw SerializationException("Missing required field 'name' in Scene"),
                description = map["description"] as? String ?: throw SerializationException("Missing required field 'description' in Scene"),
                tags = (map["tags"] as? List<*>)?.filterIsInstance<String>() ?: throw SerializationException("Missing required field 'tags' in Scene"),
                thumbnail = map["thumbnail"] as? String,
                videoTrailer = map["videoTrailer"] as? String,
                artifacts = (map["artifacts"] as? Map<String, Any?>)?.let { TrackedSceneArtifacts.fromMap(it) }
            )
        }

        /**
         * Entry point for MapConverter callers. It returns the same Scene as fromMap, typed as
         * Any.
         */
        override fun convert(map: Map<String, Any?>): Any {
            return fromMap(map)
        }

        override fun deserialize(decoder: Decoder): Scene {
            // Only FirebaseDecoder exposes the raw decoded value that fromMap needs.
            if (decoder !is FirebaseDecoder) throw SerializationException("Scene only supports FirebaseDecoder")
            // A non-map value, such as a list or null, is rejected here before any field is read.
            val map = decoder.value as? Map<String, Any?> ?: throw SerializationException("Expected map for Scene")
            return fromMap(map)
        }

        /**
         * Writes the whole Scene as a single map value rather than field by field.
         */
        override fun serialize(encoder: Encoder, value: Scene) {
            // ValueEncoder is the same type as the FirebaseEncoder alias, so the message and the
            // check name one class.
            if (encoder !is ValueEncoder) throw SerializationException("Scene only supports FirebaseEncoder")
            encoder.value = value.toMap()
        }

    }

    /**
     * Builds the map that fromMap reads back: the same keys, and enums stored as their raw
     * strings.
     */
    fun toMap(): Map<String, Any?> {
        // LinkedHashMap keeps the keys in the order they are put, which matches the constructor's
        // field order.
        return LinkedHashMap<String, Any?>().apply {
            put("id", id)
            put("createdAt", createdAt)
            put("createdBy", createdBy.toMap())
            // Each optional is put only when it is non-null, so the key is missing rather than
            // mapped to null.
            createdOnPlatform?.let { put("createdOnPlatform", it.rawValue) }
            put("updatedAt", updatedAt)
            put("updatedBy", updatedBy.toMap())
            workspace?.let { put("workspace", it.toMap()) }
            folder?.let { put("folder", it.toMap()) }
            put("account", account.toMap())
            put("visibility", visibility.value)
            publishedAt?.let { put("publishedAt", it) }
            access?.let { put("access", it.toMap()) }
            // The share maps keep their keys and convert only the values. An empty map is still
            // written, unlike a null one.
            accountsShared?.let { put("accountsShared", it.mapValues { e -> e.value.toMap() }) }
            invitedEmails?.let { put("invitedEmails", it.toMap()) }
            inheritedAccess?.let { put("inheritedAccess", it.toMap()) }
            inheritedAccountsShared?.let { put("inheritedAccountsShared", it.mapValues { e -> e.value.toMap() }) }
            teamAccess?.let { put("teamAccess", it.toMap()) }
            teamAccountsShared?.let { put("teamAccountsShared", it.mapValues { e -> e.value.toMap() }) }
            // layers is required, so it is always written, even when empty; fromMap fails without
            // it.
            put("layers", layers.mapValues { e -> e.value.toMap() })
            // History and queue items are written through getFieldMap, and fromMap reads them back
            // through fromMap on the same type.
            history?.let { put("history", it.map { item -> item.getFieldMap() }) }
            queue?.let { put("queue", it.map { item -> item.getFieldMap() }) }
            // The Float list is stored as is. On reading, each element only has to be a Number.
            pointOfView?.let { put("pointOfView", it) }
            backgroundColor?.let { put("backgroundColor", it) }
            skyboxBasis?.let { put("skyboxBasis", it) }
            skyboxType?.let { put("skyboxType", it.value) }
            put("name", name)
            put("description", description)
            // tags is always written, even when empty, because fromMap requires the key.
            put("tags", tags)
            thumbnail?.let { put("thumbnail", it) }
            videoTrailer?.let { put("videoTrailer", it) }
            artifacts?.let { put("artifacts", it.toMap()) }
        }
    }

    // Interface accessors
    override val owner get() = access
    /**
     * These overrides return stored fields unchanged under the interface's names: owner returns
     * access, metadata returns accountsShared, status returns account, location returns
     * invitedEmails, settings returns inheritedAccess, and options returns
     * inheritedAccountsShared.
     */
    override val metadata get() = accountsShared
    override val status get() = account
    override val location get() = invitedEmails
    override val settings get() = inheritedAccess
    override val options get() = inheritedAccountsShared
}
