/*
 * A no-argument click handler for kind 12 that saves the profile. It clears focus and leaves when
 * the view model can't save or is already saving. Otherwise, on the view model's scope, it writes
 * the trimmed username, bio and website, then closes the profile on the main dispatcher.
 */
package handlers

import androidx.compose.ui.focus.FocusManager
import app.misato.form.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A click picked by [kind]. 12: the profile's Save (ProfileHeaderContent): the field being typed in
 * lets go, the username, bio and website are written to the account through the user's backend
 * while the view model shows it is saving, then the view model's event sink closes the profile.
 * No other kind is built.
 */
class IndexedHandler(
    val kind: Int,
    val focusManager: FocusManager,
    val viewModel: ProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        val viewModel = viewModel
        // A profile that can't be saved (a taken or invalid name, nothing changed) is left as it is.
        if (!viewModel.canSave.value || viewModel.isSaving.value) return
        // Set before launching, so a second click before the coroutine starts is turned away by
        // the isSaving check.
        viewModel.isSaving.value = true
        viewModel.scope.launch {
            try {
                // With no client, the update is skipped and the profile still closes.
                viewModel.userContext.firebaseClient.value?.updateProfile(
                    viewModel.usernameState.value.trim(), null, viewModel.bioState.value, viewModel.websiteState.value,
                    null, null,
                )
            } finally {
                // Cleared in finally, so a failing update does not leave the form stuck saving.
                // The failure still propagates, so the sink below is skipped.
                viewModel.isSaving.value = false
            }
            withContext(Dispatchers.Main) { viewModel.eventSink.invoke() }
        }
    }
}
