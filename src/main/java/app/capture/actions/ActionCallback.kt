/*
 * Runs the follow-up to a closed screen, chosen by kind; any kind other than 1 takes the prompt
 * path, where first is not read.
 */
package app.capture.actions

import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.MutableState

/**
 * What runs once a screen that ActionThunk opened is done, picked by [kind] over the two values
 * it captured: 1 closes the move-folder screen and then runs the caller's callback; 8, once the
 * photo editor of [first] (the capture's editor) is dismissed, hides the prompt that opened it.
 */
class ActionCallback(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {

    /**
     * Takes the same three values with the kind last.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first, second)

    override fun invoke() {
        when (kind) {
            1 -> {
                val callback = first as Function0<*>
                (second as NavigationContext).setDismissible(true)
                callback.invoke()
            }
            else -> (second as MutableState<Any?>).value = false
        }
    }
}
