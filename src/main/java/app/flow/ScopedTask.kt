/*
 * Runs a view model's launched work, chosen by kind. Kind 13 follows the user context manager's
 * state, restarts the folder collection for each new state, and feeds the results to
 * FolderStateCollector kind 4. A failure writes its message, or "Unable to load folder" when the
 * message is null, into the UI state and clears loading. The flow then completes, so no later
 * state reloads the folder.
 */
package app.flow

import app.dispatch.FolderStateCollector
import folder.details.FolderCollector
import folder.details.FolderDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * The view models' launched work, picked by [kind]: 13 loads folder [arg] into the folder details
 * [owner] (FolderCollector), again whenever the signed-in user, their account or the folder changes.
 */
class ScopedTask(
    private val owner: Any?,
    private val arg: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> {
                val viewModel = owner as FolderDetailsViewModel
                val collector = FolderCollector(viewModel, arg as String)
                // transformLatest cancels collectAccount for the previous state when a newer one
                // arrives, so only the latest account's collection keeps emitting.
                viewModel.userContextManager.state
                    .transformLatest { state -> collector.collectAccount(this, state) }
                    .catch { e -> viewModel._uiState.update { it.copy(errorMessage = e.message ?: "Unable to load folder", isLoading = false) } }
                    .collect(FolderStateCollector(viewModel, 4))
            }
            else -> throw IllegalArgumentException("ScopedTask kind $kind")
        }
    }
}
