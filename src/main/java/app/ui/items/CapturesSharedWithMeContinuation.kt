/*
 * Once the observed account is present, points the create-folder view model at a folder and at the
 * account's workspace, built from the account id and type. A null account leaves the view model
 * untouched.
 */
package app.ui.items

import ai.misato.schema.FolderInfo
import androidx.compose.runtime.State
import app.schema.RootFolderInfo
import app.schema.RootNode
import app.schema.UserAccount
import app.schema.WorkspaceId
import folder.details.CreateFolderViewModel
import kotlinx.coroutines.CoroutineScope

class CapturesSharedWithMeContinuation(
    val stateStore: State<*>,
    val viewModel: CreateFolderViewModel,
    val info: FolderInfo?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionTabs = LibraryScreens.TABS
        val value = this.stateStore.value as UserAccount?
        if (value != null) {
            val workspace = WorkspaceId(value.id, value.type)
            val defaultInfo = FolderInfo.Root(
                RootFolderInfo(value.rootFolderId, RootNode.INSTANCE),
            )
            // A folder passed in wins. Without one, the account's root folder is used, wrapped as
            // FolderInfo.Root.
            val resolved = this.info ?: defaultInfo
            this.viewModel.folder = resolved
            this.viewModel.workspaceSource = workspace
        }
    }
}
