package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * transform has no default, so decoding fails when the key is missing.
 */
@Serializable
data class TrailerKeyframe(
  val transform: List<Float>
)
