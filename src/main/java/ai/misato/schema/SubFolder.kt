/*
 * Describes a sub folder as a serializable data record: who created and last updated it, its
 * visibility, its sharing at several levels (direct, invited, inherited, team), and the workspace,
 * parent folder and name it belongs to. Optional fields default to null, so serialized data may
 * leave them out. The secondary constructor builds a new record from the caller's core values and
 * fills in the rest with fixed values.
 */
package ai.misato.schema

import T.AccessControlled
import T.CreatedPlatform
import T.CurrentPlatform
import T.DefaultVisibility
import T.FolderObjectType
import T.Identifiable
import T.ObjectType
import T.Visibility
import kotlinx.serialization.Serializable

/**
 * The secondary constructor sets accountsShared and inheritedAccountsShared to empty maps, but
 * leaves teamAccess and teamAccountsShared null, so code that reads these maps must handle both
 * empty and null. Its parameters have no defaults, so callers must pass access, invitedEmails,
 * inheritedAccess and description even when they are null.
 */
@Serializable
data class SubFolder(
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
    val type: ObjectType,
    val folder: FolderInfo,
    val name: String,
    val description: String? = null,
) : Identifiable, AccessControlled {

    // Creates a sub folder on this platform with default visibility and no shared accounts.
    constructor(
        id: String,
        createdAt: Double,
        createdBy: UserTrackingInfo,
        updatedAt: Double,
        updatedBy: UserTrackingInfo,
        account: PublicProfileInfo,
        access: Access?,
        invitedEmails: SharedAccess?,
        inheritedAccess: InheritedAccess?,
        workspace: WorkspaceId,
        folder: FolderInfo,
        name: String,
        description: String?,
    ) : this(
        id = id,
        createdAt = createdAt,
        createdBy = createdBy,
        createdOnPlatform = CurrentPlatform,
        updatedAt = updatedAt,
        updatedBy = updatedBy,
        account = account,
        visibility = DefaultVisibility,
        publishedAt = null,
        access = access,
        accountsShared = emptyMap(),
        invitedEmails = invitedEmails,
        inheritedAccess = inheritedAccess,
        inheritedAccountsShared = emptyMap(),
        teamAccess = null,
        teamAccountsShared = null,
        workspace = workspace,
        type = FolderObjectType,
        folder = folder,
        name = name,
        description = description,
    )
}
