/*
 * Reads and writes JsonPrimitive values through JSON-specific encoders and decoders. Decoding
 * reads a whole element and rejects anything that is not a primitive. Encoding sends JsonNull to
 * its own serializer and every other primitive to CaptureSpeed as a literal.
 */
package serialization.json

import app.json.tree.JsonExceptions
import app.util2.AppHelpers
import app.utils.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import serialization.descriptors.DescriptorKinds

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        SerialDescriptorFactory.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", DescriptorKinds.PRIMITIVE)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val input = AppHelpers.requireJsonDecoder(decoder)
        val element = input.n()
        // Any non-primitive element read here raises a decoding exception that carries the
        // element's text and names the class that was found.
        if (element !is JsonPrimitive) throw JsonExceptions.decodingException(-1, element.toString(), "Unexpected JSON element, expected JsonPrimitive, had ${element::class}")
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        AppHelpers.requireJsonEncoder(encoder)
        // JsonNull has its own serializer; every other primitive is written as a literal
        if (value is JsonNull) encoder.P(JsonNullSerializer, JsonNull)
        else encoder.P(CaptureSpeed, value as JsonLiteral)
    }
}
