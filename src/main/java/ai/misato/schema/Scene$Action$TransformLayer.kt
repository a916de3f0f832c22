/*
 * Wraps an app.schema.SceneTransformLayer, imported as TransformLayer2, as a serializable scene
 * action whose field map comes from value.toMap.
 */
package ai.misato.schema

import app.schema.SceneTransformLayer as TransformLayer2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.Action.TransformLayer")
data class `Scene$Action$TransformLayer`(
  val value: TransformLayer2,
) : SceneActionSerializer() {
  override fun getFieldMap(): Map<String, Any?> = value.toMap()

  override fun toString(): String = "TransformLayer(value=$value)"
}
