/*
 * Links a capture id to its bounding box, with optional render info and a lit flag. toMap writes
 * the box as a nested map, adds renderInfo the same way only when it is present, and adds lit only
 * when it is set. fromMap reads the same shape back.
 */
package app.schema
import ai.misato.schema.BoundingBox
import ai.misato.schema.RenderInfo

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class SceneCaptureModel(
    val captureId: String,
    val boundingBox: BoundingBox,
    val renderInfo: RenderInfo?,
    val lit: Boolean?,
) {

    /**
     * The declared return type is LinkedHashMap itself, not Map, so callers get a concrete map
     * that keeps insertion order.
     */
    fun toMap(): LinkedHashMap<String, Any> {
        val out = LinkedHashMap<String, Any>()

        out["captureId"] = this.captureId

        // boundingBox is required, so its nested map is always present.
        out["boundingBox"] = this.boundingBox.toMap()

        // When renderInfo is null, there is no renderInfo key at all.
        this.renderInfo?.let { out["renderInfo"] = it.toMap() }

        this.lit?.let { out["lit"] = it }

        return out
    }

    override fun toString(): String =
        "SceneCapture(" +
        "captureId=$captureId, " +
        "boundingBox=$boundingBox, " +
        "renderInfo=$renderInfo, " +
        "lit=$lit)"

    companion object {

        fun fromMap(map: Map<String, Any?>): SceneCaptureModel = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.SceneCapture") {
            }
    }

}
