/*
 * Wraps a raw map as a LibraryItem whose field map is that map unchanged.
 */
package app.schema

import ai.misato.schema.LibraryItem

data class UnknownAccount(
  val value: Map<String, Any?>,
): LibraryItem() {
  override fun getFieldMap(): Map<String, Any?> {
    return value
  }

  override fun toString(): String {
    return "Unknown(value=$value)"
  }
}
