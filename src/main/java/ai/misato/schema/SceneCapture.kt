/*
 * Serializable capture record whose renderInfo and lit default to null, so input may omit them.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class SceneCapture(
    val captureId: String,
    val boundingBox: BoundingBox,
    val renderInfo: RenderInfo? = null,
    val lit: Boolean? = null
)
