/*
 * Fills the row of the keyframing mode switch in one of two layouts. Variant 0 draws a single
 * outlined gray button, with a spacer on one side, so the button's position follows the mode.
 * Variant 1 draws two buttons with a spacer between them. Each holds an icon from ModeIconContent,
 * and the icon for the current mode is highlighted. Both layouts skip when the row scope is
 * unchanged and the composer can skip.
 */
package app.capture.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import app.buttons.Buttons
import ai.misato.session.KeyframingMode
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp
import app.ui3.Pixel
import spacers.Spacers

/** Row content of the keyframing mode switch; the constructor used picks the layout. */
class ModeSwitchContent private constructor(
    private val variant: Int,
    private val mode: KeyframingMode,
    private val padding: Pixel,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Mode first, then padding, picks the single-button layout (variant 0).
     */
    constructor(mode: KeyframingMode, padding: Pixel) : this(0, mode, padding)

    /**
     * Padding first, then mode, picks the two-button layout (variant 1).
     */
    constructor(padding: Pixel, mode: KeyframingMode) : this(1, mode, padding)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = first as RowScope
                val composer = second as Composer
                val dirty = (third as Number).toInt()
                // Unknown scope bits are filled in from the composer: 4 means changed, 2 means
                // unchanged. For example, 16 with an unchanged scope becomes 18, and the body is
                // skipped.
                val changed = if ((dirty and 6) == 0) dirty or (if (composer.changed(scope)) 4 else 2) else dirty
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group keeps the composer's slots lined up when the spacer before it
                    // appears or disappears as the mode changes.
                    composer.startReplaceableGroup(1321031479)
                    // The spacer pushes the button to the side that matches the current mode.
                    if (mode == KeyframingMode.Manual) {
                        Spacers.spacer(scope, null, composer, changed and 0xe, 1)
                    }
                    composer.endReplaceableGroup()
                    val color = Color.Gray
                    val border = BorderStroke(1.dp, color)
                    // The integer overload gives corners of 20 percent of the button's size.
                    val shape = RoundedCornerShape(20)
                    Buttons.button(
                        null, null, null, null, null, 0, shape, null, padding, padding, null, null, color, null, border,
                        null, null, null, false, null, composer, 907542528, 1597440, 0, 16694463,
                    )
                    if (mode == KeyframingMode.Automatic) {
                        Spacers.spacer(scope, null, composer, changed and 0xe, 1)
                    }
                }
            }
            else -> {
                val scope = first as RowScope
                val composer = second as Composer
                val dirty = (third as Number).toInt()
                val changed = if ((dirty and 6) == 0) dirty or (if (composer.changed(scope)) 4 else 2) else dirty
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The left button holds ModeIconContent variant 0 (the Automatic icon); the
                    // right button holds variant 1 (the Manual icon).
                    val automaticIcon = composableLambda(composer, -290673753, true, ModeIconContent(mode, 0))
                    Buttons.button(
                        null, null, null, null, null, 0, null, null, padding, padding, null, null, null, null, null,
                        null, null, null, false, automaticIcon, composer, 905969664, 0, 3072, 8387839,
                    )
                    // Only this spacer separates the two buttons.
                    Spacers.spacer(scope, null, composer, changed and 0xe, 1)
                    Buttons.button(
                        null, null, null, null, null, 0, null, null, padding, padding, null, null, null, null, null,
                        null, null, null, false, composableLambda(composer, -556141346, true, ModeIconContent(mode, 1)),
                        composer, 905969664, 0, 3072, 8387839,
                    )
                }
            }
        }
        return Unit
    }
}
