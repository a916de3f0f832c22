/*
 * Holds the create-folder form state in a StateFlow and announces a finished creation as a
 * one-time event that carries the new folder id. Screens read uiStateFlow and eventsFlow, and
 * onFolderCreated updates the state before it emits the event.
 */
package folder.details

import ai.misato.schema.FolderInfo
import androidx.lifecycle.ViewModel
import app.bridge3.WrappedAdapter
import app.schema.WorkspaceId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CreateFolderViewModel(val repository: WrappedAdapter) : ViewModel() {

    /**
     * Mutable and public, while uiStateFlow is a read-only view of this same flow.
     */
    val uiState: MutableStateFlow<CreateFolderUiState> = MutableStateFlow(CreateFolderUiState())
    @JvmField val uiStateFlow: StateFlow<CreateFolderUiState> = uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost, and the one-slot buffer
     * lets emit return without waiting for a slow collector.
     */
    internal val events: MutableSharedFlow<FolderCreatedEvent> = MutableSharedFlow(extraBufferCapacity = 1)
    val eventsFlow: SharedFlow<FolderCreatedEvent> = events.asSharedFlow()

    var workspaceSource: WorkspaceId? = null
    var folder: FolderInfo? = null

    /** The folder [folderId] is made: loading ends and the screen is told. */
    suspend fun onFolderCreated(folderId: String) {
        uiState.update { it.copy(isLoading = false) }
        events.emit(FolderCreatedEvent(folderId))
    }

    companion object

}
