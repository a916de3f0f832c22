/*
 * Draws a spinner of rounded bars turned about the canvas centre. One bar shape is sized and
 * placed once from the draw size, flush against the right edge and vertically centred. It is drawn
 * at every 30-degree turn with the value 0.2, then again at four turns following the step held in
 * angleState, with rising values. Each turn saves the canvas and restores the draw state
 * afterwards, so every bar starts from an unrotated canvas. angleState is read on each draw.
 */
package app.ui3

import androidx.compose.runtime.State
import app.graphics.drawscope.DrawScope
import app.graphics.drawscope.DrawStyle
import app.graphics.transform.DrawTransform
import app.ui.folder.ComposeHelpers

class SpinnerCanvasDrawer(
    val color: Long,
    val angleState: State<*>,
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val drawScope = p1
        // Sizes and offsets are packed as two float bit patterns in one long (x high, y low).
        val barWidth = java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt()) * 0.3f
        val barHeight = java.lang.Float.intBitsToFloat((drawScope.size() and 0xFFFFFFFFL).toInt()) / 8
        val widthBits = java.lang.Float.floatToRawIntBits(barWidth).toLong()
        // barSize packs the width into the high 32 bits and the height into the low 32, the same
        // layout as size().
        val barSize = (java.lang.Float.floatToRawIntBits(barHeight).toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
        val left = java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt()) - barWidth
        val remainingHeight = java.lang.Float.intBitsToFloat((drawScope.size() and 0xFFFFFFFFL).toInt()) - barHeight
        val half = 2f
        val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
        // For 100 × 80 the bar starts at x = 100 - 30 = 70 and y = (80 - 10) / 2 = 35, flush right
        // and vertically centred.
        val topLeft = (java.lang.Float.floatToRawIntBits(remainingHeight / half).toLong() and 0xFFFFFFFFL) or (leftBits shl 32)
        // Half the smaller side, e.g. min(30, 10) / 2 = 5, so the short ends are fully rounded;
        // the same radius is packed for both corner axes below.
        val radius = (if (barWidth > barHeight) barHeight else barWidth) / half
        val style = DrawStyle.fill
        val color = this.color
        for (angle in 0..360 step 30) {
            val degrees = angle.toFloat()
            val pivot = drawScope.center()
            val context = drawScope.drawContext()
            val previousSize = context.currentSize()
            context.canvas().save()
            try {
                (context.transform as DrawTransform).rotate(pivot, degrees)
                val radiusBits = java.lang.Float.floatToRawIntBits(radius).toLong()
                drawScope.drawRoundRect(
                    color,
                    topLeft,
                    barSize,
                    (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xFFFFFFFFL) or (radiusBits shl 32),
                    style,
                    0.2f
                )
            } finally {
                ComposeHelpers.restoreDrawState(context, previousSize)
            }
        }
        // Highlight the four bars following the current angle step with rising opacity.
        val step = 360.0f / 12
        for (i in 1 until 5) {
            // The step is 30 degrees and the state is truncated to a whole step: 3.7 gives 3, so
            // bars land at 120, 150, 180 and 210 degrees with values 0.4, 0.6, 0.8 and 1.0.
            val degrees = ((angleState.value as Number).toFloat().toInt() + i) * step
            val pivot = drawScope.center()
            val context = drawScope.drawContext()
            val previousSize = context.currentSize()
            context.canvas().save()
            try {
                (context.transform as DrawTransform).rotate(pivot, degrees)
                val radiusBits = java.lang.Float.floatToRawIntBits(radius).toLong()
                drawScope.drawRoundRect(
                    color,
                    topLeft,
                    barSize,
                    (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xFFFFFFFFL) or (radiusBits shl 32),
                    style,
                    (i * 0.2f + 0.2f).coerceIn(0.0f, 1.0f)
                )
            } catch (e: Throwable) {
                // On a failure the draw state is restored before rethrowing; on success the canvas
                // is restored and the size reset below instead.
                ComposeHelpers.restoreDrawState(context, previousSize)
                throw e
            }
            context.canvas().restore()
            context.updateSize(previousSize)
        }
    }
}
