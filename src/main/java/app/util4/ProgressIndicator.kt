/*
 * Draws the folder details screen straight from FolderDetailsUiState and reports every action
 * through the callbacks. It keeps no state of its own except the draft name while a rename is
 * open. While loading, only the header and a spinner show. Editing swaps the name row for a text
 * field whose draft reaches onEvent only on Save, as CommitName. The root folder never offers
 * rename, move or delete.
 */
package app.util4

import ai.misato.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import folder.details.CancelEditName
import folder.details.CommitName
import folder.details.EditName
import folder.details.FolderDetailsUiState
import folder.details.FolderEvent

/**
 * The folder details: back, the folder's name (a subfolder's can be renamed: [onEvent] gets
 * EditName, then CommitName or CancelEditName), its description, where it sits and how many
 * items it holds, its error, and for a subfolder move ([onMove]) and delete ([onDelete]).
 */
@Composable
fun showFolderDetails(
    state: FolderDetailsUiState,
    onBack: () -> Unit,
    onEvent: (FolderEvent) -> Unit,
    onMove: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.folder_details_title))
        }
        if (state.isLoading) {
            CircularProgressIndicator()
            // return@Column ends the column's content here, so the name, the details and the error
            // message all stay hidden until loading ends.
            return@Column
        }
        if (state.isEditingName) {
            // The draft is keyed on folderName: if the state's name changes while editing, the
            // typed text is replaced by the new name.
            var name by remember(state.folderName) { mutableStateOf(state.folderName) }
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.FolderName)) })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton({ onEvent(CancelEditName) }) { Text(stringResource(R.string.Cancel)) }
                // Save stays disabled while isSaving, so a second tap during a save sends nothing.
                // The draft is sent as typed, even when it is empty or unchanged.
                Button({ onEvent(CommitName(name)) }, enabled = !state.isSaving) { Text(stringResource(R.string.Save)) }
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name the rest of the row, which pushes the rename button to
                // the end.
                Text(state.folderName, Modifier.weight(1f))
                if (!state.isRoot) TextButton({ onEvent(EditName) }) { Text(stringResource(R.string.folder_details_rename)) }
            }
        }
        state.folderDescription?.let { Text(it) }
        Text(stringResource(R.string.folder_details_location) + ": " + state.parentFolder.displayName)
        // A null totalItems hides the line, while zero still shows it, ending in ": 0".
        state.totalItems?.let { Text(stringResource(R.string.folder_details_items) + ": " + it) }
        state.errorMessage?.let { Text(it) }
        if (!state.isRoot) {
            TextButton(onMove) { Text(stringResource(R.string.folder_details_move)) }
            TextButton(onDelete) { Text(stringResource(R.string.folder_details_delete)) }
        }
    }
}
