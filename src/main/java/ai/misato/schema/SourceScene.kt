/*
 * Serializable pair of a scene id and layer id, both required.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class SourceScene(
    val sceneId: String,
    val layerId: String
)
