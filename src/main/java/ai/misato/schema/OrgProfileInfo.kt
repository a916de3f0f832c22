/*
 * Serializable record holding an Identifiable id and display name, with optional member type and
 * picture.
 */
package ai.misato.schema

import app.schema.Identifiable
import app.schema.AccountType as OrgMemberType
import kotlinx.serialization.Serializable

/**
 * Only id and displayName are required; omitted type and picture decode as null.
 */
@Serializable data class OrgProfileInfo(
    override val id: String,
    val type: OrgMemberType? = null,
    val displayName: String,
    val picture: String? = null,
) : Identifiable
