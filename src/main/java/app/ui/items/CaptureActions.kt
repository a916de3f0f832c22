/*
 * Shows the challenge alert for an earn-photo-captures task. Tapping the task row calls invoke,
 * which presents an overlay holding an AlertDialog. The title and body strings come from
 * composable lambdas evaluated inside the dialog, and the OK item closes it through the alert
 * scope.
 */
package app.ui.items

import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.UriHandler
import app.alert.AlertScope
import app.components.ItemComponents
import app.navigation.NavigationMode
import app.navigation.currentNavigationContext
import app.paywall.ChallengeTitleLambda
import app.paywall.EarnPhotoCapturesTask

/**
 * A tap on an earn-photo-captures task (TaskRow.ChallengeScreen): an alert titled by
 * ChallengeTitleLambda ("Complete the challenge") that says what the challenge earns
 * (ScreenRenderer kind 3), closed by its OK button. The user, the URI handler and the context are
 * held as the task row passes them; the challenge names no link to open with them.
 */
class CaptureActions(
    val task: EarnPhotoCapturesTask,
    val navigation: NavigationContext,
    val user: UserContext,
    val uriHandler: UriHandler,
    val context: Context,
) : () -> Unit {

    override fun invoke() {
        navigation.present(NavigationMode.Overlay, true, null) {
            val alertNavigation = currentNavigationContext()
            // Dismiss requests from the dialog and the OK item both go through this scope, which
            // is built on the overlay's own navigation context.
            val alert = AlertScope { alertNavigation.setDismissible(true) }
            AlertDialog(
                onDismissRequest = alert.dismiss,
                title = { Text(ChallengeTitleLambda.INSTANCE.invoke(currentComposer, 0) as String) },
                text = { Text(ScreenRenderer(task, 3).invoke(currentComposer, 0) as String) },
                confirmButton = { ItemComponents.ActionItem(alert, ai.misato.R.string.OK, 0L, {}, currentComposer, 0, 0) },
            )
        }
    }
}
