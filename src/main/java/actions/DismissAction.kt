/*
 * A close callback. Clearing focus first means any focused text field lets go before
 * setDismissible(true) is called.
 */
package actions

import ai.misato.navigation.NavigationContext
import androidx.compose.ui.focus.FocusManager

/** A screen's close (the profile's header): the keyboard's field lets go, then the screen is dismissed. */
class DismissAction(
    val focusManager: FocusManager,
    val navigation: NavigationContext,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        navigation.setDismissible(true)
    }
}
