/*
 * Turns an IME action code into focus handling: codes 7, 2, 3 and 4 may call onDone and then
 * always clear focus, codes 6 and 5 move focus, and any other code does nothing.
 */
package app.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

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
                // onDone is skipped only for a single-line field with blank text; e.g. "  " in a
                // single-line field just clears focus, while the same text in a multi-line field
                // still calls onDone.
                if (!singleLine || !text.isBlank()) {
                    onDone?.invoke()
                }
                focusManager.clearFocus()
            }
            // Codes 6 and 5 (Next, Previous) move focus forward and back without calling onDone.
            imeAction == 6 -> {
                focusManager.moveFocus(FocusDirection.Next)
            }
            imeAction == 5 -> {
                focusManager.moveFocus(FocusDirection.Previous)
            }
        }
    }
}
