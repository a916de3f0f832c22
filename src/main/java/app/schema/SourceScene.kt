/*
 * Pairs a required sceneId with a required layerId and serializes them through its companion with
 * kotlinx.serialization; this class has no toMap.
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

@Serializable(with = SourceScene.Companion::class)
data class SourceScene(
    val sceneId: String,
    val layerId: String,
) {

    // The companion is the serializer.
    companion object : KSerializer<SourceScene> {
        /**
         * sceneId is index 0 and layerId is index 1 in both serialize and deserialize; neither is
         * optional.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.SourceScene") {
                element<String>("sceneId")
                element<String>("layerId")
            }

        /**
         * Both strings are always written, so the encoded structure always has exactly two
         * elements.
         */
        override fun serialize(encoder: Encoder, value: SourceScene) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.sceneId)
                encodeStringElement(descriptor, 1, value.layerId)
            }
        }

        override fun deserialize(decoder: Decoder): SourceScene {
            return decoder.decodeStructure(descriptor) {
                var sceneId: String? = null
                var layerId: String? = null
                // Elements may come in either order. DECODE_DONE ends the loop, and any other
                // index throws.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> sceneId = decodeStringElement(descriptor, 0)
                        1 -> layerId = decodeStringElement(descriptor, 1)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // A missing field throws after reading completes. If both are missing, sceneId is
                // reported because it is checked first.
                SourceScene(
                    sceneId = sceneId ?: throw SerializationException("Field 'sceneId' is missing"),
                    layerId = layerId ?: throw SerializationException("Field 'layerId' is missing"),
                )
            }
        }
    }
}
