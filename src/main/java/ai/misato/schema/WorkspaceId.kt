/*
 * Serializable pairing of an Identifiable id string with its OrgMemberType.
 */
package ai.misato.schema

import model.Identifiable
import model.OrgMemberType
import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceId(override val id: String, val type: OrgMemberType) : Identifiable
