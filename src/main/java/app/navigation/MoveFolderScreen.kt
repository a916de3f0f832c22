package app.navigation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.misato.form.userContextManager
import app.upload.folder.Close
import app.upload.folder.InitMove
import app.upload.folder.PrimaryFolderEvent
import app.upload.folder.SelectFolder
import app.upload.folder.UploadFolderSelectorViewModel
import app.util2.AppHelpers

/**
 * The move folder screen: the folder selector over the signed-in account's folders without
 * [folderId]; once the folder is moved, [onMoveComplete].
 */
@Composable
fun MoveFolderScreen(folderId: String, onMoveComplete: () -> Unit) {
    val viewModel = viewModel<UploadFolderSelectorViewModel>()
    val state by viewModel.uiState.collectAsState()
    val accountId = LocalContext.current.userContextManager.state.collectAsState().value.userId
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    LaunchedEffect(folderId, accountId) {
        if (accountId != null) viewModel.dispatch(InitMove(folderId, accountId))
    }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { if (it is Close) onMoveComplete() }
    }
    AppHelpers.drawFolderSelector(
        state,
        { back?.onBackPressed() },
        { viewModel.dispatch(SelectFolder(it)) },
        { viewModel.dispatch(PrimaryFolderEvent) },
        null,
    )
}
