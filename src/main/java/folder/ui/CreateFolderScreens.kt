/*
 * Draws the create-folder form from a CreateFolderUiState: two full-width text fields, an optional
 * error line and a button row. It holds no state of its own, so every edit, create and cancel goes
 * to the caller's lambdas, and the form redraws from the new state they produce.
 */
package folder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.misato.R
import folder.details.CreateFolderUiState

/**
 * The create-folder form: the folder's name and description, its error, and create / cancel
 * (create is off while the folder is being created).
 */
@Composable
fun createFolderScreen(
    state: CreateFolderUiState,
    onNameChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onCreate: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier?,
) {
    // A null modifier falls back to the plain Modifier. Full width and 16 dp padding are always
    // added, with 12 dp between rows.
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.NewFolder))
        OutlinedTextField(state.name, onNameChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.FolderName)) })
        OutlinedTextField(state.description, onDescriptionChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.FolderDescription)) })
        // The error line appears only when errorMessage is non-null.
        state.errorMessage?.let { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onCancel) { Text(stringResource(R.string.Cancel)) }
            // Only Create is disabled while loading; Cancel stays clickable.
            Button(onCreate, enabled = !state.isLoading) { Text(stringResource(R.string.Create)) }
        }
    }
}
