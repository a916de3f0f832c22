/*
 * Models an add-layers action and flattens it with toMap into an insertion-ordered map whose keys
 * follow declaration order: type, layers, then the optional order.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class AddLayers(
  val type: ActionType,
  val layers: List<SceneLayer>,
  val order: Int?,
) {
  fun toMap(): LinkedHashMap<String, Any> {
    val dict = linkedMapOf<String, Any>()
    dict["type"] = type.rawValue
    dict["layers"] = layers.map { it.toMap() }
    // A null order leaves the key out entirely rather than storing null.
    order?.let {
      dict["order"] = it
    }
    return dict
  }

  companion object {
    val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ai.misato.schema.Scene.AddLayers") {}
  }
}
