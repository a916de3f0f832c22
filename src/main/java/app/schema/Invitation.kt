/*
 * Represents an invitation sent to an email address for a piece of content. It carries the sending
 * account, optionally the accepting or rejecting account, and display fields such as the content
 * name, thumbnail and target link. It satisfies Identifiable through id. The companion descriptor
 * names all fourteen elements in constructor order, with the nullable ones typed as nullable.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class Invitation(
    override val id: String,
    val workspace: WorkspaceId?,
    val type: InvitationType?,
    val email: String,
    val createdAt: Double,
    val read: Boolean?,
    val contentType: InvitationContentType,
    val contentId: String,
    val contentName: String,
    val thumbnail: String?,
    val targetLink: String?,
    val byAccount: AccountProfileInfo,
    val acceptedBy: AccountProfileInfo?,
    val rejectedBy: AccountProfileInfo?
) : Identifiable {
    companion object {
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.Invitation"
        ) {
            element<String>("id")
            element<WorkspaceId?>("workspace")
            element<InvitationType?>("type")
            element<String>("email")
            element<Double>("createdAt")
            element<Boolean?>("read")
            element<InvitationContentType>("contentType")
            element<String>("contentId")
            element<String>("contentName")
            element<String?>("thumbnail")
            element<String?>("targetLink")
            // byAccount must always be present, while acceptedBy and rejectedBy are nullable and
            // may both be null.
            element<AccountProfileInfo>("byAccount")
            element<AccountProfileInfo?>("acceptedBy")
            element<AccountProfileInfo?>("rejectedBy")
        }
    }
}
