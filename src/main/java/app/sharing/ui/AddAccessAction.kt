package app.sharing.ui

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import kotlinx.coroutines.launch
import app.ui.items.SuspendTask
import app.schema.AccessLevel
import client.FlowSink
import app.firebase.FirebaseClient
import app.upload.UploadMode
import app.bridge.BridgeLambda

class AddAccessAction(
    val onStart: () -> Unit,
    val onLoadingChanged: (Boolean) -> Unit,
    val repository: ShareViewModel,
    val onDone: () -> Unit,
    val onError: (Throwable) -> Unit,
    val session: FlowSink,
    val target: EditorHost,
    val navigation: NavigationContext
) : (String, AccessLevel?) -> Unit {

    /**
     * p1 is a member id. A null p2 means that member's access is removed.
     */
    override fun invoke(p1: String, p2: AccessLevel?) {
        this.onStart()
        this.onLoadingChanged(true)
        val onLoaded: (Boolean) -> Unit = { this.onLoadingChanged(it) }
        // The request is launched on the repository scope and is not awaited. The self-removal
        // handling below runs immediately, whether or not the request succeeds.
        this.repository.scope.launch(
            block = SuspendTask(this.repository, p1, p2, this.onDone, this.onError, onLoaded, null, 3)
        )
        // The current user removed their own access.
        if (p1 == (this.session as FirebaseClient).user.id && p2 == null) {
            val editor = this.target
            if (editor is CaptureEditor) {
                // After the user removes their own access, an open capture editor discards the
                // capture in the soft mode (BridgeLambda kind 23) on its own scope.
                BridgeLambda(editor, UploadMode.Soft, null, 23).invoke(editor.scope)
            }
            // Lets the sheet be dismissed once the user has removed their own access.
            this.navigation.setDismissible(true)
        }
    }
}
