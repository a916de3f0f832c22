package ai.misato.schema

import kotlinx.serialization.Serializable
import app.schema.Identifiable
import app.schema.AccountType as ProfileType

/**
 * The team profile info.
 */
@Serializable
public data class TeamProfileInfo(
    /** The ID of the profile. */
    override val id: String,
    /** The profile type. */
    val type: ProfileType? = null,
    /** The display name of the team. */
    val displayName: String,
    /** The picture of the team. */
    val picture: String? = null,
) : Identifiable
