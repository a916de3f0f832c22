/*
 * Serializable pairing of a domain string with an organization id.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding requires each.
 */
@Serializable data class OrgSingleSignOn(
    val domain: String,
    val organizationId: String,
)
