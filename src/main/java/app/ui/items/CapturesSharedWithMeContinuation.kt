package app.ui.items

import ai.misato.schema.FolderInfo
import androidx.compose.runtime.MutableState
import app.schema.RootFolderInfo
import app.schema.RootNode
import app.schema.UserAccount
import app.schema.WorkspaceId
import folder.details.CreateFolderViewModel
import kotlinx.coroutines.CoroutineScope

class CapturesSharedWithMeContinuation(
    val stateStore: MutableState<Any?>,
    val viewModel: CreateFolderViewModel,
    val info: FolderInfo?,
) {
    /**
     * Does nothing while no account is stored; the view model keeps its previous folder and
     * workspace.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val sessionTabs = LibraryScreens.sessionTabs
        val value = this.stateStore.value as UserAccount?
        if (value != null) {
            val workspace = WorkspaceId(value.accountId, value.type)
            val defaultInfo = FolderInfo.Root(
                RootFolderInfo(value.rootFolderId, RootNode.DEFAULT),
            )
            // A folder given by the caller wins; otherwise the account's root folder with the
            // default root node is used.
            val resolved = this.info ?: defaultInfo
            this.viewModel.folder = resolved
            this.viewModel.workspaceSource = workspace
        }
    }
}
