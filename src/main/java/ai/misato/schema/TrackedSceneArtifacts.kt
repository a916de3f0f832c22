/*
 * Serializable pair of optional ArtifactStats values, thumbnail and videoTrailer, both null when
 * omitted from the input.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class TrackedSceneArtifacts(
    val thumbnail: ArtifactStats? = null,
    val videoTrailer: ArtifactStats? = null,
)
