/*
 * Converts scene model options between integer codes and SceneModelOptions values for
 * kotlinx.serialization; deserialize reads an Int and passes it to fromValue, and serialize writes
 * the value's integer back with encodeInt.
 */
package ai.misato.schema

import app.schema.LightingModeLit
import app.schema.LightingModeNone
import app.schema.MapConverter
import app.schema.SceneModelOptions
import app.schema.SceneModelOptionsValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SceneModelOptionsCompanion : KSerializer<SceneModelOptions>, MapConverter {
    /**
     * Codes 0 and 1 return shared lighting-mode instances; any other code, such as 2 or -1, is
     * wrapped in SceneModelOptionsValue instead of causing an error.
     */
    fun fromValue(value: Int): SceneModelOptions {
        return when (value) {
            0 -> LightingModeNone.instance
            1 -> LightingModeLit.instance
            else -> SceneModelOptionsValue(value)
        }
    }

    fun serializer(): KSerializer<SceneModelOptions> = SceneModelOptions.Companion

    override fun convert(map: Map<String, Any?>): SceneModelOptions = fromValue((map as Number).toInt())

    override fun deserialize(decoder: Decoder): SceneModelOptions = fromValue(decoder.decodeInt())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SceneModelOptions", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SceneModelOptions) {
        encoder.encodeInt(value.value)
    }
}
