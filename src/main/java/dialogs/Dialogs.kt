/*
 * Puts a Material alert on an overlay that the given navigation presents. The alert reads its own
 * navigation context from inside that overlay, and both Cancel and a tap outside set that context
 * dismissible, which closes only the alert.
 */
package dialogs

import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.navigation.NavigationMode
import app.navigation.currentNavigationContext

/** The app's alerts, shown over the current screen through a [NavigationContext]. */
object Dialogs {
    /**
     * Asks [title] with [message]: [confirm] draws the confirm button (which closes the alert
     * itself); Cancel, or a tap outside, closes it.
     */
    fun showConfirmation(navigation: NavigationContext, title: Int, message: Int, confirm: ComposableLambda) {
        navigation.present(NavigationMode.Overlay, true, null) {
            // Read inside the presented content, so this is the overlay's own context, not the
            // caller's navigation.
            val alertNavigation = currentNavigationContext()
            // The confirm slot runs the caller's lambda with this composition's Composer and
            // changed 0. Nothing here closes the alert on confirm.
            AlertDialog(
                onDismissRequest = { alertNavigation.setDismissible(true) },
                title = { Text(stringResource(title)) },
                text = { Text(stringResource(message)) },
                confirmButton = { confirm.invoke(currentComposer, 0) },
                dismissButton = { TextButton({ alertNavigation.setDismissible(true) }) { Text(stringResource(R.string.Cancel)) } },
            )
        }
    }
}
