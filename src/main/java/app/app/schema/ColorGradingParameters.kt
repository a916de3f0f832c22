package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element

@Md.g_2(with = ColorGradingParameters.Companion::class)
data class ColorGradingParameters(
    val exposure: Double?,
    val whiteBalanceTemperature: Double?,
    val whiteBalanceTint: Double?,
    val contrast: Double?,
    val vibrance: Double?,
    val saturation: Double?
) {
    /**
     * Omits parameters that are null, so an all-null instance gives an empty map. A missing key
     * means the parameter is unset, not zero.
     */
    fun toMap(): LinkedHashMap<String, Any> {
        val m: LinkedHashMap<String, Any> = linkedMapOf()
        exposure?.let { m["exposure"] = it }
        whiteBalanceTemperature?.let { m["whiteBalanceTemperature"] = it }
        whiteBalanceTint?.let { m["whiteBalanceTint"] = it }
        contrast?.let { m["contrast"] = it }
        vibrance?.let { m["vibrance"] = it }
        saturation?.let { m["saturation"] = it }
        return m
    }

    companion object: SchemaSerializer<ColorGradingParameters> {

        /**
         * All six elements are nullable Doubles in constructor order. Reordering them changes
         * element indices.
         */
        override val descriptor: Od.g_2 = U0.m_2.m(
            "ai.misato.schema.ColorGradingParameters",
            *arrayOf<SerialDescriptor>()
        ) {
            element<Double?>("exposure")
            element<Double?>("whiteBalanceTemperature")
            element<Double?>("whiteBalanceTint")
            element<Double?>("contrast")
            element<Double?>("vibrance")
            element<Double?>("saturation")
        }

    }
}
