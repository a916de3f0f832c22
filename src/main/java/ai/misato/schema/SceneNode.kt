/*
 * Serializable node record: options are required, while model, transformation, parent id and name
 * may be omitted from input.
 */
package ai.misato.schema

import T.SceneNodeOptions
import kotlinx.serialization.Serializable

@Serializable
data class SceneNode(
    val options: SceneNodeOptions,
    val model: String? = null,
    val transformation: List<Float>? = null,
    val parentId: String? = null,
    val name: String? = null
)
