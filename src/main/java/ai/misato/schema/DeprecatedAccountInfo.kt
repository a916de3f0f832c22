/*
 * Serializable account record identified by id, whose name, picture, bio and link default to null
 * when input omits them.
 */
package ai.misato.schema

import app.schema.Identifiable
import kotlinx.serialization.Serializable

@Serializable
data class DeprecatedAccountInfo(
    override val id: String,
    val name: String? = null,
    val picture: String? = null,
    val bio: String? = null,
    val link: String? = null,
) : Identifiable
