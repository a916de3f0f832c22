/*
 * Serializable user claims: access is required, while the employee and admin flags default to
 * null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class UserClaims(
    val access: Access,
    val employee: kotlin.Boolean? = null,
    val admin: kotlin.Boolean? = null,
)
