/*
 * Serializable organization-member profile: only id is required, and every other field, joinedAt
 * included, is nullable and defaults to null.
 */
package ai.misato.schema

import types.Identifiable
import types.OrgMemberType
import kotlinx.serialization.Serializable

@Serializable
data class OrgMemberProfileInfo(
    override val id: String,
    val type: OrgMemberType? = null,
    val displayName: String? = null,
    val email: String? = null,
    val picture: String? = null,
    val username: String? = null,
    val joinedAt: Double? = null
) : Identifiable
