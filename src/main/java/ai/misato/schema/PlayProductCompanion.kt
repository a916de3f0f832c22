/*
 * Maps Play product identifiers between plain strings and PlayProduct objects for
 * kotlinx.serialization and for MapConverter callers. Both deserialize and convert go through
 * fromValue. It returns a fixed object for four known identifiers and wraps any other string in
 * PlayProductValue, so an unknown identifier decodes instead of failing. serialize writes the
 * product's value property back as a single string.
 */
package ai.misato.schema
import app.schema.BasicMonthlyPlan
import app.schema.BasicYearlyPlan
import app.schema.ProMonthlyPlan

import app.schema.MapConverter
import app.schema.PlayProduct
import app.schema.PlayProductValue
import app.schema.MisatoProYearlyProduct
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

public object PlayProductCompanion : KSerializer<PlayProduct>, MapConverter {
    /**
     * The descriptor is rebuilt on each access. Its STRING kind tells formats to expect a bare
     * string, not a structured object.
     */
    public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.PlayProduct", PrimitiveKind.STRING)

    /**
     * Matching is exact and case-sensitive; "Misato_Pro_Monthly" falls to PlayProductValue rather
     * than MisatoProMonthlyPlan.
     */
    public fun fromValue(value: String): PlayProduct =
        when (value) {
            "misato_basic_monthly" -> BasicMonthlyPlan.BASIC_MONTHLY
            "misato_basic_yearly" -> BasicYearlyPlan.BASIC_YEARLY
            "misato_pro_monthly" -> ProMonthlyPlan.PRO_MONTHLY
            "misato_pro_yearly" -> MisatoProYearlyProduct.misatoProYearly
            else -> PlayProductValue(value)
        }

    public fun serializer(): KSerializer<PlayProduct> = PlayProductCompanion

    public override fun convert(map: Map<String, Any?>): PlayProduct = fromValue(map as String)

    public override fun deserialize(decoder: Decoder): PlayProduct = fromValue(decoder.decodeString())

    /**
     * Only the value text is written, with no type tag, so the encoded form is whatever string the
     * product carries.
     */
    public override fun serialize(encoder: Encoder, `value`: PlayProduct): Unit = encoder.encodeString(value.value)
}
