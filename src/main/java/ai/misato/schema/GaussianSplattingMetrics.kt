/*
 * Holds optional measurement values as a kotlinx serializable value; every field defaults to null,
 * so any subset may be present.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class GaussianSplattingMetrics(
    val psnr: Float? = null,
    val psnrStd: Float? = null,
    val ssim: Float? = null,
    val ssimStd: Float? = null,
    val lpips: Float? = null,
    val lpipsStd: Float? = null,
    val steps: Int? = null,
    val splatCount: Int? = null,
    val trainDuration: Float? = null,
)
