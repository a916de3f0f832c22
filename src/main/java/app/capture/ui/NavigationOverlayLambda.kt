/*
 * Stacks the navigation content and the sized body inside a box, both driven by the two size refs
 * set in GeometryLayoutLambda. The first call gets a bottom inset derived from those refs and a
 * slot built from the navigation context, view model and content. The second gets a
 * SizedContentLambda built from the remaining arguments. Both are emitted only when the changed
 * bits and the composer's skipping state do not allow a skip.
 */
package app.capture.ui

import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import composition.ComposableContent
import composition.ComposableContents
import insets.Insets
import slots.SlotContent
import kotlin.jvm.internal.Ref

class NavigationOverlayLambda(
    val height: Ref.IntRef,
    val navigation: Ref.IntRef,
    val builder: NavigationContext,
    val model: CaptureSessionViewModel,
    val content: ComposableContent,
    val count: ComposableContent,
    val title: ComposableContent,
    val message: ComposableContent,
    val analytics: Boolean,
    val modifier: ComposableContent,
    val actions: ComposableContent,
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The inset is twice the height ref minus the navigation ref: 2 × 104 − 0 = 208 by
            // default, or 2 × 91 − 91 = 91 after the switch.
            val doubled = height.element * 2
            // Only the bottom inset is given; the mask keeps the defaults for the others
            val bottomPadding = Insets.sides(0f, 0f, 0f, (doubled - navigation.element).toFloat(), 7)
            com.facebook.imagepipeline.nativecode.b_2.e(
                null, null, 0, null, null, bottomPadding, null, null, null, null, null, null, null, null, null,
                false,
                ComposableContents.remember(691662494, SlotContent(6, builder, model, content), composer),
                composer, 0, 0, 3072, 8388479
            )
            com.facebook.imagepipeline.nativecode.b_2.e(
                null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false,
                ComposableContents.remember(
                    512156423,
                    SizedContentLambda(
                        width = navigation,
                        maxWidth = height,
                        content = count,
                        openAsList = title,
                        itemsSelection = message,
                        listResult = analytics,
                        session = model,
                        description = modifier,
                        itemsTitle = actions
                    ),
                    composer
                ),
                composer, 0, 0, 3072, 8388607
            )
        }
    }
}
