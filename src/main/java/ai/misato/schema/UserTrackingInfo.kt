/*
 * Serializable user record: an Identifiable id plus an optional username that defaults to null.
 */
package ai.misato.schema

import app.schema.Identifiable
import kotlinx.serialization.Serializable

@Serializable
data class UserTrackingInfo(override val id: String, val username: String? = null) : Identifiable
