/*
 * Shows the folder selector for moving a folder. MoveFolderScreen reads the signed-in account id
 * and builds the start action from it. FolderSelectorScreen dispatches that action to the
 * selector's view model, draws its state and calls back once the view model emits Close.
 */
package app.navigation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.capture.actions.ActionLambda2
import app.misato.form.userContextManager
import app.upload.folder.Close
import app.upload.folder.InitMove
import app.upload.folder.SelectFolder
import app.upload.folder.UploadFolderAction
import app.upload.folder.UploadFolderSelectorViewModel
import app.util2.AppHelpers

/**
 * The move folder screen: the folder selector over the signed-in account's folders without
 * [folderId]; once the folder is moved, [onMoveComplete].
 */
@Composable
fun MoveFolderScreen(folderId: String, onMoveComplete: () -> Unit) {
    // While no account id is known the init is null, so the selector shows without being started.
    // Once the id arrives, the changed init restarts the effect and dispatches it.
    val accountId = LocalContext.current.userContextManager.state.collectAsState().value.userId
    FolderSelectorScreen(accountId?.let { InitMove(folderId, it) }, onMoveComplete)
}

/** The folder selector started with [init] (once known); [onClose] once its view model closes. */
@Composable
private fun FolderSelectorScreen(init: UploadFolderAction?, onClose: () -> Unit) {
    val viewModel = viewModel<UploadFolderSelectorViewModel>()
    val state by viewModel.uiState.collectAsState()
    // Back goes through the activity's back dispatcher; with no dispatcher owner, the back tap
    // does nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val select = remember(viewModel) { ActionLambda2(viewModel, 0) }
    LaunchedEffect(init) {
        if (init != null) viewModel.dispatch(init)
    }
    LaunchedEffect(viewModel) {
        // Only Close ends the screen; other events are ignored.
        viewModel.eventFlow.collect { if (it is Close) onClose() }
    }
    // Folder taps dispatch SelectFolder with the tapped folder. The other action runs
    // ActionLambda2 kind 0 on the view model.
    AppHelpers.drawFolderSelector(
        state,
        { back?.onBackPressed() },
        { viewModel.dispatch(SelectFolder(it)) },
        { select() },
        null,
    )
}
