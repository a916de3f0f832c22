/*
 * Drives a folder picker that either files a capture into a folder or moves one folder into
 * another. dispatch routes each action, and setSource must run before confirming, because it
 * stores the source, resets the selection and starts collecting the folder list. The confirm and
 * create branches read that stored source and return early without it. Ongoing results reach the
 * screen through uiState, while one-off Close events go out through eventFlow.
 */
package app.upload.folder

import ai.misato.user.UserContextManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.react.devsupport.G_2
import config.ClientConfig
import extensions.toLoadable
import app.misato.folders.FolderRepository
import app.misato.folders.createFolder
import app.misato.folders.getFolders
import app.misato.folders.moveFolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.config.PlanLoading
import upload.UploadUseCase
import app.folder.FolderFlowCache

class UploadFolderSelectorViewModel(
    private val repository: FolderRepository,
    private val uploadUseCase: UploadUseCase,
    private val getFolderDetailsUseCase: FolderFlowCache,
    private val dispatchers: ClientConfig,
    private val userContextManager: UserContextManager,
    private val devSettings: G_2,
) : ViewModel() {

    /**
     * Starts with the list loading, nothing selected and no upload or move in progress.
     */
    internal val uiStateFlow = MutableStateFlow(UploadFolderSelectorUiState(PlanLoading, null, null, null, false, null, false, null))
    val uiState = uiStateFlow.asStateFlow()
    /**
     * With no replay, a Close emitted while nothing collects is dropped; the one-slot buffer lets
     * emit return without waiting on a slow collector.
     */
    private val events = MutableSharedFlow<FlowEvent>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    /**
     * Null until setSource runs; the confirm and create branches do nothing while it is null.
     */
    private var source: UploadSource? = null
    private var foldersJob: Job? = null

    fun setSource(source: UploadSource) {
        // Data-class equality makes a repeat of an equal source a no-op, so the list is not
        // reloaded and the user's pick survives; two MoveFolder("a", "f1") values count as equal.
        if (this.source == source) return
        this.source = source
        val initialFolder = source.folderInfo
        // The selected info is preset to the source's folder, so confirming works without a pick
        // whenever the source already has a folder.
        uiStateFlow.update {
            it.copy(
                selectedFolderId = null,
                selectedFolderInfo = initialFolder,
                initialFolderInfo = initialFolder,
                isUpdating = false,
                updateError = null,
            )
        }

        // Stops the previous account's list so it cannot overwrite the state after the source
        // changes.
        foldersJob?.cancel()

        val accountId = source.accountId
        // Filters out excluded ids, so folders f1 and f2 with exclude set {f1} yield only f2;
        // mapLatest drops a stale filter when a newer list arrives, and an error that reaches
        // catch ends collection without touching state.
        foldersJob = repository.getFolders(accountId)
            .mapLatest { folders -> folders.filterNot { it.id in source.excludeFolderIds } }
            .toLoadable()
            .catch { }
            .onEach { loadable ->
                uiStateFlow.update { it.copy(foldersLoadable = loadable) }
            }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: UploadFolderAction) {
        when (action) {
            is InitSource -> {
                setSource(action.source)
            }

            is SelectFolder -> {
                uiStateFlow.update {
                    it.copy(
                        selectedFolderId = action.folder.id,
                        selectedFolderInfo = action.folder.folderInfo,
                        updateError = null,
                    )
                }
            }

            is InitMove -> {
                // Built with defaults, so nothing is preselected and the folder being moved is
                // hidden from its own targets.
                setSource(MoveFolder(action.accountId, action.folderId))
            }

            PrimaryFolderEvent -> {
                // Confirming needs both a source and a selected folder; otherwise the action is
                // ignored.
                val currentSource = source ?: return
                val selectedFolder = uiState.value.selectedFolderInfo ?: return
                when (currentSource) {
                    is CaptureUpload -> {
                        val editor = currentSource.editor
                        uiStateFlow.update {
                            it.copy(isUpdating = true, updateError = null)
                        }
                        // Each emission from the upload flow clears the progress flag and sends
                        // Close, so a flow that emits twice sends Close twice; errors go to
                        // updateError.
                        uploadUseCase(editor, selectedFolder)
                            .onEach {
                                uiStateFlow.update { it.copy(isUpdating = false) }
                                events.emit(Close(selectedFolder))
                            }
                            .catch { error ->
                                uiStateFlow.update { state ->
                                    state.copy(
                                        isUpdating = false,
                                        updateError = error,
                                    )
                                }
                            }
                            .launchIn(viewModelScope)
                    }

                    is MoveFolder -> {
                        viewModelScope.launch {
                            uiStateFlow.update {
                                it.copy(
                                    isMoving = true,
                                    moveError = null,
                                )
                            }
                            // Any thrown failure lands in onFailure, where only its message is
                            // kept in moveError.
                            runCatching { repository.moveFolder(currentSource.sourceFolderId, selectedFolder) }
                                .onSuccess {
                                    uiStateFlow.update { it.copy(isMoving = false, moveError = null) }
                                    events.emit(Close(selectedFolder))
                                }
                                .onFailure { error ->
                                    uiStateFlow.update {
                                        it.copy(
                                            isMoving = false,
                                            moveError = error.message,
                                        )
                                    }
                                }
                        }
                    }
                }
            }

            SecondaryFolderEvent -> {
                viewModelScope.launch {
                    val accountId = source?.accountId ?: return@launch
                    // Creates a folder in the source's account; success changes no state here, and
                    // failure is reported through updateError.
                    runCatching { repository.createFolder(accountId) }
                        .onFailure { error ->
                            uiStateFlow.update { state ->
                                state.copy(
                                    updateError = error,
                                    isUpdating = false,
                                )
                            }
                        }
                }
            }
        }
    }
}
