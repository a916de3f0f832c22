/*
 * Wraps a folder-screen action as a no-argument function that starts the create-folder coroutine
 * and returns Unit at once.
 */
package app.ui.items

import androidx.lifecycle.viewModelScope
import app.jobs.CoroutineStateMachine
import folder.details.CreateFolderViewModel
import kotlinx.coroutines.launch

/**
 * Actions of the folder screens, picked by [kind]: 0 creates the folder of the create-folder form
 * (CoroutineStateMachine kind 5, in the view model's scope).
 */
class AdSupport(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // [target] must be a CreateFolderViewModel or the cast throws. [kind] isn't read, so every
        // instance takes this path.
        val viewModel = target as CreateFolderViewModel
        // Launched in the view model's scope, so invoke doesn't wait for the job.
        viewModel.viewModelScope.launch(block = CoroutineStateMachine(viewModel, null, 5))
        return Unit
    }
}
