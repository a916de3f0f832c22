package folder.details

import ai.misato.schema.FolderInfo
import androidx.lifecycle.ViewModel
import app.bridge3.WrappedAdapter
import app.schema.WorkspaceInfo
import streams.AuthStateFlow
import streams.FlowBuilders
import streams.MutableEventFlow
import streams.MutableStateHolder
import streams.ReadOnlyStateHolder

class CreateFolderViewModel(val repository: WrappedAdapter) : ViewModel() {

    /**
     * Starts empty and idle, with no error, from the defaults of CreateFolderUiState.
     */
    private val uiState: MutableStateHolder<CreateFolderUiState> = FlowBuilders.mutableStateFlow(CreateFolderUiState())
    val uiStateFlow: ReadOnlyStateHolder<CreateFolderUiState> = FlowBuilders.asStateFlow(uiState)

    /**
     * One buffered slot lets a creation event be emitted without a collector attached yet.
     */
    private val events: MutableEventFlow<FolderCreatedEvent> = FlowBuilders.sharedFlow(extraBufferCapacity = 1)
    val eventsFlow: AuthStateFlow<FolderCreatedEvent> = AuthStateFlow(events, null)

    /**
     * Both targets start null and are assigned after construction.
     */
    var workspaceSource: WorkspaceInfo? = null
    var folder: FolderInfo? = null

    companion object

}
