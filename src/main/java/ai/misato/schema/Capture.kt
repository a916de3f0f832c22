/*
 * Defines the Capture record and its companion serializer, which convert between the record and a
 * plain String-keyed map. Writing goes serialize → toMap, which stores each non-null field under
 * its property name and nests child objects as the maps their own toMap returns. Reading goes
 * deserialize or convert → fromMap, which casts each entry back and rebuilds children through
 * their fromMap or fromValue. Both directions require the FirebaseEncoder/FirebaseDecoder types
 * and move the whole map through their value property instead of encoding field by field.
 */
package ai.misato.schema
import app.schema.RemeshRequestModel as RemeshRequest
import app.schema.CapturePrivacyModel as CapturePrivacy
import app.schema.TempCaptureArtifactUrlsSurrogate as TempCaptureArtifactUrls
import app.schema.TrailerInfoData as TrailerInfo
import app.schema.UserTrackingInfoModel as UserTrackingInfo
import app.schema.CaptureMetadata as CurrentVersion
import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Points kotlinx.serialization at the companion object, so every encode or decode of a Capture
 * goes through toMap and fromMap rather than a plugin-generated field-by-field serializer.
 */
@Serializable(with = Capture.Companion::class)
public data class Capture(
    override val id: String,
    public val createdAt: Double,
    public val createdBy: UserTrackingInfo,
    public val createdOnPlatform: DevicePlatform?,
    public val updatedAt: Double,
    public val updatedBy: UserTrackingInfo,
    public val workspace: WorkspaceId?,
    public val folder: FolderInfo?,
    public val account: PublicProfileInfo,
    override val visibility: Visibility,
    public val publishedAt: Double?,
    public val access: Access?,
    public val accountsShared: Map<String, PublicProfileInfo>?,
    public val invitedEmails: SharedAccess?,
    public val inheritedAccess: InheritedAccess?,
    public val inheritedAccountsShared: Map<String, PublicProfileInfo>?,
    public val teamAccess: Access?,
    public val teamAccountsShared: Map<String, PublicProfileInfo>?,
    public val name: String,
    public val devicePresence: String?,
    public val description: String?,
    public val aiDescription: String?,
    public val tags: List<String>?,
    public val aiTags: List<String>?,
    public val sourceId: String?,
    public val sourceScene: SourceScene?,
    public val session: CaptureSession,
    public val privacy: CapturePrivacy,
    public val versions: Map<String, CaptureVersion>?,
    public val currentVersion: CurrentVersion?,
    public val artifacts: TrackedCaptureArtifacts?,
    public val tempArtifactUrls: TempCaptureArtifactUrls?,
    public val backgroundColor: String?,
    public val skyboxType: SkyboxType?,
    public val colorGrading: ColorGradingParameters?,
    public val floorplanOptions: FloorplanOptions?,
    public val processingInfo: ProcessingInfo?,
    public val trainingData: TrainingData?,
    public val panoramaInpaintJob: PanoramaInpaintJob?,
    public val remeshRequest: RemeshRequest?,
    public val disableComments: Boolean?,
    public val scene: CaptureScene?,
    public val meshInfo: MeshInfo?,
    public val trailerInfo: TrailerInfo?,
    public val hasAccurateScale: Boolean?,
    public val numKeyframes: Int?,
    public val videoKeyframeFPS: Double?,
    public val sessionDuration: Double?,
    public val processingDuration: Double?,
    public val processingVersion: String?,
    public val downloadSize: Long?,
    public val rating: Int?,
    public val feedback: String?,
) : ProjectConfig, Identifiable {

    // These interface properties hold no state of their own: each getter returns one constructor
    // field unchanged, so for example metadata is the very same map as accountsShared.
    override val metadata: Map<String, PublicProfileInfo>?
        get() = accountsShared
    override val settings: InheritedAccess?
        get() = inheritedAccess
    override val options: Map<String, PublicProfileInfo>?
        get() = inheritedAccountsShared
    // Non-null because account is a required field that fromMap refuses to leave out.
    override val status: PublicProfileInfo
        get() = account
    override val owner: Access?
        get() = access
    override val location: SharedAccess?
        get() = invitedEmails

    // Builds a new mutable map on every call. A nullable field that is null is left out entirely
    // rather than stored as null, while required fields are always written. Example: a capture
    // with description = null and tags = ["a"] gives a map with a "tags" entry and no
    // "description" key.
    public fun toMap(): MutableMap<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        map["createdAt"] = createdAt
        // Nested objects are stored as the maps their own toMap returns, which matches the map
        // casts fromMap uses to read them back.
        map["createdBy"] = createdBy.toMap()
        // Enum-like fields are stored as strings. This one uses rawValue, while visibility and
        // skyboxType use value, and fromMap turns each back with fromValue.
        createdOnPlatform?.let { map["createdOnPlatform"] = it.rawValue }
        map["updatedAt"] = updatedAt
        map["updatedBy"] = updatedBy.toMap()
        workspace?.let { map["workspace"] = it.toMap() }
        folder?.let { map["folder"] = it.toMap() }
        map["account"] = account.toMap()
        map["visibility"] = visibility.value
        publishedAt?.let { map["publishedAt"] = it }
        access?.let { map["access"] = it.toMap() }
        // Map-valued fields keep their keys and convert only each value, so the stored map has the
        // same key set as the property.
        accountsShared?.let { m ->
            map["accountsShared"] = m.mapValues { it.value.toMap() }
        }
        invitedEmails?.let { map["invitedEmails"] = it.toMap() }
        inheritedAccess?.let { map["inheritedAccess"] = it.toMap() }
        inheritedAccountsShared?.let { m ->
            map["inheritedAccountsShared"] = m.mapValues { it.value.toMap() }
        }
        teamAccess?.let { map["teamAccess"] = it.toMap() }
        teamAccountsShared?.let { m ->
            map["teamAccountsShared"] = m.mapValues { it.value.toMap() }
        }
        map["name"] = name
        devicePresence?.let { map["devicePresence"] = it }
        description?.let { map["description"] = it }
        aiDescription?.let { map["aiDescription"] = it }
        tags?.let { map["tags"] = it }
        aiTags?.let { map["aiTags"] = it }
        sourceId?.let { map["sourceId"] = it }
        // sourceScene is written inline as only sceneId and layerId, while fromMap reads it back
        // through SourceScene.fromMap.
        sourceScene?.let {
            map["sourceScene"] = mapOf(
                "sceneId" to it.sceneId,
                "layerId" to it.layerId
            )
        }
        map["session"] = session.toMap()
        // privacy is required and always written. Inside it, hideLocation is always stored and
        // savable only when it is non-null.
        map["privacy"] = mutableMapOf<String, Any?>().apply {
            put("hideLocation", privacy.hideLocation)
            privacy.savable?.let { put("savable", it) }
        }
        versions?.let { m ->
            map["versions"] = m.mapValues { it.value.toMap() }
        }
        currentVersion?.let { map["currentVersion"] = it.toMap() }
        artifacts?.let { map["artifacts"] = it.toMap() }
        // Only thumbnailJpg is copied, under the key thumbnail_jpg. When that value is null the
        // entry is still written, as an empty map, because the outer field itself is non-null.
        tempArtifactUrls?.let { temp ->
            map["tempArtifactUrls"] = mutableMapOf<String, Any?>().apply {
                temp.thumbnailJpg?.let { put("thumbnail_jpg", it) }
            }
        }
        backgroundColor?.let { map["backgroundColor"] = it }
        skyboxType?.let { map["skyboxType"] = it.value }
        colorGrading?.let { map["colorGrading"] = it.toMap() }
        floorplanOptions?.let { map["floorplanOptions"] = it.toMap() }
        // Only hasCrashedWhileProcessing is written, so a ProcessingInfo whose flag is null
        // becomes an empty map rather than being omitted.
        processingInfo?.let { pi ->
            map["processingInfo"] = mutableMapOf<String, Any?>().apply {
                pi.hasCrashedWhileProcessing?.let { put("hasCrashedWhileProcessing", it) }
            }
        }
        trainingData?.let { map["trainingData"] = it.toMap() }
        panoramaInpaintJob?.let { map["panoramaInpaintJob"] = it.toMap() }
        // remeshRequest is written inline as its targetId plus the status's value string.
        remeshRequest?.let {
            map["remeshRequest"] = mutableMapOf<String, Any?>().apply {
                put("targetId", it.targetId)
                put("status", it.status.value)
            }
        }
        disableComments?.let { map["disableComments"] = it }
        scene?.let { map["scene"] = it.toMap() }
        meshInfo?.let { map["meshInfo"] = it.toMap() }
        trailerInfo?.let { map["trailerInfo"] = it.toMap() }
        hasAccurateScale?.let { map["hasAccurateScale"] = it }
        numKeyframes?.let { map["numKeyframes"] = it }
        videoKeyframeFPS?.let { map["videoKeyframeFPS"] = it }
        sessionDuration?.let { map["sessionDuration"] = it }
        processingDuration?.let { map["processingDuration"] = it }
        processingVersion?.let { map["processingVersion"] = it }
        downloadSize?.let { map["downloadSize"] = it }
        rating?.let { map["rating"] = it }
        feedback?.let { map["feedback"] = it }
        return map
    }

    // The companion serves both as the KSerializer named in @Serializable and as a MapConverter.
    // Every reading path ends in fromMap, and the companion keeps no state between calls.
    public companion object : KSerializer<Capture>, MapConverter {

        /**
         * Rebuilds a Capture from a map such as toMap produces. id, createdAt, createdBy,
         * updatedAt, updatedBy, account, visibility, name, session and privacy throw
         * SerializationException when missing or not of the expected type. Every other field
         * becomes null in either case, because as? yields null instead of failing. Numbers accept
         * any Number subtype and are converted, so a createdAt of Long 1700 reads as 1700.0 and a
         * numKeyframes of 12.9 becomes 12. tags and aiTags silently drop non-string items: ["a",
         * 3] gives ["a"]. Inside map-valued fields each entry is cast with a hard as, so a non-map
         * entry throws ClassCastException.
         */
        fun fromMap(
            map: Map<String, Any?>
        ): Capture = Capture(
            id = map["id"] as? String
                ?: throw SerializationException("Missing required field 'id' in Capture"),
            createdAt = (map["createdAt"] as? Number)?.toDouble()
                ?: throw SerializationException("Missing required field 'createdAt' in Capture"),
            createdBy = @Suppress("UNCHECKED_CAST") ((map["createdBy"] as? Map<String, Any?>)?.let { UserTrackingInfo.fromMap(it) }
                ?: throw SerializationException("Missing required field 'createdBy' in Capture")),
            createdOnPlatform = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) },
            updatedAt = (map["updatedAt"] as? Number)?.toDouble()
                ?: throw SerializationException("Missing required field 'updatedAt' in Capture"),
            updatedBy = @Suppress("UNCHECKED_CAST") ((map["updatedBy"] as? Map<String, Any?>)?.let { UserTrackingInfo.fromMap(it) }
                ?: throw SerializationException("Missing required field 'updatedBy' in Capture")),
            workspace = @Suppress("UNCHECKED_CAST") (map["workspace"] as? Map<String, Any?>)?.let { WorkspaceId.fromMap(it) },
            folder = @Suppress("UNCHECKED_CAST") (map["folder"] as? Map<String, Any?>)?.let { FolderInfo.fromMap(it) },
            account = @Suppress("UNCHECKED_CAST") ((map["account"] as? Map<String, Any?>)?.let { PublicProfileInfo.fromMap(it) }
                ?: throw SerializationException("Missing required field 'account' in Capture")),
            visibility = (map["visibility"] as? String)?.let { Visibility.fromValue(it) }
                ?: throw SerializationException("Missing required field 'visibility' in Capture"),
            publishedAt = (map["publishedAt"] as? Number)?.toDouble(),
            access = @Suppress("UNCHECKED_CAST") (map["access"] as? Map<String, Any?>)?.let { Access.fromMap(it) },
            accountsShared = (map["accountsShared"] as? Map<String, Any?>)?.mapValues { @Suppress("UNCHECKED_CAST") PublicProfileInfo.fromMap(it.value as Map<String, Any?>) },
            invitedEmails = @Suppress("UNCHECKED_CAST") (map["invitedEmails"] as? Map<String, Any?>)?.let { SharedAccess.fromMap(it) },
            inheritedAccess = @Suppress("UNCHECKED_CAST") (map["inheritedAccess"] as? Map<String, Any?>)?.let { InheritedAccess.fromMap(it) },
            inheritedAccountsShared = (map["inheritedAccountsShared"] as? Map<String, Any?>)?.mapValues { @Suppress("UNCHECKED_CAST") PublicProfileInfo.fromMap(it.value as Map<String, Any?>) },
            teamAccess = @Suppress("UNCHECKED_CAST") (map["teamAccess"] as? Map<String, Any?>)?.let { Access.fromMap(it) },
            teamAccountsShared = (map["teamAccountsShared"] as? Map<String, Any?>)?.mapValues { @Suppress("UNCHECKED_CAST") PublicProfileInfo.fromMap(it.value as Map<String, Any?>) },
            name = (map["name"] as? String) ?: throw SerializationException("Missing required field 'name' in Capture"),
            devicePresence = map["devicePresence"] as? String,
            description = map["description"] as? String,
            aiDescription = map["aiDescription"] as? String,
            tags = (map["tags"] as? List<*>)?.filterIsInstance<String>(),
            aiTags = (map["aiTags"] as? List<*>)?.filterIsInstance<String>(),
            sourceId = map["sourceId"] as? String,
            sourceScene = @Suppress("UNCHECKED_CAST") (map["sourceScene"] as? Map<String, Any?>)?.let { SourceScene.fromMap(it) },
            session = @Suppress("UNCHECKED_CAST") ((map["session"] as? Map<String, Any?>)?.let { CaptureSession.fromMap(it) }
                ?: throw SerializationException("Missing required field 'session' in Capture")),
            privacy = @Suppress("UNCHECKED_CAST") ((map["privacy"] as? Map<String, Any?>)?.let { CapturePrivacy.fromMap(it) }
                ?: throw SerializationException("Missing required field 'privacy' in Capture")),
            versions = (map["versions"] as? Map<String, Any?>)?.mapValues { @Suppress("UNCHECKED_CAST") CaptureVersion.fromMap(it.value as Map<String, Any?>) },
            currentVersion = @Suppress("UNCHECKED_CAST") (map["currentVersion"] as? Map<String, Any?>)?.let { CurrentVersionCompanion.fromMap(it) },
            artifacts = @Suppress("UNCHECKED_CAST") (map["artifacts"] as? Map<String, Any?>)?.let { TrackedCaptureArtifacts.fromMap(it) },
            tempArtifactUrls = @Suppress("UNCHECKED_CAST") (map["tempArtifactUrls"] as? Map<String, Any?>)?.let { TempCaptureArtifactUrls.fromMap(it) },
            backgroundColor = map["backgroundColor"] as? String,
            skyboxType = (map["skyboxType"] as? String)?.let { SkyboxType.fromValue(it) },
            colorGrading = @Suppress("UNCHECKED_CAST") (map["colorGrading"] as? Map<String, Any?>)?.let { ColorGradingParameters.fromMap(it) },
            floorplanOptions = @Suppress("UNCHECKED_CAST") (map["floorplanOptions"] as? Map<String, Any?>)?.let { FloorplanOptions.fromMap(it) },
            processingInfo = @Suppress("UNCHECKED_CAST") (map["processingInfo"] as? Map<String, Any?>)?.let { ProcessingInfo.fromMap(it) },
            trainingData = @Suppress("UNCHECKED_CAST") (map["trainingData"] as? Map<String, Any?>)?.let { TrainingData.fromMap(it) },
            panoramaInpaintJob = @Suppress("UNCHECKED_CAST") (map["panoramaInpaintJob"] as? Map<String, Any?>)?.let { PanoramaInpaintJob.fromMap(it) },
            remeshRequest = @Suppress("UNCHECKED_CAST") (map["remeshRequest"] as? Map<String, Any?>)?.let { RemeshRequest.fromMap(it) },
            disableComments = map["disableComments"] as? Boolean,
            scene = @Suppress("UNCHECKED_CAST") (map["scene"] as? Map<String, Any?>)?.let { CaptureScene.fromMap(it) },
            meshInfo = @Suppress("UNCHECKED_CAST") (map["meshInfo"] as? Map<String, Any?>)?.let { MeshInfo.fromMap(it) },
            trailerInfo = @Suppress("UNCHECKED_CAST") (map["trailerInfo"] as? Map<String, Any?>)?.let { TrailerInfo.fromMap(it) },
            hasAccurateScale = map["hasAccurateScale"] as? Boolean,
            numKeyframes = (map["numKeyframes"] as? Number)?.toInt(),
            videoKeyframeFPS = (map["videoKeyframeFPS"] as? Number)?.toDouble(),
            sessionDuration = (map["sessionDuration"] as? Number)?.toDouble(),
            processingDuration = (map["processingDuration"] as? Number)?.toDouble(),
            processingVersion = map["processingVersion"] as? String,
            downloadSize = (map["downloadSize"] as? Number)?.toLong(),
            rating = (map["rating"] as? Number)?.toInt(),
            feedback = map["feedback"] as? String
        )

        /**
         * This is the MapConverter entry point. It returns fromMap's Capture typed as Any, so
         * callers must cast it, and it fails with the same exceptions as fromMap.
         */
        override fun convert(
            map: MutableMap<String, Any?>
        ): Any = fromMap(map)

        /**
         * Reads the decoder's value as an already-built map and hands it to fromMap, so no
         * element-by-element decoder calls take place.
         */
        override fun deserialize(
            decoder: Decoder
        ): Capture {
                // Any other Decoder implementation fails here before any input is read.
                if (decoder !is FirebaseDecoder) throw SerializationException("Capture only supports FirebaseDecoder")
                // The cast only checks that value is a Map, because the key and value types are
                // erased. A map with non-String keys gets through, and the String lookups in
                // fromMap then simply miss, so required fields throw.
                @Suppress("UNCHECKED_CAST")
                val map = decoder.value as? Map<String, Any?>
                ?: throw SerializationException("Expected map for Capture")
                return fromMap(map)
        }

        /**
         * The descriptor declares no elements, because serialize and deserialize never encode
         * fields one by one. It supplies only the serial name.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Capture") {
        }

        /**
         * Converts the whole capture with toMap and hands the result to the encoder in a single
         * assignment to value.
         */
        override fun serialize(
            encoder: Encoder,
            value: Capture
        ) {
                // Any other Encoder implementation fails here before anything is written.
                if (encoder !is FirebaseEncoder) throw SerializationException("Capture only supports FirebaseEncoder")
                encoder.value = value.toMap()
        }

    }
}
