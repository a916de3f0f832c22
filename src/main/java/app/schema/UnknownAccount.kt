package app.schema

import ai.misato.schema.AccountSerializer

/**
 * Fallback account that carries its raw fields unchanged.
 */
data class UnknownAccount(
  val value: Map<String, Any>,
): AccountSerializer() {
  override fun getFieldMap(): Map<String, Any> {
    return value
  }

  override fun toString(): String {
    return "Unknown(value=$value)"
  }
}
