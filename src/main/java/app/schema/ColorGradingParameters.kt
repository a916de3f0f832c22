/*
 * Carries six optional color-grading adjustments and converts them to and from a string-keyed map.
 * fromMap decodes through FirebaseDecoder and the generated serializer.
 */
package app.schema

import app.schema.FirebaseDecoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class ColorGradingParameters(
    val exposure: Double?,
    val whiteBalanceTemperature: Double?,
    val whiteBalanceTint: Double?,
    val contrast: Double?,
    val vibrance: Double?,
    val saturation: Double?
) {
    /**
     * Copies only the non-null values into an insertion-ordered map, so a missing value shows up
     * as an absent key rather than a null. If every value is null the result is empty, and
     * exposure 0.5 alone gives {"exposure": 0.5}.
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

    companion object {

        fun fromMap(map: Map<String, Any?>): ColorGradingParameters = FirebaseDecoder(map).decodeSerializableValue(serializer())


        /**
         * Declares all six elements as nullable Double, in constructor order.
         */
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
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
