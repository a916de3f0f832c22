/*
 * Serializable public profile whose only required value is the id it exposes as Identifiable;
 * every other field defaults to null.
 */
package ai.misato.schema

import core.Identifiable
import core.OrgMemberType
import kotlinx.serialization.Serializable

@Serializable
data class PublicProfileInfo(
    override val id: String,
    val type: OrgMemberType? = null,
    val picture: String? = null,
    val username: String? = null,
    val displayName: String? = null,
) : Identifiable {

    /**
     * Delegates to the primary constructor, leaving type and displayName null.
     */
    constructor(
        id: String,
        picture: String?,
        username: String?
    ) : this(id, null, picture, username, null)
}
