/*
 * Lays out the body as a leading spacer followed by three stacked parts. First comes a full-width
 * header ZStack with an aspect ratio of 0.75 holding content and openAsList. Next is a row built
 * by ActionRowLambda from itemsSelection, session, description and listResult. Last is a footer
 * built from the session and itemsTitle. Sizes come from the two Ref.IntRef values set in
 * GeometryLayoutLambda.
 */
package app.capture.ui

import androidx.compose.runtime.Composer
import composition.ComposableContent
import composition.ComposableContents
import app.ui3.Percent
import app.ui3.Pixel
import layout.EdgeInsets
import layout.VStackScope
import rows.HStacks
import slots.PairedContent
import spacing.Spacers
import stacks.ZStacks
import kotlin.jvm.internal.Ref

class SizedContentLambda(
    val width: Ref.IntRef,
    val maxWidth: Ref.IntRef,
    val content: ComposableContent,
    val openAsList: ComposableContent,
    val itemsSelection: ComposableContent,
    val listResult: Boolean,
    val session: CaptureSessionViewModel,
    val description: ComposableContent,
    val itemsTitle: ComposableContent,
) : Function3<VStackScope, Composer, Int, Unit> {

    override fun invoke(scope: VStackScope, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller leaves the bits under mask 6 unset, the composer is asked whether the
        // scope changed and 4 or 2 is ORed in before the skip test.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Spacers.spacer(scope, null, composer, flags and 0xe, 1)
            val fullWidth = Percent(100)
            val aspectRatio: Float = 0.75f
            // width holds the value GeometryLayoutLambda stored in its maxWidth ref, 0 or 91, so
            // the header's top padding is 16 or 107.
            val top = width.element + 16
            val inset = 16f
            val headerPadding = EdgeInsets(inset, top.toFloat(), inset, inset)
            ZStacks.zStack(
                null, null, null, null, null, null, fullWidth, null, aspectRatio, null, null, null, null, null,
                headerPadding, null, null, false, null,
                ComposableContents.remember(-1053873726, PairedContent(9, content, openAsList), composer),
                composer, 102236160, 0, 48, 2064063
            )
            // maxWidth holds the padding value, 104 or 91, and sets both this row's height and the
            // footer's height.
            val rowHeight = Pixel(maxWidth.element)
            HStacks.hStack(
                null, null, null, null, null, 0, null, null, null, rowHeight, null, null, null, null, null, null,
                null, null, false,
                ComposableContents.remember(
                    -1587816219,
                    ActionRowLambda(1, itemsSelection, session, description, listResult),
                    composer
                ),
                composer, 0, 0, 3072, 8388095
            )
            val footerHeight = Pixel(maxWidth.element)
            val footerPadding = EdgeInsets(inset, inset, inset, inset)
            com.facebook.imagepipeline.nativecode.b_2.e(
                null, null, 0, null, null, null, null, null, footerHeight, null, null, null, null, footerPadding,
                null, false,
                ComposableContents.remember(1583193775, PairedContent(10, session, itemsTitle), composer),
                composer, 0, 12582912, 3072, 8256511
            )
        }
    }
}
