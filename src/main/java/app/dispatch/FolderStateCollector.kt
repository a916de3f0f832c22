/*
 * Routes each value emitted to this single FlowCollector by caseId to one receiver held in target,
 * casting the value and the target to the types that case expects. Cases 3 and 4 drive the folder
 * details view models: delete results clear isDeleting and then either emit a delete event or
 * store a localized error, and refresh pairs rebuild the folder UI state. Other cases copy values
 * into an upload editor, a boolean state flow, a units setting, a content cache or a location
 * fetcher. A caseId paired with the wrong target or value type fails at the cast.
 */
package app.dispatch

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.library.PhotoSessionUploadTask
import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import ai.misato.user.ContentCache
import android.util.Log
import app.folder.FolderDeleteEventType
import app.folder.FolderDeleteNotFound
import app.folder.FolderDeletePermissionDenied
import app.folder.FolderDeleteSuccess
import app.folder.FolderDeleteUnknownError
import app.folder.FolderDeleteValidationError
import app.folders.displayName
import app.location.LocationFetcher
import app.misato.overlay.UserSettings as PreferencesViewModel
import app.schema.RootFolderInfo
import app.schema.UnknownFolderInfo
import app.schema.UserAccount
import folder.details.FolderDeleteEvent
import folder.details.FolderDetailsViewModel
import folder.details.FolderDetailsViewModel2
import folder.details.FolderRefreshEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * caseId is fixed at construction and picks both the cast of target and the handling of every
 * value, so one instance serves one kind of receiver; any other caseId throws
 * IllegalStateException.
 */
class FolderStateCollector(@JvmField val target: Any, @JvmField val caseId: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            3 -> {
                val event = value as FolderDeleteEventType
                val self = target as FolderDetailsViewModel2
                when (event) {
                    // Success clears isDeleting before emitting FolderDeleteEvent, so collectors
                    // of the event already see the flag cleared.
                    FolderDeleteSuccess -> {
                        self._uiState.update { it.copy(isDeleting = false) }
                        self._events.emit(FolderDeleteEvent)
                    }
                    // The failure branches differ only in which string resource becomes
                    // errorMessage; each one clears isDeleting and emits no event.
                    FolderDeletePermissionDenied -> {
                        val msg = self.resources.resolve(R.string.folder_delete_permission_denied)
                        self._uiState.update { it.copy(isDeleting = false, errorMessage = msg) }
                    }
                    FolderDeleteNotFound -> {
                        val msg = self.resources.resolve(R.string.folder_delete_not_found)
                        self._uiState.update { it.copy(isDeleting = false, errorMessage = msg) }
                    }
                    FolderDeleteValidationError -> {
                        val msg = self.resources.resolve(R.string.folder_delete_validation_error)
                        self._uiState.update { it.copy(isDeleting = false, errorMessage = msg) }
                    }
                    is FolderDeleteUnknownError -> {
                        val msg = self.resources.resolve(R.string.AnUnexpectedErrorOccurred)
                        self._uiState.update { it.copy(isDeleting = false, errorMessage = msg) }
                    }
                }
            }
            4 -> refreshFolderState(value as Pair<UserAccount, Folder?>)
            6 -> {
                val task = value as PhotoSessionUploadTask?
                val self = target as CaptureEditor
                // The task is assigned before refreshUploadState, so the refresh reads the new
                // task; a null task is stored too.
                self.uploadTask = task
                self.refreshUploadState()
            }
            10 -> {
                val flag = value as Boolean
                val flow = target as MutableStateFlow<Boolean>
                flow.value = flag
            }
            13 -> {
                val user = value as UserAccount
                val self = target as PreferencesViewModel
                val regionalRating = self.displayUnits
                val units = user.linearUnits
                if (units != null) {
                    // A value is written only when the user's units are non-null and differ from
                    // the current ones: current A and user B writes B, while both A writes
                    // nothing.
                    val newUnits = if (units == regionalRating.value) null else units
                    if (newUnits != null) regionalRating.value = newUnits
                }
            }
            17 -> {
                val recentFiles = value as List<*>?
                val self = target as ContentCache
                val state = self.state
                val tag = self.name
                // A null list resets the cache, but only when state is non-null, so repeated nulls
                // do nothing. Under the lock each entry is published null and then the map is
                // cleared. State is set to null only after the lock is released.
                if (recentFiles == null) {
                    if (tag != null) Log.i(tag, "reset")
                    // clear
                    if (state.value != null) {
                        synchronized(self) {
                            self.loaded = false
                            val entries = self.entries
                            entries.values.forEach { it.publish(null) }
                            entries.clear()
                        }
                        state.value = null
                    }
                } else {
                    if (tag != null) Log.i(tag, "refresh, ${recentFiles.size} changes")
                    // applyChanges runs while holding the cache's monitor. A null result leaves
                    // state unchanged; any other result replaces it.
                    val block = { self.applyChanges(recentFiles) }
                    val result = synchronized(self) {
                        block()
                    }
                    if (result != null) {
                        state.value = result
                    }
                }
            }
            20 -> {
                val account = value as UserAccount
                (target as LocationFetcher).cachedData = account
            }
            // The other cases wait in FolderStateCollectorPending.kt until their classes are in the build.
            else -> throw IllegalStateException("FolderStateCollector case $caseId is not in the build")
        }
    }

    /**
     * A null folder only emits FolderRefreshEvent and leaves currentFolder and the UI state
     * untouched. Otherwise the folder is stored and its info is derived: a root is wrapped as
     * FolderInfo.Root, a sub uses its own folder, and anything else falls back to
     * UnknownFolderInfo. A single state update then sets the name, description, parent and
     * timestamps, clears errorMessage, and resets the loading, saving and editing flags.
     */
    suspend fun refreshFolderState(pair: Pair<UserAccount, Folder?>) {
        val self = target as FolderDetailsViewModel
        val user = pair.first
        val folder = pair.second
        if (folder == null) {
            self._events.emit(FolderRefreshEvent)
            return
        }
        self.currentFolder = folder
        val info = when (folder) {
            is Folder.Root -> FolderInfo.Root(RootFolderInfo(folder.value.id, folder.value.type))
            is Folder.Sub -> folder.value.folder
            else -> null
        }
        val effectiveInfo = info ?: UnknownFolderInfo(emptyMap())
        val parentFolderUi = self.resolveParentFolder(effectiveInfo, user.displayName, user.username)
        self._uiState.update { state ->
            state.copy(
                folderName = displayName(folder, user.displayName, user.username),
                folderDescription = when (folder) {
                    is Folder.Root -> null
                    is Folder.Sub -> folder.value.description
                    else -> null
                },
                parentFolder = parentFolderUi,
                createdAt = when (folder) {
                    is Folder.Root -> folder.value.createdAt.toLong()
                    is Folder.Sub -> folder.value.createdAt.toLong()
                    else -> 0L
                },
                modifiedAt = when (folder) {
                    is Folder.Root -> folder.value.updatedAt.toLong()
                    is Folder.Sub -> folder.value.updatedAt.toLong()
                    else -> 0L
                },
                isLoading = false,
                isSaving = false,
                errorMessage = null,
                isEditingName = false,
                isEditingDescription = false,
                isRoot = folder is Folder.Root
            )
        }
    }
}
