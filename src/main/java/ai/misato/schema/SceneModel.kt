/*
 * Serializable record joining model options, a bounding box and render info; source defaults to
 * null.
 */
package ai.misato.schema

import T.SceneModelOptions
import kotlinx.serialization.Serializable

@Serializable
data class SceneModel(
    val options: SceneModelOptions,
    val boundingBox: BoundingBox,
    val renderInfo: RenderInfo,
    val source: String? = null
)
