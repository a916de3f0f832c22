/*
 * Wraps a ToggleVisibility as a serializable scene action under a fixed serial name, building its
 * field map by hand.
 */
package ai.misato.schema

import app.schema.ToggleVisibility
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.Action.ToggleVisibility")
data class `Scene$Action$ToggleVisibility`(
  val value: ToggleVisibility,
) : SceneActionSerializer() {
  /**
   * LinkedHashMap keeps type before layerId when iterated, and type goes in as its raw string.
   */
  override fun getFieldMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("type", value.type.rawValue)
    put("layerId", value.layerId)
  }

  override fun toString(): String = "ToggleVisibility(value=$value)"
}
