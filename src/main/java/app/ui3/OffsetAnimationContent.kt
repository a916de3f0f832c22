/*
 * Draws a 14 by 14 dp round box with a 1 dp border in the palette's border colour and
 * IndicatorContent inside. The box slides horizontally on a spring toward an offset derived from
 * distance and reversed.
 */
package app.ui3

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import layouts.StyledBox
import palette.LocalPalette
import theme.BorderSpec

// Small bordered box that slides horizontally by the given distance
class OffsetAnimationContent(
    val distance: Int,
    val reversed: Boolean
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val reversed = this.reversed
            val distance = this.distance
            // The sign depends on reversed. For distance 20, the target x is -20 when reversed is
            // false and 20 when it is true; y is always 0.
            val offsetX = if (!reversed) -distance else distance
            val target = Offset(offsetX.toFloat(), 0f)
            // A new target makes the spring continue from the current offset, so toggling reversed
            // slides the box across instead of jumping.
            val animatedOffset = animateValueAsState(
                target,
                Offset.VectorConverter,
                spring(visibilityThreshold = Offset.VisibilityThreshold),
                null,
                "OffsetAnimation",
                composer, 0, 8
            )
            val boxWidth = FixedSize(14.dp)
            val boxHeight = FixedSize(14.dp)
            composer.startReplaceGroup(427423719)
            val background = composer.consume(LocalPalette).background
            composer.endReplaceGroup()
            val borderColor = composer.consume(LocalPalette).border
            val border = BorderSpec(1.dp, borderColor)
            val shape = RoundShape
            // Reading value during composition means this body recomposes on each animation frame.
            val offset = animatedOffset.value
            StyledBox(
                null, null, null, null, shape, null, boxWidth, boxHeight, null, offset, background, null, border,
                null, null, null, null, false, null, IndicatorContent,
                composer, 24576, 0, 48, 2085671
            )
        }
    }
}
