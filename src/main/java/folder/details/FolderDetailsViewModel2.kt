/*
 * Backs a folder details screen by loading item counts for one folder to build delete-confirmation
 * text, and by watching that folder again for each user id. Results go into the _uiState flow,
 * which is exposed read-only as state. The folder and the summary are kept in mutable fields.
 * FolderStateCollector writes into those fields and the error message, so it shares this state
 * with the view model. Events go out through events.
 */
package folder.details

import ai.misato.R
import ai.misato.user.UserContextManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TaggedWrapper
import app.folder.FolderFlowCache
import app.folder.LoadFolderCounts
import app.resources.StringResolver
import app.schema.SubFolder
import app.support.misc.TaggedHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderDetailsViewModel2(
    val resources: StringResolver,
    val repository: TaggedWrapper,
    val getFolderDetailsUseCase: FolderFlowCache,
    val userContextManager: UserContextManager,
    val dataStore: TaggedHolder,
) : ViewModel() {

    /**
     * Built from the counts in loadDeleteConfirmation and stays null until those counts have been
     * loaded.
     */
    var folderSummary: FolderSummary? = null
    /**
     * Set by FolderStateCollector when the observed flow yields a sub folder; null means none has
     * arrived yet.
     */
    var folder: SubFolder? = null
    /**
     * Holds the user id last seen by loadFolder, not a folder id.
     */
    var currentFolderId: String? = null

    /**
     * FolderStateCollector cancels whatever job is stored here once its first non-null value
     * arrives.
     */
    var loadJob: Job? = null

    val _uiState = MutableStateFlow(DeleteConfirmationUiState())
    val state: StateFlow<DeleteConfirmationUiState> = _uiState.asStateFlow()

    /**
     * One extra buffer slot lets one event be emitted without suspending while a subscriber is
     * still handling the previous one.
     */
    internal val _events = MutableSharedFlow<FolderEvent>(
        extraBufferCapacity = 1,
    )
    val events: SharedFlow<FolderEvent> = _events.asSharedFlow()


    /**
     * Starts the count load in viewModelScope so it runs alongside, then follows the user state
     * and suspends until that flow completes.
     */
    suspend fun loadFolder(folderId: String) {
        try {
            viewModelScope.launch {
                this@FolderDetailsViewModel2.loadDeleteConfirmation(folderId)
            }
        } catch (e: Exception) {
            // Launch failures are ignored
        }


        val usersFlow = userContextManager.state
            .mapLatest { user ->
                user.userId
            }
        // collectLatest cancels the folder observation for the previous user when a new user id
        // arrives, and each round uses a fresh collector so its found flag starts false.
        usersFlow.collectLatest { userId: String? ->
            this.currentFolderId = userId
            val collector = FolderStateCollector(this)
            getFolderDetailsUseCase.observeFolder(folderId)
                .collect(collector)

            // Reached after observeFolder completes; with no non-null value seen and no folder
            // stored, the screen gets the generic error message.
            if (collector.found == false && folder == null) {
                // Nothing usable was emitted for this folder
                _uiState.update {
                    it.copy(
                        errorMessage = resources.resolve(R.string.AnUnexpectedErrorOccurred)
                    )
                }
            }
        }
    }

    private suspend fun loadDeleteConfirmation(folderId: String) {
        // Counts load on the dispatcher held in dataStore.secondary, and withContext then resumes
        // on the calling context for the state update.
        val counts = withContext(dataStore.secondary as CoroutineDispatcher) {
            LoadFolderCounts(dataStore, folderId).invoke()
        }
        folderSummary = FolderSummary(folderId, counts.folderCount, counts.captureCount, counts.sceneCount)

        if (folderSummary != null) {
            _uiState.update { current ->
                // Derive description from emptiness
                val isEmpty = counts.folderCount <= 0 && counts.captureCount <= 0 && counts.sceneCount <= 0
                val description = if (isEmpty) {
                    resources.resolve(R.string.delete_confirmation_folder_description_empty)
                } else {
                    resources.resolve(R.string.delete_confirmation_folder_description)
                }

                // Adds one line per category with a positive count, singular for exactly 1: counts
                // of 1 folder, 3 captures and 0 scenes give a singular folder line and a plural
                // capture line, with no scene line.
                val bullets = ArrayList<String>().apply {
                    fun addBulletLine(count: Int, singularRes: Int, pluralRes: Int) {
                        if (count <= 0) return
                        val resId = if (count == 1) singularRes else pluralRes
                        // The count is passed as the format argument, so the number appears in the
                        // line.
                        add(resources.context.getString(resId, count))
                    }
                    addBulletLine(counts.folderCount, R.string.delete_confirmation_bullet_folder_singular, R.string.delete_confirmation_bullet_folder_plural)
                    addBulletLine(counts.captureCount, R.string.delete_confirmation_bullet_capture_singular, R.string.delete_confirmation_bullet_capture_plural)
                    addBulletLine(counts.sceneCount, R.string.delete_confirmation_bullet_scene_singular, R.string.delete_confirmation_bullet_scene_plural)
                }

                current.copy(
                    description = description,
                    bulletPoints = bullets
                )
            }
        }

    }
}
