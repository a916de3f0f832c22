/*
 * Optional panorama inpainting settings, serializable with kotlinx; each field defaults to null
 * when omitted.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class PanoramaInpaintOptions(
    val inpaintImageSize: Int? = null,
    val numInferenceSteps: Int? = null,
    val tomesdRatio: Double? = null,
    val skyPrompt: String? = null,
    val groundPrompt: String? = null,
)
