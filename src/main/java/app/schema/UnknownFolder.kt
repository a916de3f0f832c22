/*
 * Wraps a raw map as a Folder whose toMap returns that same map.
 */
package app.schema

import ai.misato.schema.Folder

data class UnknownFolder(
  val value: Map<String, Any?>,
): Folder() {
  override fun toMap(): Map<String, Any?> {
    return value
  }

  override fun toString(): String {
    return "Unknown(value=$value)"
  }
}
