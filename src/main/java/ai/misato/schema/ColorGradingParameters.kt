/*
 * Serializable color-grading settings; every adjustment is optional and defaults to null, so
 * missing fields decode as unset.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class ColorGradingParameters(

  val exposure: Double? = null,

  val whiteBalanceTemperature: Double? = null,

  val whiteBalanceTint: Double? = null,

  val contrast: Double? = null,

  val vibrance: Double? = null,

  val saturation: Double? = null,

  )
