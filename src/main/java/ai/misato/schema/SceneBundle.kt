/*
 * Serializable holder of string-keyed capture models and layers, both typed by the classes
 * imported from app.schema.
 */
package ai.misato.schema
import app.schema.SceneLayer

import app.schema.SceneCaptureModel as SceneCapture
import kotlinx.serialization.Serializable

@Serializable
data class SceneBundle(
    val models: Map<String, SceneCapture>,
    val nodes: Map<String, SceneLayer>
)
