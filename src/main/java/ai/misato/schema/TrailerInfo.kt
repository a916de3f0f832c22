/*
 * Serializable trailer settings; every field defaults to null, so decoding tolerates missing keys.
 */
package ai.misato.schema

import app.schema.TrailerMode
import kotlinx.serialization.Serializable

@Serializable
data class TrailerInfo(
  val mode: TrailerMode? = null,
  val fov: Float? = null,
  val looping: Boolean? = null,
  val keyFrames: List<TrailerKeyframe>? = null
)
