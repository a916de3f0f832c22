package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * The team SSO settings.
 */
@Serializable
public data class TeamSingleSignOn(
    val domain: String,
    val organizationId: String,
)
