/*
 * Draws the savable row: the save icon and label, a spacer, a b_2.a call whose click marks the
 * navigation context dismissible, and a toggle bound to PublishManager's savable state. As a
 * Function3 it can be passed as row content; its invoke casts the scope to RowScope, so any other
 * scope throws ClassCastException.
 */
package app.sharing.ui

import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.capture.actions.draw
import androidx.compose.runtime.remember
import com.facebook.imagepipeline.nativecode.b_2
import icons.Icon
import spacing.FillSpacer as FlexSpacer
import text.Text
import toggle.Toggle

internal class PublicRowContent(
    private val navigationContext: NavigationContext,
    private val publishManager: PublishManager
) : Function3<Any?, Composer, Int, Unit> {

    @Composable
    fun RowScope.invoke() {
        Icon(R.drawable.icon_save)
        Text(R.string.Savable)
        FlexSpacer()
        // Keyed on the navigation context alone, so the lambda is rebuilt only when that context
        // changes.
        val dismiss = remember(navigationContext) {
            { navigationContext.setDismissible(true) }
        }

        b_2.a(null, null, 0, null, null, dismiss, null, null, null, null, null, null, null, null, null, PreviewLambdas.lambdaTwo, currentComposer, 0, 0, 0, 0)

        // Reading savable here makes the row recompose when it changes. The toggle writes back
        // through PublishEventHandler kind 4, which falls to that handler's savable branch.
        val savable = publishManager.savable.value
        val onSavableChange = remember(publishManager) { PublishEventHandler(publishManager, 4) }
        Toggle(savable, onSavableChange, 0, 0)
    }

    /** The row as a content lambda of the kit's rows (row scope, composer, changed flags). */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw { (scope as RowScope).invoke() }
}
