/*
 * Supplies the two composable bodies of the Learn button as shared instances. button lays out
 * LearnButtonContents.row in a horizontal stack, and row draws the learn icon followed by the
 * localized Learn label. Both branches skip emitting when the changed bits and the composer's
 * skipping state allow it.
 */
package app.capture.ui

import ai.misato.R
import androidx.compose.runtime.Composer
import graphics.ColorValue
import icons.IconImages
import insets.Insets
import layout.HStackScope
import design.TextStyles
import resources.Strings
import rows.HStacks
import text.TextLabels

/**
 * Content of the "Learn" button: [variant] 0 is the button body, any other value
 * the icon and label row inside it.
 */
class LearnButtonLambda(
    val variant: Int,
) : Function3<HStackScope, Composer, Int, Unit> {

    override fun invoke(scope: HStackScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row puts 8 of spacing between items and a horizontal inset of 12 on each
                    // side, with no vertical inset.
                    HStacks.hStack(
                        null, null, null, null, null, 8, null, null, null, null, null, null, null, null, null, null,
                        Insets.symmetric(12f, 0f, 2), null, false, LearnButtonContents.row, composer, 196608,
                        100663296, 3072, 8126431
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One white value tints both the icon and the label.
                    val color = ColorValue.white
                    IconImages.icon(
                        R.drawable.icon_learn_16, ColorValue(color), null, null, null, null, null, null, null, null,
                        null, null, false, null, null, composer, 48, 0, 1048572
                    )
                    TextLabels.label(
                        Strings.string(composer, R.string.Learn), ColorValue(color), TextStyles.action, null, null,
                        null, null, null, null, null, null, null, false, null, composer, 432, 0, 0, 134217720
                    )
                }
            }
        }
    }

    /**
     * Each instance is created once with its fixed variant and shared by every caller.
     */
    companion object {
        @JvmField
        val button = LearnButtonLambda(0)

        @JvmField
        val row = LearnButtonLambda(1)
    }
}
