/*
 * Turns a bound function reference into a no-argument action, with the behavior picked by kind: 3
 * confirms on a folder details view model, 7 unpublishes through a publish manager, and 12 makes a
 * navigation context visible. Each branch casts the bound receiver, so kind must match the
 * receiver's type or a ClassCastException is thrown, and an unknown kind throws
 * IllegalStateException.
 */
package app.dispatch

import ai.misato.navigation.NavigationContext
import app.sharing.ui.PublishEventHandler
import app.sharing.ui.PublishManager
import folder.details.FolderDetailsViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/** Function reference that calls one of several methods on its bound receiver, selected by [kind]. */
class ActionDispatcher(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                val receiver = this.receiver as FolderDetailsViewModel2
                val uiState = receiver._uiState
                // Runs only while confirm is enabled and no delete is in progress, so a repeated
                // invocation starts no second task.
                if (uiState.value.isConfirmEnabled && !uiState.value.isDeleting) {
                    val folder = receiver.folder
                    val folderId = receiver.currentFolderId
                    if (folder != null && folderId != null) {
                        // The task runs in viewModelScope, so it is cancelled when the view model
                        // is cleared.
                        receiver.viewModelScope.launch(block = CaptureSyncTask(receiver, folder, folderId, null, 13))
                    } else {
                        var instance: folder.details.DeleteConfirmationUiState
                        var value: folder.details.DeleteConfirmationUiState
                        // Without a folder or id, this loop sets the error message with
                        // compareAndSet. If the state changes concurrently, it is read again and
                        // retried instead of being overwritten.
                        do {
                            instance = uiState.value
                            value = instance.copy(isDeleting = false, errorMessage = receiver.resources.resolve(ai.misato.R.string.AnUnexpectedErrorOccurred))
                        } while (!uiState.compareAndSet(instance, value))
                    }
                }
                return Unit
            }

            7 -> {
                val receiver = this.receiver as PublishManager
                receiver.isPublished.value = false
                receiver.update(PublishEventHandler(receiver, 1))
                return Unit
            }

            12 -> {
                (this.receiver as NavigationContext).setVisible(true)
                return Unit
            }

            // The other kinds wait in ActionDispatcherPending.kt until their classes are in the build.
            else -> throw IllegalStateException("ActionDispatcher kind $kind is not in the build")
        }
    }
}
