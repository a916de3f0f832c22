/*
 * Serializable record of a top-level folder: who created and last updated it, its owner account,
 * visibility, workspace and folder type, plus direct, inherited and team sharing data. It
 * satisfies Identifiable and Shareable by overriding id, account, visibility and the access
 * fields.
 */
package ai.misato.schema

import common.CreatedPlatform
import common.FolderType
import common.Identifiable
import common.Shareable
import common.Visibility
import kotlinx.serialization.Serializable

/**
 * Every nullable field defaults to null, so decoding accepts input that omits those keys, while
 * the rest stay required.
 */
@Serializable
data class RootFolder(
    override val id: String,
    val createdAt: Double,
    val createdBy: UserTrackingInfo,
    val createdOnPlatform: CreatedPlatform? = null,
    val updatedAt: Double,
    val updatedBy: UserTrackingInfo,
    override val account: PublicProfileInfo,
    override val visibility: Visibility,
    val publishedAt: Double? = null,
    override val access: Access? = null,
    override val accountsShared: Map<String, Access>? = null,
    override val invitedEmails: SharedAccess? = null,
    override val inheritedAccess: InheritedAccess? = null,
    override val inheritedAccountsShared: Map<String, Access>? = null,
    val teamAccess: Access? = null,
    val teamAccountsShared: Map<String, Access>? = null,
    val workspace: WorkspaceId,
    val type: FolderType,
) : Identifiable, Shareable
