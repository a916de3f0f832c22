package app.ui3

import app.focus.FocusHandler
import app.focus.FocusManager
import app.keyboard.KeyboardActionScope

/**
 * Maps the IME action code to done-style handling or focus movement.
 */
class KeyboardActionHandler(
    val imeAction: Int,
    val singleLine: Boolean,
    val text: String,
    val onDone: Function0<*>?,
    val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        val focusManager = this.focusManager
        when {
            imeAction == 7 || imeAction == 2 || imeAction == 3 || imeAction == 4 -> {
                // A single-line field with blank text clears focus without calling onDone.
                if (!singleLine || !text.isBlank()) {
                    onDone?.invoke()
                }
                FocusManager.clearFocus(focusManager)
            }
            // Codes 6 and 5 move focus in directions 1 and 2 without calling onDone.
            imeAction == 6 -> {
                (focusManager as FocusHandler).move(1)
            }
            imeAction == 5 -> {
                (focusManager as FocusHandler).move(2)
            }
        }
    }
}
