/*
 * Serializable wrapper holding one required RegionSettings under the key main.
 */
package ai.misato.schema

import common.RegionSettings
import kotlinx.serialization.Serializable

@Serializable
data class ArtifactRegionSettings(
    val main: RegionSettings,
)
