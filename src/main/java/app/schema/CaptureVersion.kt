/*
 * Holds one processed version of a capture: string fields, optional nested scene, gltf, mesh and
 * trailer objects, and numeric stats. It converts that data to and from a string-keyed map. toMap
 * writes the identifier under "id" and puts each nested object in as the result of that object's
 * own toMap. fromMap accepts the "id" key by copying it to "captureId" before FirebaseDecoder runs
 * the generated serializer. The class exposes captureId as its Identifiable id, and the companion
 * builds a class descriptor whose elements follow the constructor order.
 */
package app.schema

import app.schema.FirebaseDecoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.serializer

@Serializable
data class CaptureVersion(
    val captureId: String,
    val description: String?,
    val scene: CaptureScene?,
    val thumbnail: String?,
    val videoTrailer: String?,
    val session: String?,
    val glb: String?,
    val rawGlb: String?,
    val anchors: String?,
    val roomplanJson: String?,
    val optimizedRoomplanJson: String?,
    val editedRoomplanJson: String?,
    val skybox: String?,
    val skyboxBasis: String?,
    val rawSkybox: String?,
    val rawImport: String?,
    val splatPly: String?,
    val splat: String?,
    val rawSplat: String?,
    val frames: String?,
    val roofScores: String?,
    val processingLogs: String?,
    val gltf: GltfBundle?,
    val meshInfo: MeshInfo?,
    val trailerInfo: TrailerInfoData?,
    val hasAccurateScale: Boolean?,
    val numKeyframes: Int?,
    val videoKeyframeFPS: Double?,
    val sessionDuration: Double?,
    val processingDuration: Double?,
    val processingVersion: String?,
    val downloadSize: Long?,
    val rating: Int?,
    val feedback: String?,
) : Identifiable {
    /**
     * Satisfies Identifiable by returning captureId, so id and captureId are always equal.
     */
    override val id: String
        get() = captureId

    /**
     * Builds an insertion-ordered map that holds only the non-null properties, so an absent key
     * stands for null because the value type is non-null Any. A version with only captureId "c1"
     * set yields {"id": "c1"}.
     */
    fun toMap(): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            // The key here is "id", not "captureId"; fromMap depends on this to restore captureId
            // when such a map is read back.
            put("id", captureId)
            description?.let { put("description", it) }
            // Nested objects are stored as the result of their own toMap rather than as the
            // objects themselves.
            scene?.let { put("scene", it.toMap()) }
            thumbnail?.let { put("thumbnail", it) }
            videoTrailer?.let { put("videoTrailer", it) }
            session?.let { put("session", it) }
            glb?.let { put("glb", it) }
            rawGlb?.let { put("rawGlb", it) }
            anchors?.let { put("anchors", it) }
            roomplanJson?.let { put("roomplanJson", it) }
            optimizedRoomplanJson?.let { put("optimizedRoomplanJson", it) }
            editedRoomplanJson?.let { put("editedRoomplanJson", it) }
            skybox?.let { put("skybox", it) }
            skyboxBasis?.let { put("skyboxBasis", it) }
            rawSkybox?.let { put("rawSkybox", it) }
            rawImport?.let { put("rawImport", it) }
            splatPly?.let { put("splatPly", it) }
            splat?.let { put("splat", it) }
            rawSplat?.let { put("rawSplat", it) }
            frames?.let { put("frames", it) }
            roofScores?.let { put("roofScores", it) }
            processingLogs?.let { put("processingLogs", it) }
            gltf?.let { put("gltf", it.toMap()) }
            meshInfo?.let { put("meshInfo", it.toMap()) }
            trailerInfo?.let { put("trailerInfo", it.toMap()) }
            hasAccurateScale?.let { put("hasAccurateScale", it) }
            numKeyframes?.let { put("numKeyframes", it) }
            videoKeyframeFPS?.let { put("videoKeyframeFPS", it) }
            sessionDuration?.let { put("sessionDuration", it) }
            processingDuration?.let { put("processingDuration", it) }
            processingVersion?.let { put("processingVersion", it) }
            downloadSize?.let { put("downloadSize", it) }
            rating?.let { put("rating", it) }
            feedback?.let { put("feedback", it) }
        }
    }

    companion object {
        /**
         * When the map has "id" but no "captureId", a copy of the value is added under
         * "captureId", so {"id": "c1"} becomes {"id": "c1", "captureId": "c1"}. A map that already
         * has "captureId" is passed unchanged, so that key wins over "id".
         */
        fun fromMap(map: Map<String, Any?>): CaptureVersion = FirebaseDecoder(
            if ("captureId" !in map && "id" in map) map + ("captureId" to map["id"]) else map
        ).decodeSerializableValue(serializer())

        /**
         * Lists every property as an element in constructor order. The nested types reuse their
         * companions' descriptors wrapped in .nullable, and the remaining types come from the
         * reified serializer<T>() function.
         */
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.CaptureVersion",
            *arrayOf<SerialDescriptor>()
        ) {
            // captureId is the only element given a non-null type, which matches the one non-null
            // constructor property.
            element("captureId", serializer<String>().descriptor)
            element("description", serializer<String?>().descriptor)
            element("scene", CaptureScene.descriptor.nullable)
            element("thumbnail", serializer<String?>().descriptor)
            element("videoTrailer", serializer<String?>().descriptor)
            element("session", serializer<String?>().descriptor)
            element("glb", serializer<String?>().descriptor)
            element("rawGlb", serializer<String?>().descriptor)
            element("anchors", serializer<String?>().descriptor)
            element("roomplanJson", serializer<String?>().descriptor)
            element("optimizedRoomplanJson", serializer<String?>().descriptor)
            element("editedRoomplanJson", serializer<String?>().descriptor)
            element("skybox", serializer<String?>().descriptor)
            element("skyboxBasis", serializer<String?>().descriptor)
            element("rawSkybox", serializer<String?>().descriptor)
            element("rawImport", serializer<String?>().descriptor)
            element("splatPly", serializer<String?>().descriptor)
            element("splat", serializer<String?>().descriptor)
            element("rawSplat", serializer<String?>().descriptor)
            element("frames", serializer<String?>().descriptor)
            element("roofScores", serializer<String?>().descriptor)
            element("processingLogs", serializer<String?>().descriptor)
            element("gltf", GltfBundle.descriptor.nullable)
            element("meshInfo", MeshInfo.descriptor.nullable)
            element("trailerInfo", TrailerInfoData.descriptor.nullable)
            element("hasAccurateScale", serializer<Boolean?>().descriptor)
            element("numKeyframes", serializer<Int?>().descriptor)
            element("videoKeyframeFPS", serializer<Double?>().descriptor)
            element("sessionDuration", serializer<Double?>().descriptor)
            element("processingDuration", serializer<Double?>().descriptor)
            element("processingVersion", serializer<String?>().descriptor)
            // Uses the Long serializer so the element matches the Long type of downloadSize.
            element("downloadSize", serializer<Long?>().descriptor)
            element("rating", serializer<Int?>().descriptor)
            element("feedback", serializer<String?>().descriptor)
        }
    }
}
