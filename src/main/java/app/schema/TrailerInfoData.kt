/*
 * Describes trailer settings (mode, field of view, looping and keyframes), all of them optional.
 * fromMap decodes an instance from a map with FirebaseDecoder. toMap builds the map by hand and
 * writes only the fields that are set.
 */
package app.schema

import ai.misato.schema.TrailerKeyframe as TrailerKeyframes
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class TrailerInfoData(
    val mode: TrailerMode?,
    val fov: Float?,
    val looping: Boolean?,
    val keyFrames: List<TrailerKeyframes>?
) {
    /**
     * An instance whose fields are all null yields an empty map.
     */
    fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        if (mode != null) { put("mode", mode.rawValue) }
        if (fov != null) { put("fov", fov) }
        if (looping != null) { put("looping", looping) }
        // Each keyframe becomes a one-entry map holding only its transform; no other keyframe data
        // is written.
        if (keyFrames != null) { put("keyFrames", keyFrames.map { LinkedHashMap<String, Any>().apply { put("transform", it.transform) } }) }
    }

    override fun toString(): String =
        "TrailerInfo(mode=$mode, fov=$fov, looping=$looping, keyFrames=$keyFrames)"

    companion object {

        fun fromMap(map: Map<String, Any?>): TrailerInfoData = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.TrailerInfo") {}
    }
}
