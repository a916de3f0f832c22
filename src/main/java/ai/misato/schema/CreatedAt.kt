package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * createdAt has no default, so input lacking it fails to deserialize.
 */
@Serializable
data class CreatedAt(
  val createdAt: Double
)
