/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. Each constructor fixes the mode. The first stores slot blocks, content and a dismiss
 * callback for SlotScaffold.Layout. The second stores a visibility state, a modifier and enter and
 * exit animations for a_2.a. The fields are typed Any so that both argument sets can share them,
 * and invoke casts them back according to the mode.
 */
package app.http.pipeline

import androidx.compose.animation.a_2
import androidx.compose.runtime.Composer
import anim.EnterAnimation
import anim.ExitAnimation
import app.compose.ComposeUtils
import lambda.ComposableBlock
import modifier.ComposeModifier
import transition.VisibilityState

class ModeSwitchLambda : Function2<Composer, Int, Unit> {
    // Selects which composable the stored arguments are forwarded to.
    private val mode: Int
    private val modifier: ComposableBlock
    private val firstValue: Any
    private val secondValue: Any
    private val content: Any
    private val onDismiss: Any
    private val changed: Int
    /**
     * Mode 0 takes the arguments in the order SlotScaffold.Layout takes them, with modifier first.
     */
    constructor(
        modifier: ComposableBlock,
        firstValue: ComposableBlock,
        secondValue: ComposableBlock,
        content: Function2<Composer, Int, Unit>,
        onDismiss: () -> Unit,
        changed: Int
    ) {
        this.mode = 0
        this.modifier = modifier
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.content = content
        this.onDismiss = onDismiss
        this.changed = changed
    }
    /**
     * Mode 1 puts modifier last, and it fills the trailing ComposableBlock slot of a_2.a.
     */
    constructor(
        firstValue: VisibilityState,
        secondValue: ComposeModifier,
        content: EnterAnimation,
        onDismiss: ExitAnimation,
        modifier: ComposableBlock,
        changed: Int
    ) {
        mode = 1
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.content = content
        this.onDismiss = onDismiss
        this.modifier = modifier
        this.changed = changed
    }
    override fun invoke(p1: Composer, p2: Int) {
        when (this.mode) {
            0 -> {
                val updatedChanged = ComposeUtils.updateChangedFlags(changed or 1)
                // These casts hold only because mode 0 is set only by the first constructor, which
                // stored exactly these types.
                SlotScaffold.Layout(modifier, firstValue as ComposableBlock, secondValue as ComposableBlock, content as Function2<Composer, Int, Unit>, onDismiss as Function0<Unit>, p1, updatedChanged)
            }
            else -> {
                val updatedChanged = ComposeUtils.updateChangedFlags(changed or 1)
                a_2.a(firstValue as VisibilityState, secondValue as ComposeModifier, content as EnterAnimation, onDismiss as ExitAnimation, modifier, p1, updatedChanged)
            }
        }
    }
}
