/*
 * Serializable file metadata record; only region is optional, defaulting to null when absent.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable
import types.Region

@Serializable
data class FileArtifactStats(
    val size: Int,
    val timestamp: Double,
    val md5: String,
    val region: Region? = null,
    val basename: String,
)
