/*
 * Converts scene node visibility options between integer codes and SceneNodeOptions values for
 * kotlinx.serialization; deserialize reads an Int into fromValue and serialize writes the value's
 * integer with encodeInt.
 */
package ai.misato.schema

import app.schema.Hidden
import app.schema.MapConverter
import app.schema.None
import app.schema.SceneNodeOptions
import app.schema.VisibilityCustom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SceneNodeOptionsCompanion : KSerializer<SceneNodeOptions>, MapConverter {
    /**
     * 0 maps to None.INSTANCE and 1 to Hidden.INSTANCE; every other integer, for example 5,
     * becomes a new VisibilityCustom(5), so unknown codes are kept instead of failing.
     */
    fun fromValue(value: Int): SceneNodeOptions {
        return when (value) {
            0 -> None.INSTANCE
            1 -> Hidden.INSTANCE
            else -> VisibilityCustom(value)
        }
    }

    fun serializer(): KSerializer<SceneNodeOptions> = SceneNodeOptions.Companion

    override fun convert(map: Map<String, Any?>): SceneNodeOptions = fromValue((map as Number).toInt())

    override fun deserialize(decoder: Decoder): SceneNodeOptions = fromValue(decoder.decodeInt())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SceneNodeOptions", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SceneNodeOptions) {
        encoder.encodeInt(value.value)
    }
}
