package ai.misato.schema

import app.schema.LayerCountMetricType
import app.schema.MapConverter
import model.SceneCountMetricType
import app.schema.ScenesPaywallLimit
import app.schema.ScenesPaywallLimitOther
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import descriptors.SerialDescriptorFactory

/**
 * Paywall limit metric names; anything beyond the two known names is preserved as
 * ScenesPaywallLimitOther.
 */
object ScenesPaywallLimitCompanion : KSerializer<ScenesPaywallLimit>, MapConverter<Map<String, Any?>, ScenesPaywallLimit> {
    fun fromValue(value: String): ScenesPaywallLimit {
        return when (value) {
            "sceneCount" -> SceneCountMetricType.ScenesPaywallLimit
            "layerCount" -> LayerCountMetricType.ScenesPaywallLimit
            else -> ScenesPaywallLimitOther(value)
        }
    }

    fun serializer(): KSerializer<ScenesPaywallLimit> = ScenesPaywallLimit.Companion

    /**
     * The argument is cast to String; a real map here throws ClassCastException.
     */
    override fun convert(map: Map<String, Any?>): ScenesPaywallLimit = fromValue(map as String)

    override fun deserialize(decoder: Decoder): ScenesPaywallLimit = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.ScenesPaywallLimit")

    override fun serialize(encoder: Encoder, value: ScenesPaywallLimit) {
        // Writes the raw string so unknown metrics survive a round trip.
        encoder.encodeString(value.value)
    }
}
