package ai.misato.schema

import shared.UserRole
import kotlinx.serialization.Serializable

/**
 * An account member is defined as any user that is on an account.
 */
@Serializable
public data class UnusedAccountMember(
    val email: String,

    val role: UserRole,
)
