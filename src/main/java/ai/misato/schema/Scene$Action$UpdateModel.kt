/*
 * Wraps a SceneUpdateModel as a serializable scene action under a fixed serial name, with its
 * field map taken from value.toMap.
 */
package ai.misato.schema

import app.schema.SceneUpdateModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.Action.UpdateModel")
data class `Scene$Action$UpdateModel`(
  val value: SceneUpdateModel,
) : SceneActionSerializer() {
  override fun getFieldMap(): Map<String, Any?> = value.toMap()

  override fun toString(): String = "UpdateModel(value=$value)"
}
