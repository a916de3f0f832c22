/*
 * Builds the profile screen as a composable value. It waits for the user's account, then creates
 * one ProfileViewModel per user context and account id, collects its flows into states and hands
 * them to ProfileScreenContent. The view model is closed whenever it is replaced or the screen
 * leaves composition.
 */
package bodies

import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.misato.form.ProfileScreenContent
import app.misato.form.ProfileViewModel
import app.misato.form.rememberUserContext
import app.misato.form.rememberUserState
import app.navigation.currentNavigationContext
import app.ui2.DismissReference
import kotlinx.coroutines.Dispatchers

/** The bodies of screens whose functions provide what they read (ProfileScreenKt.ProfileContent). */
object ProfileBodies {
    /**
     * The signed-in user's profile: once their account is read, its view model (made as
     * SubscriptionFlowAction's kind 8 makes it: saved, it dismisses the screen that shows it) and
     * the form over it (ProfileScreenContent mode 1, the form with its busy overlay); until then
     * an empty screen.
     */
    @JvmField
    val profile: @Composable () -> Unit = {
        val context = LocalContext.current
        val navigation = currentNavigationContext()
        val userContext = rememberUserContext()
        val account = rememberUserState().value
        if (account == null) {
            // A null account shows an empty full-size box, and no view model is created until the
            // account arrives. If the account turns null again, the view model leaves composition
            // and is closed.
            Box(Modifier.fillMaxSize())
        } else {
            // A new userContext or account id builds a fresh view model, and the effect below,
            // keyed on the instance, closes the old one.
            val viewModel = remember(userContext, account.id) {
                val dismiss = DismissReference(0, navigation, NavigationContext::class.java, "dismiss", "dismiss(Z)V", 0, 8)
                ProfileViewModel(context, account, userContext, dismiss)
            }
            DisposableEffect(viewModel) { onDispose { viewModel.close() } }
            // Save's state and the busy flag change on the view model's Dispatchers.Default threads (its
            // collectors' rechecks, the save): collected on the main thread, each change reaches the screen.
            val canSave = viewModel.canSave.collectAsState(context = Dispatchers.Main)
            val isSaving = viewModel.isSaving.collectAsState(context = Dispatchers.Main)
            val username = viewModel.usernameState.collectAsState()
            val usernameError = viewModel.usernameError.collectAsState()
            val bio = viewModel.bioState.collectAsState()
            val website = viewModel.websiteState.collectAsState()
            // The auth user is passed twice: once as its current value and once as the state
            // itself.
            val user = userContext.authUser.collectAsState()
            Box(Modifier.fillMaxSize()) {
                // ProfileScreenContent returns a lambda that is run at once inside the Box, with
                // its BoxScope, the current composer and changed 0.
                ProfileScreenContent(
                    LocalFocusManager.current, navigation, viewModel, canSave, isSaving, username, usernameError,
                    bio, website, user.value, account, user, 1,
                ).invoke(this, currentComposer, 0)
            }
        }
    }
}
