package ai.misato.schema

import kotlinx.serialization.Serializable
import app.schema.Identifiable
import app.schema.AccountType as ProfileType

/**
 * The team member profile info.
 */
@Serializable
public data class TeamMemberProfileInfo(
    override val id: String,
    val type: ProfileType? = null,
    val displayName: String? = null,
    val email: String? = null,
    val picture: String? = null,
    val username: String? = null,
    val joinedAt: Double? = null,
) : Identifiable
