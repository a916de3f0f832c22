/*
 * Draws the content of one access option row: a label from the OnlyPeopleAdded string, an optional
 * plan badge, a spacer, and a check icon when the project's visibility is VisibilityPrivate.
 */
package app.sharing.ui

import ai.misato.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.schema.ProjectConfig
import app.schema.VisibilityPrivate
import app.ui.badges.access
import app.ui.icons.CheckIcon
import app.ui.layout.RowSpacer
import app.ui.text.ManagerDialog
import app.ui3.TextStyles

class AccessLevelOptionContent(
    val hidePlanLabel: Boolean,
    val isBasicPlan: Boolean,
    val sharing: ProjectConfig
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, composer: Composer, p3: Int) {
        // If the low bits of p3 do not yet say whether p1 changed, the composer is asked and 4
        // (changed) or 2 (unchanged) is added. For example, p3 = 16 with p1 unchanged gives 18.
        val changed = if ((p3 and 6) == 0) p3 or (if (composer.changed(p1)) 4 else 2) else p3
        // Drawing is skipped only when the masked value is exactly 18 and the composer allows
        // skipping. The 18 from the example above qualifies.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ManagerDialog(
                R.string.OnlyPeopleAdded, null, TextStyles.label, null, null, null, null, null, null, false,
                composer, 384, 0, 0, 134217722
            )
            // The replace group wraps the optional badge, so the composer keeps the same slot
            // layout whether or not the badge is emitted.
            composer.startReplaceGroup(95127682)
            if (!this.hidePlanLabel) {
                // The badge reads basic_plan_label for the basic plan and PRO otherwise.
                access(if (this.isBasicPlan) R.string.basic_plan_label else R.string.PRO, composer, 0)
            }
            composer.endReplaceGroup()
            // The spacer gets only the p1 bits of the change flags (changed and 0xe).
            RowSpacer(p1, null, composer, changed and 0xe, 1)
            if (this.sharing.visibility == VisibilityPrivate) {
                CheckIcon(
                    R.drawable.icon_check, null, 24, null, null, null, null, null, null, null, null, null,
                    false, null, null, composer, 3072, 0, 1048566
                )
            }
        }
    }
}
