/*
 * Draws one earn-photo-captures row as an untyped three-argument function. It casts its arguments
 * to the row scope, the composer and the changed flags, skips when the composer allows, and
 * otherwise lays out the challenge's title, a spacer and the conditional check mark.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.components.ItemComponents
import app.ui3.AppIcons
import androidx.compose.runtime.collectAsState
import app.capture.actions.draw
import icons.DrawableIcon
import spacers.Spacers

/**
 * The content of an earn-photo-captures task's row (TaskRow.ChallengeScreen, kind 3): the
 * challenge's title, and a check mark once its completed flow reads true.
 */
class ChallengeContentLambda(val task: EarnPhotoCapturesTask, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        // When the flags report unchanged inputs and the composer is skipping, the group's
        // previous output is kept and nothing is drawn again.
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ItemComponents.ListItemContentRes(
            task.challenge.titleRes, null, AppIcons.Body, null, null, null, null, null, null, false, composer, 0, 0, 0, 0
        )
        Spacers.spacer(scope, null, composer, 0, 1)
        // The completed flow is collected, so the check mark shows as soon as the task completes.
        composer.draw {
            if (task.completed.collectAsState().value == true) DrawableIcon(ai.misato.R.drawable.icon_check, null, 24)
        }
    }
}
