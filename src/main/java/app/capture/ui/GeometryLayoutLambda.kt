/*
 * Chooses header and row sizes from the available space and lays a full-size black ZStack under
 * the navigation overlay. Two Ref.IntRef holders start at 104 and 0 and are changed together when
 * the space is wide for its height. They are then handed to NavigationOverlayLambda, which passes
 * them on to SizedContentLambda.
 */
package app.capture.ui

import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.Composer
import composition.ComposableContent
import composition.ComposableContents
import app.ui3.Percent
import graphics.ColorValue
import layout.GeometryScope
import stacks.ZStacks
import units.SizeConstraints
import kotlin.jvm.internal.Ref

class GeometryLayoutLambda(
    val navigation: NavigationContext,
    val model: CaptureSessionViewModel,
    val content: ComposableContent,
    val builder: ComposableContent,
    val count: ComposableContent,
    val title: ComposableContent,
    val message: Boolean,
    val modifier: ComposableContent,
    val actions: ComposableContent,
) : Function3<GeometryScope, Composer, Int, Unit> {

    override fun invoke(scope: GeometryScope, composer: Composer, changed: Int) {
        val flags = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padding = Ref.IntRef()
            padding.element = 104
            val maxWidth = Ref.IntRef()
            val density = scope.density
            val constraints = scope.constraints
            // The usable height is the bounded max height in dp minus three times 104; with an
            // unbounded height it is infinite, so the ratio below is 0 and the sizes stay at 104
            // and 0.
            val availableHeight = (if (SizeConstraints.hasBoundedHeight(constraints)) {
                density.toDp(SizeConstraints.maxHeight(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }) - padding.element * 3
            // Switches to the smaller size when the remaining height is short for the width
            if (scope.maxWidth() / availableHeight > 0.75) {
                // Example: a height of 800 leaves 800 - 312 = 488. A width of 400 gives 400 / 488
                // ≈ 0.82, above 0.75, so both refs become 91. A width of 360 gives about 0.74 and
                // keeps 104 and 0.
                maxWidth.element = 91
                padding.element = 91
            }
            val fullWidth = Percent(100)
            val fullHeight = Percent(100)
            val background = ColorValue(ColorValue.black)
            ZStacks.zStack(
                null, null, null, null, null, null, fullWidth, fullHeight, null, null, background, null, null, null,
                null, null, null, false, null,
                ComposableContents.remember(
                    -2033889978,
                    NavigationOverlayLambda(
                        height = padding,
                        navigation = maxWidth,
                        builder = navigation,
                        model = model,
                        content = content,
                        count = builder,
                        title = count,
                        message = title,
                        analytics = message,
                        modifier = modifier,
                        actions = actions
                    ),
                    composer
                ),
                composer, 14155776, 48, 48, 2094911
            )
        }
    }
}
