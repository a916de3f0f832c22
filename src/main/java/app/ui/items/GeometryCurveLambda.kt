/*
 * Geometry-reader content that reads the available width and computes two offsets with
 * computeCurveOffset, one at minKeyframes and one at pageCount. It passes them, with the width,
 * count, limits and tint, to a remembered StackContentLambda shown in a full-size, horizontally
 * centred container.
 */
package app.ui.items

import androidx.compose.runtime.Composer
import app.capture.ui.PhotoSessionLimits
import app.compose.lambda.LambdaFactory
import app.compose.layout.GeometryReaderScope
import app.compose.padding.PaddingDefaults
import app.compose.ui.Alignments
import app.ui3.Percent
import kotlin.math.pow
import kotlin.math.sqrt

class GeometryCurveLambda(
    val layout: PhotoSessionLimits,
    val pageCount: Int,
    val tint: Long,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as GeometryReaderScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When bits 1 and 2 of changed are clear, the composer is asked about the scope: 4 means
        // changed, 2 means unchanged. Flags 16 with an unchanged scope give 18, and 18 and 0x13 is
        // 18, so the body may be skipped. A changed scope gives 20, masked to 16, so the body
        // runs.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val widthPixels = scope.width().toInt()
            val carGainKeyframes = layout.minKeyframes
            val arcPointA = computeCurveOffset(layout, carGainKeyframes, widthPixels.toFloat())
            val arcPointB = computeCurveOffset(layout, pageCount, widthPixels.toFloat())
            val size = Percent(100)
            val padding = PaddingDefaults.paddingValues(0f, 16f, 0f, 0f, 13)
            // Order matters here. StackContentLambda receives the width as pageCount, arcPointB as
            // spacing and the count as selectedIndex. It receives arcPointA as height, which
            // equals width / 4 whenever minKeyframes is nonzero, since the linear branch at i
            // equal to min yields exactly the quarter.
            val content = LambdaFactory.remember(
                1516942,
                StackContentLambda(widthPixels, arcPointB, pageCount, layout, arcPointA, tint),
                composer,
            )
            com.facebook.imagepipeline.nativecode.b_2.e(
                Alignments.centerHorizontally, null, 0, null, null, null, size,
                null, null, null, null, null, null,
                padding, null, false, content, composer, 100663302, 12582912, 3072, 8257278,
            )
        }
        return Unit
    }

    companion object {
        /**
         * Up to minKeyframes the offset grows linearly to a quarter of the width;
         * beyond it, it follows a quarter-circle arc over the remaining width.
         */
        @JvmStatic
        fun computeCurveOffset(limits: PhotoSessionLimits, i: Int, width: Float): Float {
            val quarter = width / 4.0f
            val rest = width - quarter
            val min = limits.minKeyframes
            if (i <= min) {
                return (i.toFloat() / min) * quarter
            }
            // Progress runs from 0 to 1 between minKeyframes and maxKeyframes. With width 400, min
            // 10 and max 20: i 5 gives 50, i 10 gives 100, i 15 gives sqrt(0.75) * 300 + 100
            // (about 360), and i 20 gives 400.
            val progress = (i - min).toDouble() / (limits.maxKeyframes - min).toDouble()
            return sqrt(1.0 - (progress - 1.0).pow(2.0)).toFloat() * rest + quarter
        }
    }
}
