/*
 * Supplies a launched coroutine body chosen by kind. Kind 13 marks the folder view model as
 * deleting and clears any old error. It then deletes the subfolder by id through the repository's
 * adapter inside a cold flow. That flow emits exactly one outcome, success or an unknown error
 * wrapping the exception, and collecting it with a FolderStateCollector hands the outcome back to
 * the same view model. Any other kind throws IllegalArgumentException.
 */
package app.dispatch

import app.bridge3.WrappedAdapter
import app.folder.FolderDeleteEventType
import app.folder.FolderDeleteSuccess
import app.folder.FolderDeleteUnknownError
import app.schema.SubFolder
import folder.details.FolderDetailsViewModel2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * The view models' launched work, picked by [kind]: 13 deletes the folder delete's [folder] (for
 * the account [accountId]) through its folder repository and hands the outcome to its view model.
 */
class CaptureSyncTask(
    private val owner: Any?,
    private val folder: Any?,
    private val accountId: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> {
                val viewModel = owner as FolderDetailsViewModel2
                val subFolder = folder as SubFolder
                viewModel._uiState.update { it.copy(isDeleting = true, errorMessage = null) }
                flow<FolderDeleteEventType> {
                    val outcome = try {
                        (viewModel.repository.payload as WrappedAdapter).deleteFolder(subFolder.id)
                        FolderDeleteSuccess
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown instead of becoming an error outcome, so a
                        // cancelled scope ends the flow without reporting a failed delete.
                        throw e
                    } catch (e: Exception) {
                        FolderDeleteUnknownError(e)
                    }
                    emit(outcome)
                }.collect(FolderStateCollector(viewModel, 3))
            }
            else -> throw IllegalArgumentException("CaptureSyncTask kind $kind")
        }
    }
}
