/*
 * Runs the folder details screen over two view models: one loads and edits the folder, the other
 * prepares its deletion and emits the event that closes the screen. Taps reach view model methods
 * through bound dispatcher objects. A local flag shows the delete confirmation dialog, whose text
 * field and button feed the second view model. Every close makes the navigation dismissible again
 * before calling onClose.
 */
package app.navigation

import ai.misato.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.capture.actions.ActionThunk
import app.dispatch.ActionDispatcher
import app.dispatch.ViewCallbackDispatcher
import app.util4.showFolderDetails
import folder.details.FolderDeleteEvent
import folder.details.FolderDetailsViewModel
import folder.details.FolderDetailsViewModel2
import folder.details.Init

/**
 * The folder details screen of [folderId] over FolderDetailsViewModel (rename), with the delete
 * confirmation of FolderDetailsViewModel2 and move folder; it closes on back or once the folder is
 * deleted, then [onClose].
 */
@Composable
fun FolderDetailsScreen(folderId: String, onClose: () -> Unit) {
    // Both view models come from the nearest view model store owner, so they outlive
    // recomposition.
    val details = viewModel<FolderDetailsViewModel>()
    val delete = viewModel<FolderDetailsViewModel2>()
    val state by details.uiState.collectAsState()
    val confirmation by delete.state.collectAsState()
    val navigation = currentNavigationContext()
    // Local composable state, so the dialog starts hidden each time the screen enters composition.
    var confirming by remember { mutableStateOf(false) }
    // Used both for back and after deletion, so dismissal is always restored before onClose runs.
    val close = { navigation.setDismissible(true); onClose() }
    // The two load effects restart when folderId changes, so both view models load the new folder.
    LaunchedEffect(folderId) { details.onIntent(Init(folderId)) }
    LaunchedEffect(folderId) { delete.loadFolder(folderId) }
    // The collector is keyed on the delete view model and runs while the screen is shown; only
    // FolderDeleteEvent closes the screen.
    LaunchedEffect(delete) { delete.events.collect { if (it == FolderDeleteEvent) close() } }
    // Binds taps to details.onIntent and is remembered per view model, so recompositions pass on
    // the same object.
    val onEvent = remember(details) { ViewCallbackDispatcher(1, details, FolderDetailsViewModel::class.java, "onIntent", "onIntent(Lfolder/details/FolderEvent;)V", 0, 4) }
    // The action built from ActionThunk kind 0 captures navigation, folderId and onClose, and is
    // rebuilt only when navigation or the folder changes. The delete request only opens the
    // dialog.
    showFolderDetails(
        state,
        close,
        { onEvent(it) },
        remember(navigation, folderId) { { ActionThunk(navigation, folderId, onClose, 0).invoke(); Unit } },
        { confirming = true },
        null,
    )
    // While the dialog is shown, two more bound dispatchers route the text field and confirm
    // button to the delete view model.
    if (confirming) {
        val onText = remember(delete) { ViewCallbackDispatcher(1, delete, FolderDetailsViewModel2::class.java, "onTextChanged", "onTextChanged(Ljava/lang/String;)V", 0, 3) }
        val onConfirm = remember(delete) { ActionDispatcher(0, delete, FolderDetailsViewModel2::class.java, "onConfirmDelete", "onConfirmDelete()V", 0, 3) }
        // Outside taps and Cancel only hide the dialog; the typed text stays in the view model.
        // Confirm is enabled only while the state allows it and no delete is running, so a second
        // tap cannot start another delete.
        AlertDialog(
            onDismissRequest = { confirming = false },
            title = { Text(stringResource(R.string.folder_details_delete)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(confirmation.description)
                    // One bulleted line per bullet point; an empty list shows none.
                    confirmation.bulletPoints.forEach { Text("• $it") }
                    OutlinedTextField(confirmation.textFieldValue, { onText(it) }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.folder_details_delete_hint)) })
                    // An error line appears only while the state holds a message.
                    confirmation.errorMessage?.let { Text(it) }
                }
            },
            confirmButton = {
                Button({ onConfirm() }, enabled = confirmation.isConfirmEnabled && !confirmation.isDeleting) { Text(stringResource(R.string.folder_details_delete)) }
            },
            dismissButton = { TextButton({ confirming = false }) { Text(stringResource(R.string.Cancel)) } },
        )
    }
}
