/*
 * Draws one icon of the keyframing mode switch between two row spacers. Variant 0 draws the video
 * camera icon, white only when the mode is Automatic. Any other variant draws the camera icon,
 * white only when the mode is Manual; the unselected icon is gray. Both branches skip redrawing
 * when the row scope is unchanged and the composer can skip.
 */
package app.capture.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import ai.misato.session.KeyframingMode
import androidx.compose.foundation.layout.RowScope
import spacers.Spacers
import app.icons.IconViews

/** Icon of the mode switch, highlighted when [mode] is the one the icon stands for; [variant] picks the icon. */
class ModeIconContent(private val mode: KeyframingMode, private val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = first as RowScope
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // When bits 1–2 (mask 6) are unknown, the composer is asked: 4 means changed, 2
                // means unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // For example, flags 16 with an unchanged scope become 18, which matches, so the
                // icon isn't redrawn while the composer is skipping.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeChanged = changed and 0xe
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                    // Example: with mode Automatic, this icon is white and variant 1's camera icon
                    // is gray.
                    val color = if (mode == KeyframingMode.Automatic) Color.White else Color.Gray
                    IconViews.icon(
                        ai.misato.R.drawable.icon_video_camera_32, color, null, null, null, null, null, null, null,
                        null, null, null, false, null, null, composer, 0, 0, 1048572,
                    )
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                }
            }
            else -> {
                // Every variant other than 0 lands here, not just 1.
                val scope = first as RowScope
                val composer = second as Composer
                var changed = (third as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeChanged = changed and 0xe
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                    // With mode Manual this icon is white; under Automatic it is gray.
                    val color = if (mode == KeyframingMode.Manual) Color.White else Color.Gray
                    IconViews.icon(
                        ai.misato.R.drawable.icon_camera, color, null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 0, 0, 1048572,
                    )
                    Spacers.spacer(scope, null, composer, scopeChanged, 1)
                }
            }
        }
        return Unit
    }
}
