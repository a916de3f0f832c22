/*
 * Serializable seat with a required role and an optional limit that is null when input omits it.
 */
package ai.misato.schema

import model.EnterpriseRole
import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseSeat(
    val role: EnterpriseRole,
    val limit: Int? = null,
)
