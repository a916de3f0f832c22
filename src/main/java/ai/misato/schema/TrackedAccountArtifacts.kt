/*
 * Serializable pair of optional ArtifactStats values, picture and logoPicture, each null unless
 * present in the input.
 */
package ai.misato.schema
import app.schema.ArtifactStats

import kotlinx.serialization.Serializable

@Serializable
data class TrackedAccountArtifacts(
    val picture: ArtifactStats? = null,
    val logoPicture: ArtifactStats? = null,
)
