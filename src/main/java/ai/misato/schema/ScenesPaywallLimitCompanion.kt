/*
 * Converts paywall limit kinds between strings and ScenesPaywallLimit values for
 * kotlinx.serialization; deserialize decodes a string into fromValue and serialize writes the
 * value's value string back.
 */
package ai.misato.schema

import app.schema.LayerCountMetricType
import app.schema.MapConverter
import app.schema.SceneCountMetricType
import app.schema.ScenesPaywallLimit
import app.schema.ScenesPaywallLimitOther
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object ScenesPaywallLimitCompanion : KSerializer<ScenesPaywallLimit>, MapConverter {
    /**
     * "sceneCount" and "layerCount" return shared constants; any other string, such as
     * "scenecount" with different case, becomes a ScenesPaywallLimitOther holding the text instead
     * of an error.
     */
    fun fromValue(value: String): ScenesPaywallLimit {
        return when (value) {
            "sceneCount" -> SceneCountMetricType.SCENE_COUNT
            "layerCount" -> LayerCountMetricType.LAYER_COUNT
            else -> ScenesPaywallLimitOther(value)
        }
    }

    fun serializer(): KSerializer<ScenesPaywallLimit> = ScenesPaywallLimit.Companion

    override fun convert(map: Map<String, Any?>): ScenesPaywallLimit = fromValue(map as String)

    override fun deserialize(decoder: Decoder): ScenesPaywallLimit = fromValue(decoder.decodeString())

    /**
     * Because this is a getter, a new primitive STRING descriptor is built on every access rather
     * than stored once.
     */
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.ScenesPaywallLimit", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ScenesPaywallLimit) {
        encoder.encodeString(value.value)
    }
}
