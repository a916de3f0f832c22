/*
 * Wraps a SetLayerSource as a serializable scene action under a fixed serial name, delegating its
 * field map to the wrapped value's toMap.
 */
package ai.misato.schema

import app.schema.SetLayerSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.Action.SetLayerSource")
data class `Scene$Action$SetLayerSource`(
  val value: SetLayerSource,
) : SceneActionSerializer() {
  override fun getFieldMap(): Map<String, Any?> = value.toMap()

  override fun toString(): String = "SetLayerSource(value=$value)"
}
