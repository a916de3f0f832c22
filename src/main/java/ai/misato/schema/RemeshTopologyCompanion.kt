/*
 * Serializes MeshTopology, imported under the alias RemeshTopology, as a plain string and decodes
 * it back through fromValue. The descriptor's serial name uses the alias, not the imported type's
 * own name. Decoding returns shared sampling mode instances for "adaptive" and "uniform" and wraps
 * any other text in SamplingModeOther, so unrecognised text is kept rather than rejected.
 */
package ai.misato.schema
import app.schema.SamplingModeAdaptive
import app.schema.SamplingModeUniform

import app.schema.MapConverter
import app.schema.MeshTopology as RemeshTopology
import app.schema.SamplingModeOther
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

public object RemeshTopologyCompanion : KSerializer<RemeshTopology>, MapConverter {
    public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.RemeshTopology", PrimitiveKind.STRING)

    /**
     * Tests "adaptive" first, then "uniform". Both checks are exact, so "Uniform" ends up as
     * SamplingModeOther("Uniform").
     */
    public fun fromValue(value: String): RemeshTopology {
        val adaptive: Boolean = value.equals(other = "adaptive")

        if (adaptive) {
            return SamplingModeAdaptive.instance
        } else  {
            val uniform: Boolean = value.equals(other = "uniform")
            if (uniform) {
                return SamplingModeUniform.instance
            } else  {
                return SamplingModeOther(value)
            }
        }
    }

    public fun serializer(): KSerializer<RemeshTopology> = RemeshTopologyCompanion

    public override fun convert(map: Map<String, Any?>): RemeshTopology = fromValue(map as String)

    public override fun deserialize(decoder: Decoder): RemeshTopology = fromValue(decoder.decodeString())

    public override fun serialize(encoder: Encoder, `value`: RemeshTopology): Unit =
        encoder.encodeString(value.value)
}
