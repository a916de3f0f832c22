package ai.misato.schema

import app.schema.MapConverter
import app.schema.PlayProduct
import app.schema.PlayProductValue
import app.schema.MisatoBasicMonthlyPlan
import app.schema.MisatoBasicYearlyPlan
import app.schema.MisatoProMonthlyPlan
import app.schema.MisatoProYearlyProduct
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import serial.SerialDescriptorFactory

/**
 * Maps product strings to known singletons and keeps any other string as a PlayProductValue, so
 * unknown products survive a decode and encode round trip unchanged.
 */
public object PlayProductCompanion : KSerializer<PlayProduct>, MapConverter {
    public override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.PlayProduct")

    /**
     * Matching is exact and case-sensitive; "Misato_Pro_Monthly" falls to PlayProductValue rather
     * than MisatoProMonthlyPlan.
     */
    public fun fromValue(value: String): PlayProduct =
        when (value) {
            "misato_basic_monthly" -> MisatoBasicMonthlyPlan
            "misato_basic_yearly" -> MisatoBasicYearlyPlan
            "misato_pro_monthly" -> MisatoProMonthlyPlan
            "misato_pro_yearly" -> MisatoProYearlyProduct
            else -> PlayProductValue(value)
        }

    public fun serializer(): KSerializer<PlayProduct> = PlayProductCompanion

    /**
     * Despite the Map parameter, the argument must actually be a String; any real map makes this
     * cast throw ClassCastException.
     */
    public override fun convert(map: Map<*, *>): PlayProduct = fromValue(map as String)

    public override fun deserialize(decoder: Decoder): PlayProduct = fromValue(decoder.decodeString())

    public override fun serialize(encoder: Encoder, `value`: PlayProduct): Unit = encoder.encodeString(value.value)
}
