/*
 * Converts transformation names to Transformation objects and back with kotlinx.serialization,
 * encoding each as a plain string rather than a structured object. Decoding passes the read string
 * to fromValue, and encoding writes the instance's value property, so the descriptor below must
 * stay a STRING primitive for formats to agree with that shape.
 */
package ai.misato.schema

import app.schema.MapConverter
import app.schema.RotationTransformation
import app.schema.ScaleTransformation
import app.schema.Transformation
import app.schema.TransformationCustom
import app.schema.TranslationTransformation
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Transformation$Companion` : KSerializer<Transformation>, MapConverter {
    /**
     * Known names resolve to shared instances, and anything else, for example "shear", becomes
     * TransformationCustom("shear"), so unknown input decodes without an error.
     */
    public fun fromValue(value: String): Transformation = when (value) {
        "rotation" -> RotationTransformation.rotation
        "scale" -> ScaleTransformation.scale
        "translation" -> TranslationTransformation.translation
        else -> TransformationCustom(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): Transformation = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.Transformation", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        `value`: Transformation,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [Transformation].
     */
    public fun serializer(): KSerializer<Transformation> = Transformation.Companion
}
