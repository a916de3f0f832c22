/*
 * A click handler that reads sessionState when tapped, not when built, so it acts on whoever is
 * signed in at that moment.
 */
package actions

import ai.misato.auth.LoginMode
import ai.misato.auth.LoginReason
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.fullScreen
import android.content.Context
import androidx.compose.runtime.State
import app.misato.session.PolyUser

/**
 * A button's click picked by [kind]. 12: the settings screen's sign-in button opens the login
 * screen full screen for a signed-out (anonymous) user. No other kind is built by this constructor.
 */
class ClickAction(
    val navigation: NavigationContext,
    val context: Context,
    val sessionState: State<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The cast expects a PolyUser in the state. A tap by a signed-in user, or any other
            // kind, does nothing.
            12 -> if ((sessionState.value as PolyUser).isAnonymous) {
                navigation.fullScreen(ReactNativeRoute.Login(LoginMode.LogIn, LoginReason.Primary))
            }
        }
    }
}
