/*
 * Drives the folder details screen. Intents arrive through onIntent, which starts loads, switches
 * edit modes and saves name or description edits, and the results are published as a StateFlow of
 * FolderDetailsUiState and a one-slot SharedFlow of FolderEvent. A load and a save each run as one
 * job held in a field, and a new request cancels the job already running. Editing is allowed only
 * while currentFolder is a Folder.Sub. resolveParentFolder turns a FolderInfo into the parent
 * entry shown on screen.
 */
package folder.details

import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import ai.misato.user.UserContextManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.capture.actions.CollectTask
import app.flow.FlowTask
import app.flow.ScopedTask
import app.folder.FolderFlowCache
import app.folder.UpdateFolderRequest
import app.react.bridge.MultiRoleDelegate
import app.schema.UnknownFolderInfo
import com.facebook.react.devsupport.G_2
import app.holder2.PathFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FolderDetailsViewModel(val getFolderDetailsUseCase: FolderFlowCache, private val folderRepository: MultiRoleDelegate, val userContextManager: UserContextManager, private val folderEditor: PathFormatter, private val remoteDataSource: G_2) : ViewModel() {

    /**
     * Starts with isLoading true and an unknown parent whose identifier is empty.
     */
    internal val _uiState = MutableStateFlow(FolderDetailsUiState(folderName = "", folderDescription = null, totalItems = null, parentFolder = ParentUnknown(identifier = ""), createdAt = null, modifiedAt = null, isLoading = true, isSaving = false, errorMessage = null, isEditingName = false, isEditingDescription = false, isRoot = false))
    val uiState: StateFlow<FolderDetailsUiState> = _uiState.asStateFlow()

    /**
     * An event emitted while nothing collects is dropped, and the one-slot buffer lets emit return
     * without waiting for a slow collector.
     */
    internal val _events = MutableSharedFlow<FolderEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<FolderEvent> = _events.asSharedFlow()

    /**
     * saveFolder reads both of these and refuses to save while the folder is not a Sub or the id
     * is null.
     */
    var currentFolderId: String? = null
    var currentFolder: Folder? = null
    var loadJob: Job? = null
    private var saveJob: Job? = null

    fun onIntent(event: FolderEvent) {
        when (event) {
            is Init -> {
                val folderId = event.folderId
                // Cancelling first stops an earlier, slower load from writing its folder over the
                // newly requested one.
                loadJob?.cancel(null)
                // Clears the error and both edit modes so that nothing from the previous folder
                // carries over.
                _uiState.update { currentState -> currentState.copy(isLoading = true, errorMessage = null, isSaving = false, isEditingName = false, isEditingDescription = false) }
                loadJob = viewModelScope.launch(block = ScopedTask(this, folderId, null, 13))
            }
            EditName -> {
                // A root folder, or a null folder before loading, cannot be edited, so the intent
                // is ignored.
                if (currentFolder is Folder.Sub) {
                    _uiState.update { it.copy(isEditingName = true) }
                }
            }
            EditDescription -> {
                if (currentFolder is Folder.Sub) {
                    _uiState.update { it.copy(isEditingDescription = true) }
                }
            }
            is CommitName -> {
                // The current description is resent unchanged, so only the name differs, and field
                // records which edit was saved.
                saveFolder(event.name, _uiState.value.folderDescription, SavedField.Name)
            }
            is CommitDescription -> {
                // A blank entry such as "   " is sent as null rather than as spaces.
                val desc = if (event.description.isBlank()) null else event.description
                saveFolder(_uiState.value.folderName, desc, SavedField.Description)
            }
            CancelEditName -> {
                _uiState.update { it.copy(isEditingName = false) }
            }
            CancelEditDescription -> {
                _uiState.update { it.copy(isEditingDescription = false) }
            }
            // Outcomes that the folder view models send, not intents.
            FolderRefreshEvent, FolderDeleteEvent -> Unit
        }
    }

    /**
     * Maps the folder's placement to the parent shown in the details view: the workspace for a
     * root, the parent's name and path for a subfolder, the raw id otherwise.
     */
    suspend fun resolveParentFolder(folderInfo: FolderInfo, name: String?, description: String?): FolderLoadResult {
        // For example, a Sub whose namePath is "Work/Projects/Q3" becomes ParentSub("Q3",
        // "Work/Projects/Q3").
        return when (folderInfo) {
            is FolderInfo.Root -> {
                // Falls back to a locally formatted name when the workspace lookup fails
                val workspaceName = try {
                    remoteDataSource.o()
                } catch (e: Throwable) {
                    // The fallback receives the name, the description and the root's id, in that
                    // order.
                    val newId = folderInfo.value.id
                    folderEditor.firstNonEmpty(name, description, newId)
                }
                ParentRoot(workspaceName = workspaceName)
            }
            is FolderInfo.Sub -> {
                val sub = folderInfo.value
                // A path without '/' gives the whole path as the name.
                ParentSub(name = sub.namePath.substringAfterLast('/'), breadcrumb = sub.namePath)
            }
            is UnknownFolderInfo -> {
                // Reads the raw "id" entry, and a missing entry becomes an empty identifier.
                val id = folderInfo.value["id"]
                ParentUnknown(identifier = id?.toString() ?: "")
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Name and description are always sent together. Each guard below leaves both edit modes and
     * sets an error instead of saving.
     */
    private fun saveFolder(name: String?, description: String?, field: SavedField) {
        val folder = currentFolder
        val folderId = currentFolderId
        if (folder !is Folder.Sub) {
            _uiState.update { it.copy(isEditingName = false, isEditingDescription = false, errorMessage = "Cannot edit root folders", isSaving = false) }
            return
        }
        if (folderId == null) {
            _uiState.update { it.copy(isEditingName = false, isEditingDescription = false, errorMessage = "Unable to load folder", isSaving = false) }
            return
        }
        // Only one save runs at a time, so a newer commit cancels an unfinished older one.
        saveJob?.cancel(null)
        _uiState.update { it.copy(isSaving = true, errorMessage = null) }
        // Carries the folder's own id, the new texts, the loaded folder value and currentFolderId.
        val folderForSave = UpdateFolderRequest(
            folder.value.id,
            name,
            description,
            folder.value,
            folderId
        )
        // flowOn moves only the request flow onto Default, while onEach and catch run in
        // viewModelScope's context.
        val collectScope = Dispatchers.Default
        val flow = FlowTask(folderForSave, folderRepository, null, 1)
        // catch sees failures from every step above it, onEach included, and launchIn returns the
        // Job kept for cancelling.
        saveJob = kotlinx.coroutines.flow.flow(flow).flowOn(collectScope).onEach(CollectTask(this, field, null, 1)).catch(AuthResult(this, null, 0)).launchIn(viewModelScope)
    }

    companion object

}
