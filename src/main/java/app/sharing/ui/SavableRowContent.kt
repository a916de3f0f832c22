package app.sharing.ui

import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.facebook.imagepipeline.nativecode.b_2
import icons.Icon
import spacer.FlexSpacer
import text.Text
import toggle.Toggle

internal class PublicRowContent(
    private val navigationContext: NavigationContext,
    private val publishManager: PublishManager
) {

    @Composable
    fun RowScope.invoke() {
        Icon(R.drawable.icon_save)
        Text(R.string.Savable)
        FlexSpacer()
        // Keyed on the navigation context so a new context gets a new callback.
        val dismiss = remember(navigationContext) {
            { navigationContext.dismiss() }
        }

        b_2.a(onClick = dismiss, content = PublishComposables.savableAction)

        val savable = publishManager.savable.value
        // Kind 4 falls into the handler's last branch, which writes the toggle value into savable.
        val onSavableChange = remember(publishManager) { PublishEventHandler(publishManager, 4) }
        Toggle(savable, onSavableChange, 0, 0)
    }
}
