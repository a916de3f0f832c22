/*
 * Draws a single-line BasicTextField styled from an AppIcons entry. A grey placeholder is drawn
 * beneath the field whenever the value is empty, and focus is dropped when the keyboard action
 * fires.
 */
package textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import app.http.pipeline.color
import app.ui3.AppIcons

/**
 * The kit's text that edits in place: [value] in the packed [color] and [style], aligned by
 * [textAlign], each edit handed to [onValueChange]; the string resource [placeholder] while empty.
 * The keyboard's [imeAction] ends the edit.
 */
@Composable
fun EditableText(
    value: String,
    onValueChange: (String) -> Unit,
    color: Long,
    style: AppIcons,
    textAlign: TextAlign,
    placeholder: Int,
    imeAction: ImeAction,
) {
    // Captured during composition, so the keyboard action below can clear focus later.
    val focus = LocalFocusManager.current
    // Colour and alignment override the style's own, and the placeholder reuses this same style in
    // gray, so both line up.
    val textStyle = style.style.copy(color = color(color), textAlign = textAlign)
    // Single line, and KeyboardActions is built with one handler for every action, so whatever
    // imeAction is given, pressing it clears focus.
    BasicTextField(
        value, onValueChange,
        textStyle = textStyle,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions { focus.clearFocus() },
        decorationBox = { field ->
            Box {
                // The placeholder shows only while value is empty, whether or not the field has
                // focus.
                if (value.isEmpty()) Text(stringResource(placeholder), style = textStyle.copy(color = Color.Gray))
                // Drawn after the placeholder inside the Box, so typed text and the cursor sit on
                // top of it.
                field()
            }
        },
    )
}
