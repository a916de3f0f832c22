/*
 * Serializable record of an artifact's size, timestamp and md5 text, plus a region that may be
 * null.
 */
package ai.misato.schema

import common.RegionSettings
import kotlinx.serialization.Serializable

@Serializable
data class ArtifactStats(
    val size: Int,
    val timestamp: Double,
    val md5: String,
    /** Optional; omitted when absent. */
    val region: RegionSettings? = null,
)
