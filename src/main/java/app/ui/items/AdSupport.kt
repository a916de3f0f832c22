package app.ui.items

import ai.misato.user.UserContextManager
import androidx.lifecycle.viewModelScope
import app.bridge3.WrappedAdapter
import app.firebase.FirebaseClient
import app.misato.form.asUserContext
import folder.details.CreateFolderViewModel
import folder.details.FolderCreatedEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Actions of the folder screens, picked by [kind]: 0 creates the folder of the create-folder form
 * (its name, "Untitled Folder" when blank, and description, in the parent folder and workspace the
 * screen was opened with) through the signed-in user's backend, then reports it created; a failure
 * becomes the form's error.
 */
class AdSupport(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = target as CreateFolderViewModel
        viewModel.viewModelScope.launch {
            viewModel.uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                val workspace = checkNotNull(viewModel.workspaceSource) { "Workspace must be initialized" }
                val parent = checkNotNull(viewModel.folder) { "Parent folder must be initialized" }
                var manager: Any? = viewModel.repository.target
                while (manager is WrappedAdapter) manager = manager.target
                val client = (manager as UserContextManager).state.value.asUserContext()?.firebaseClient?.value as FirebaseClient
                val state = viewModel.uiState.value
                val id = UUID.randomUUID().toString()
                client.createFolder(id, state.name.trim().ifBlank { "Untitled Folder" }, state.description.ifBlank { null }, parent, workspace)
                viewModel.uiState.update { it.copy(isLoading = false) }
                viewModel.events.emit(FolderCreatedEvent(id))
            } catch (e: Exception) {
                viewModel.uiState.update { it.copy(isLoading = false, errorMessage = e.message ?: "Failed to create folder") }
            }
        }
        return Unit
    }
}
