/*
 * Wraps a raw map as a SceneAttributedActionSerializer subclass whose field map returns that same
 * map unchanged.
 */
package app.schema

import ai.misato.schema.SceneAttributedActionSerializer

data class UnknownSceneAttributedAction(
  val value: Map<String, Any?>,
): SceneAttributedActionSerializer() {
  override fun getFieldMap(): Map<String, Any?> {
    return value
  }

  override fun toString(): String {
    return "Unknown(value=$value)"
  }
}
