/*
 * Holds a capture's id, thumbnail and optional video trailer, and converts it to and from a flat
 * string map through its own companion serializer. Serializing goes through toMap and a
 * string-to-string map serializer. Deserializing reads a map with nullable string values and
 * rebuilds the object from it.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = CaptureMetadata.Companion::class)
data class CaptureMetadata(
    override val id: String,
    val thumbnail: String,
    val videoTrailer: String?
) : Identifiable {
    /**
     * Leaves the videoTrailer key out when it is null, so a capture with no trailer yields a
     * two-entry map.
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf("id" to id, "thumbnail" to thumbnail)
        videoTrailer?.let { map["videoTrailer"] = it }
        return map
    }

    override fun toString(): String =
        "CurrentVersion(id=$id, thumbnail=$thumbnail, videoTrailer=$videoTrailer)"

    companion object : KSerializer<CaptureMetadata> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Capture.CurrentVersion") {
                element<String>("id")
                element<String>("thumbnail")
                element<String?>("videoTrailer", isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: CaptureMetadata) {
            encoder.encodeSerializableValue(MapSerializer(String.serializer(), String.serializer()), value.toMap())
        }

        override fun deserialize(decoder: Decoder): CaptureMetadata {
            // Values are read as nullable strings, so an explicit null trailer decodes to null;
            // requireNotNull throws IllegalArgumentException when id or thumbnail is absent or
            // null.
            val map = decoder.decodeSerializableValue(
                MapSerializer(String.serializer(), String.serializer().nullable)
            )
            return CaptureMetadata(
                id = requireNotNull(map["id"]),
                thumbnail = requireNotNull(map["thumbnail"]),
                videoTrailer = map["videoTrailer"]
            )
        }
    }
}
