/*
 * Vertical-stack content drawn in two steps. First comes a top-start ContainerCard holding the
 * remembered StackPageContent, then a PercentBox holding StackPageDecoration, both sized
 * Pixel(pageCount).
 */
package app.ui.items

import androidx.compose.runtime.internal.composableLambda

import androidx.compose.runtime.Composer
import app.capture.ui.PhotoSessionLimits
import app.compose.layout.VStackScope
import app.compose.ui.Alignments
import app.compose.util.ComposeHelpers
import app.util2.AppHelpers
import app.ui3.Pixel

/**
 * VStack content: a container holding the stack page, followed by a box holding its decoration.
 */
class StackContentLambda(
    val pageCount: Int,
    val spacing: Float,
    val selectedIndex: Int,
    val pageLayout: PhotoSessionLimits,
    val height: Float,
    val color: Long,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as VStackScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Only bits 0 and 4 of changed are checked. A value of 16 with a skipping composer reuses
        // the last output, while 17 or 0 runs the body again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // As GeometryCurveLambda builds this class, pageCount holds the width in pixels, so
            // the card and the box both take that width. Their position values are 6 and 16.
            val size = Pixel(pageCount)
            val position = Pixel(6)
            val content = LambdaFactory.remember(
                -1132853879,
                StackPageContent(spacing, selectedIndex, pageLayout, height, pageCount),
                composer,
            )
            ComposeHelpers.ContainerCard(
                Alignments.topStart, null, null, null, null, null, size, position,
                null, null, null, null, null, null, null, null, null,
                false, null, content, composer, 12582918, 0, 48, 2096958,
            )
            val boxSize = Pixel(pageCount)
            val boxPosition = Pixel(16)
            AppHelpers.PercentBox(
                null, null, null, null, null, 0, null, null, boxSize, boxPosition,
                null, null, null, null, null, null, null, null,
                false,
                composableLambda(composer, -1035275284, true, StackPageDecoration(pageLayout, height, color)),
                composer, 805306368, 0, 3072, 8387839,
            )
        }
        return Unit
    }
}
