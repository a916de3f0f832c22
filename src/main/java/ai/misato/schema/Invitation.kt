package ai.misato.schema

import T.ContentType
import T.Identifiable
import T.InvitationType
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent when decoding; id, email, createdAt, contentType,
 * contentId, contentName and byAccount have no default, so decoding fails without them. createdAt
 * is held as a Double to match the number type above. id implements the property required by
 * Identifiable.
 */
@Serializable
/**
 * @property {(WorkspaceId)} [workspace] - Workspace ID of the invite
 * @property {(T.InvitationType)} [type] - The type of the invitation
 * @property {string} email - The email address of the user invited
 * @property {number} createdAt - When the invitation was created
 * @property {boolean} [read] - Whether the invitation has been read
 * @property {T.ContentType} contentType - The type of content being shared
 * @property {string} contentId - The ID of the content being shared
 * @property {string} contentName - The Name of the content
 * @property {string} [thumbnail] - The thumbnail of the invitation
 * @property {string} [targetLink] -  The link to the content
 * @property {AccountProfileInfo} byAccount - The account profile info of the user who created the invite
 * @property {AccountProfileInfo} [acceptedBy] - The account profile info of the user who accepted the invite
 * @property {AccountProfileInfo} [rejectedBy] - The account profile info of the user who rejected the invite
 */
data class Invitation (
    override val id: String,
    val workspace: WorkspaceId? = null,
    val type: InvitationType? = null,
    val email: String,
    val createdAt: Double,
    val read: Boolean? = null,
    val contentType: ContentType,
    val contentId: String,
    val contentName: String,
    val thumbnail: String? = null,
    val targetLink: String? = null,
    val byAccount: AccountProfileInfo,
    val acceptedBy: AccountProfileInfo? = null,
    val rejectedBy: AccountProfileInfo? = null
): Identifiable
