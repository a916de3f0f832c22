/*
 * Holds four texture address strings, albedo, normal, roughness and displacement, and converts
 * them to and from a serialized structure through its companion object, which acts as the class's
 * serializer. All four are required and are written as string elements in descriptor order 0 to 3.
 * Unlike the other schema classes here, it has no toMap.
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

@Serializable(with = MaterialGeneratorTextureUrls.Companion::class)
data class MaterialGeneratorTextureUrls(
    val albedo: String,
    val normal: String,
    val roughness: String,
    val displacement: String,
) {
    companion object : KSerializer<MaterialGeneratorTextureUrls> {
        /**
         * The order of these element calls defines indices 0 to 3, which encodeStringElement and
         * decodeStringElement below rely on. Reordering one without the others would swap fields.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.MaterialGeneratorTextureUrls") {
            element<String>("albedo")
            element<String>("normal")
            element<String>("roughness")
            element<String>("displacement")
        }

        override fun serialize(encoder: Encoder, value: MaterialGeneratorTextureUrls) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.albedo)
                encodeStringElement(descriptor, 1, value.normal)
                encodeStringElement(descriptor, 2, value.roughness)
                encodeStringElement(descriptor, 3, value.displacement)
            }
        }

        override fun deserialize(decoder: Decoder): MaterialGeneratorTextureUrls = decoder.decodeStructure(descriptor) {
            var albedo: String? = null
            var normal: String? = null
            var roughness: String? = null
            var displacement: String? = null
            while (true) {
                // Elements may arrive in any order. Each matched index stores its string, and a
                // repeated key replaces the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> albedo = decodeStringElement(descriptor, 0)
                    1 -> normal = decodeStringElement(descriptor, 1)
                    2 -> roughness = decodeStringElement(descriptor, 2)
                    3 -> displacement = decodeStringElement(descriptor, 3)
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // Any field not seen before DECODE_DONE causes a SerializationException naming that
            // field, so an incomplete texture set cannot be built from input.
            MaterialGeneratorTextureUrls(
                albedo ?: throw SerializationException("Missing albedo"),
                normal ?: throw SerializationException("Missing normal"),
                roughness ?: throw SerializationException("Missing roughness"),
                displacement ?: throw SerializationException("Missing displacement"),
            )
        }
    }

}
