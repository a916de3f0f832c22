/*
 * Packs the arguments of one of seven composable calls into a single (Composer, Int) -> Unit
 * object. Each constructor stores four untyped slots, the changed flags and a mode. invoke
 * switches on mode, casts the slots back to the types that branch expects and forwards them with
 * the composer. A constructor's slot order must match the casts in the chosen branch, or invoke
 * throws ClassCastException.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.dispatch.PlanInfoHolder
import app.http.pipeline.AutoShare
import app.http.pipeline.PipelineComponents
import app.util.InterruptHandler
import app.util.MapCapacity
import coil.compose.AsyncImagePainter

class ComposeDispatchLambda private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Fixes mode 6, which falls into the else branch and calls ButtonRow.
     */
    constructor(rememberViewModelStoreOwner: ScreenState, listState: () -> Any?, pagerState: ButtonColors, coroutineScope: PlanInfoHolder, changed: Int) : this(6, rememberViewModelStoreOwner, listState, pagerState, coroutineScope, changed)
    /**
     * Moves the modifier into the first slot and shifts second and third back, because modes 0, 1
     * and 5 read the first slot as ComposeModifier.
     */
    constructor(second: Any?, third: Any?, modifier: ComposeModifier, fourth: Any?, changed: Int, mode: Int) : this(mode, modifier, second, third, fourth, changed)
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, mode: Int) : this(mode, first, second, third, fourth, changed)
    /**
     * Fixes mode 4 and keeps the parameters in slot order.
     */
    constructor(painter: PainterSource, transitionSpec: FadeSpec, slideAnimationSpec: SlideSpec, updateTimestamp: ComposableLambda, changed: Int) : this(4, painter, transitionSpec, slideAnimationSpec, updateTimestamp, changed)

    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored and only the stored changed value is forwarded. Modes 0
        // and 1 pass changed or 1 directly. Modes 2, 4, 5 and the else branch run that value
        // through updateChangedFlags. Mode 3 applies or 1 after updateChangedFlags instead of
        // before it.
        when (mode) {
            0 -> IconComponents.PainterImage(
                first as ComposeModifier,
                second as AsyncImagePainter,
                third as String,
                fourth as ComposableRenderer,
                composer,
                changed or 1
            )
            // Mode 1 forwards the second slot uncast and passes the modifier from the first slot
            // as the third argument.
            1 -> {
                val description = third as String
                val modifier = first as ComposeModifier
                val contentScale = fourth as ComposableRenderer
                InterruptHandler.LabeledContent(second, description, modifier, contentScale, composer, changed or 1)
            }
            2 -> PipelineComponents.Render(
                first as AutoShare,
                second as () -> Any?,
                third as ZoomState,
                fourth as ComposableLambda,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1)
            )
            // Mode 3 calls g on the lambda held in the first slot, with the other three slots as
            // its arguments.
            3 -> (first as ComposableLambda).g(second, third, fourth, composer, RecomposeFlags.updateChangedFlags(changed) or 1)
            4 -> androidx.compose.animation.a_2.c(
                first as PainterSource,
                second as FadeSpec,
                third as SlideSpec,
                fourth as ComposableLambda,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1)
            )
            // The argument order differs from the slot order: the second slot comes first, and the
            // modifier from the first slot goes third.
            5 -> MapCapacity.Toolbar(
                second as ToolbarColors,
                third as () -> Any?,
                first as ComposeModifier,
                fourth as PlanInfoHolder,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1)
            )
            else -> ButtonsComponents.ButtonRow(
                first as ScreenState,
                second as () -> Any?,
                third as ButtonColors,
                fourth as PlanInfoHolder,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1)
            )
        }
    }
}
