/*
 * Draws the captured-frames area. The outer kind wraps a scaffold layout whose content is a second
 * ListContent of kind 0. That inner part shows a count badge of the sound source's captured files
 * and, when any exist, a frames preview tied to the view model's capture state. Both parts read
 * capturedFiles() on each composition.
 */
package app.capture.ui

import androidx.compose.runtime.internal.composableLambda

import androidx.compose.runtime.Composer
import badges.CountBadges
import controls.Controls
import palette.BadgeStyles
import app.util2.AppHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class ListContent(
    val owner: CaptureSoundSource,
    val state: CaptureSessionViewModel,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The receiver must be a RowScope; the dirty bits track whether the scope
                // changed.
                val scope = receiver as RowScope
                val dirty =
                    if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The weight of 1 is taken inside the row scope, so the badge takes the
                    // weighted share of the row.
                    val weight = with(scope) { Modifier.weight(1f) }
                    CountBadges.badge(
                        owner.capturedFiles().size,
                        BadgeStyles.counter,
                        null,
                        weight,
                        null,
                        composer,
                        48,
                        44
                    )
                    // capturedFiles() is called again here, so the preview appears only when the
                    // list is non-empty at this read; an empty list shows the badge with 0 and
                    // nothing else.
                    if (owner.capturedFiles().isNotEmpty()) {
                        Controls.framesPreview(state.getCaptureState(), owner, null, composer, 0)
                    }
                }
            }

            else -> {
                // This branch ignores the receiver and skips only when bits 0x11 of changed equal
                // 16 and the composer may skip.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scaffold's content lambda reuses the same owner and view model, so both
                    // levels read the same file list.
                    AppHelpers.drawScaffoldLayout(
                        null,
                        null,
                        null,
                        null,
                        null,
                        20,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        composableLambda(composer, 112847229, true, ListContent(owner, state, 0)),
                        composer,
                        196608,
                        0,
                        3072,
                        8388575
                    )
                }
            }
        }
    }
}
