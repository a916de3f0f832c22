/*
 * Adapts one callback to two uses chosen by kind: kind 0 passes a focus state's focused flag to it
 * and returns Unit, while any other kind runs it as a disposable effect on the current content
 * state.
 */
package app.ui3

import app.compose.runtime.DisposableEffectScope
import app.content.ContentStates
import app.effects.DisposableEffectResult
import app.focus.FocusState
import app.focus.FocusStateImpl

class CallbackOrEffect(
    val callback: Function1<Any?, Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val focusState = p1 as FocusState
            val focused = (focusState as FocusStateImpl).isFocused()
            val callback = this.callback
            if (focused) {
                callback(true)
            } else {
                callback(false)
            }
            Unit
        }
        else -> {
            p1 as DisposableEffectScope
            val state = ContentStates.current
            // The callback must return a no-argument function, which becomes the dispose action;
            // any other result fails the cast.
            val onDispose = callback(state) as Function0<*>
            DisposableEffectResult(onDispose, 9)
        }
    }
}
