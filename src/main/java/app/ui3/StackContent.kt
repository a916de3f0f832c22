/*
 * Composes a TintedContainer and a ListSheet inside a column or row, with variant choosing both
 * the receiver cast and the drawing order. Variants 0 and 1 expect a ColumnScope, while 2 and any
 * other value expect a RowScope. Both children get the same color and the same fixed value 8
 * wherever it is passed.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import shapes.MarkShape
import widgets.ListSheet
import widgets.TintedContainer

// Column or row content; variants 0/2 draw the tinted part first, 1/3 the sheet first
class StackContent : Function3<Any, Composer, Int, Unit> {
    val variant: Int
    val color: Color
    val content: ComposableLambda
    val modifier: MarkShape

    /**
     * The two constructors differ only in parameter order and store the same four fields.
     */
    constructor(color: Color, content: ComposableLambda, modifier: MarkShape, variant: Int) {
        this.variant = variant
        this.color = color
        this.content = content
        this.modifier = modifier
    }

    constructor(modifier: MarkShape, color: Color, content: ComposableLambda, variant: Int) {
        this.variant = variant
        this.modifier = modifier
        this.color = color
        this.content = content
    }

    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // A receiver of the wrong scope type throws ClassCastException before anything is
                // composed.
                receiver as ColumnScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TintedContainer(color, 8, content, composer, 0)
                    ListSheet(modifier, 8, 8, true, color, composer, 0)
                }
            }
            1 -> {
                receiver as ColumnScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ListSheet(modifier, 8, 8, true, color, composer, 0)
                    TintedContainer(color, 8, content, composer, 0)
                }
            }
            2 -> {
                receiver as RowScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TintedContainer(color, 8, content, composer, 0)
                    ListSheet(modifier, 8, 8, true, color, composer, 0)
                }
            }
            else -> {
                receiver as RowScope
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ListSheet(modifier, 8, 8, true, color, composer, 0)
                    TintedContainer(color, 8, content, composer, 0)
                }
            }
        }
    }
}
