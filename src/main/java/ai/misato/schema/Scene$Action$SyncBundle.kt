/*
 * Wraps a SyncBundle as a serializable scene action under a fixed serial name, delegating its
 * field map to value.toMap.
 */
package ai.misato.schema

import app.schema.SyncBundle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.Action.SyncBundle")
data class `Scene$Action$SyncBundle`(
  val value: SyncBundle,
) : SceneActionSerializer() {
  override fun getFieldMap(): Map<String, Any?> = value.toMap()

  override fun toString(): String = "SyncBundle(value=$value)"
}
