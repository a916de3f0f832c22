/*
 * Groups optional metric values; each defaults to null, so a missing key decodes without error and
 * leaves that value null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class LidarMetrics(
    val mse: Float? = null,
    val psnr: Float? = null,
    val lpips: Float? = null,
    val lpipsPatches: List<Float>? = null,
    val dreamsim: Float? = null,
    val sfmTracks: Int? = null,
    val sfmObservations: Int? = null
)
