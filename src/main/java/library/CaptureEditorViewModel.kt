/*
 * A view model whose state holds the upload folder's name and whether the folder selector shows.
 * init starts a CoroutineStateMachine of kind 8 on viewModelScope, onRbacFoldersChanged sets the
 * selector flag, and load sets the folder name from workspace.o().
 */
package library

import ai.misato.library.CaptureEditor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editor.CaptureEditorDeps
import app.jobs.CoroutineStateMachine
import app.renrevel.RenreVel
import com.facebook.react.devsupport.G_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The photo draft's upload options: the folder it uploads to, and whether the folder selector shows. */
class CaptureEditorViewModel(val workspace: G_2, val features: RenreVel, val deps: CaptureEditorDeps) : ViewModel() {
    /**
     * Starts with an empty name and the selector hidden.
     */
    private val mutableState = MutableStateFlow(PhotoDraftUiState("", false))
    val state: StateFlow<PhotoDraftUiState> = mutableState.asStateFlow()

    init {
        // The selector shows only while the RBAC folders gate is on.
        viewModelScope.launch(block = CoroutineStateMachine(this, null, 8))
    }

    fun onRbacFoldersChanged(enabled: Boolean) {
        mutableState.update { it.copy(shouldDisplayUploadFolderSelector = enabled) }
    }

    /** A draft uploads to the workspace's root folder: names it for [editor]; unchanged while nobody is signed in. */
    suspend fun load(editor: CaptureEditor) {
        // editor is not read; only workspace.o() decides the name.
        val name = try {
            workspace.o()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still cancels. It must be caught
            // before Exception, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            // Any other failure leaves the current name as it is.
            return
        }
        mutableState.update { it.copy(uploadFolderName = name) }
    }
}
