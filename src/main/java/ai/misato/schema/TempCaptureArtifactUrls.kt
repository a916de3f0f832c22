/*
 * Serializable holder for an optional thumbnail_jpg string, which decoding leaves null when the
 * field is absent.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class TempCaptureArtifactUrls(
    val thumbnail_jpg: String? = null,
)
