/*
 * Draws a publish status row. When published is true it shows a check icon with the Published
 * label; otherwise it shows a globe icon with the publish-to-explore label.
 */
package app.sharing.ui

import ai.misato.R
import androidx.compose.runtime.Composer
import app.http.pipeline.ColorSchemeLocal
import app.ui.icons.IconComponents
import app.components.ItemComponents
import app.ui3.AppIcons

/**
 * Composable for publish status: icon and text
 */
class PublishStatusRow(@JvmField val published: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        // Drawing is skipped only when the changed flags match this pattern and the composer
        // reports that it is skipping; otherwise both icon and text are emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val published = this.published
            // Icon
            val icon = if (published) {
                R.drawable.icon_circle_check  // Checkmark for published
            } else {
                R.drawable.icon_world  // Globe for not published
            }
            // The color scheme is read from its composition local twice, once for the icon and
            // once for the text, and both take its iconTint.
            val iconTint = composer.consume(ColorSchemeLocal.local).iconTint
            IconComponents.icon(icon, iconTint, null, null, null, null, null, null, null, null, null, null, false, null, null,
                composer, 0, 0, 1048572)

            val text = if (published) {
                R.string.Published
            } else {
                R.string.PublishToExplore
            }
            val style = AppIcons.Muted
            val textColor = composer.consume(ColorSchemeLocal.local).iconTint
            ItemComponents.ListItemContentRes(text, textColor, style, null, null, null, null, null, null, false, composer, 384, 0, 0, 134217720)
        }
        return Unit
    }
}
