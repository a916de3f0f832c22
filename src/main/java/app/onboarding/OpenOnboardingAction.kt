/*
 * Opens the React Native onboarding route full screen for the session user's id. It passes a
 * NavigateAction built on the same navigation context, the flag, and the account's display name
 * when an account is loaded.
 */
package app.onboarding

import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.fullScreen
import app.capture.actions.NavigateAction
import androidx.compose.runtime.State
import app.misato.session.PolyUser
import app.schema.UserAccount

class OpenOnboardingAction(
    val navigation: NavigationContext, val flag: Boolean,
    val sessionState: State<*>, val userState: State<*>
) : Function0<Unit> {
    override fun invoke() {
        // sessionState must hold a PolyUser, or this cast throws.
        val token = sessionState.value as PolyUser
        navigation.fullScreen(
            ReactNativeRoute.Onboarding(
                token.id,
                NavigateAction(navigation, 7),
                flag,
                (userState.value as UserAccount?)?.displayName
            ),
            true
        )
    }
}
