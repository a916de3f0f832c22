/*
 * Composes a titled input in a ColumnScope. The title comes from the string resource, with "*"
 * appended when required (e.g. "Email" becomes "Email*"), and is drawn in the colour scheme's
 * onSurface colour. It is followed by TextFields.textField, fed with the fields held here and a
 * border made from the scheme's outline colour. value and onValueChange are passed through
 * untouched, so the text shown comes from the caller.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.fields.TextFields
import app.fields.style.FieldStyle
import app.focus.FocusManager
import app.graphics.Color
import app.graphics.Shape
import app.ui.folder.ComposeHelpers
import app.input.KeyboardOptions
import app.material.ColorScheme
import app.material.ColorSchemes
import app.ui.items.ColumnScope
import app.ui.items.PaddingValues
import app.ui.resources.UiResources
import app.ui.text.Views

class StringResourceField(
    val stringRes: Int,
    val required: Boolean,
    val value: String,
    val onValueChange: Function1<String, Unit>,
    val textColor: Long,
    val modifier: FontStyle,
    val isError: Boolean?,
    val keyboardOptions: KeyboardOptions,
    val maxLines: Int,
    val minLines: Int,
    val maxLength: Int,
    val textStyle: Shape,
    val shape: FieldStyle,
    val colors: PaddingValues,
    val keyboardActions: FocusManager,
    val singleLine: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val diffBits = p3
        val composer = p2
        // Unlike the other lambdas here, the scope is not checked: skipping depends only on p3
        // having 0x10 set and 0x1 clear, plus a skipping composer, so 0x10 may skip while 0x11
        // always recomposes.
        if ((diffBits and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Required fields get an asterisk after the title.
            val label = ComposeHelpers.concat(
                UiResources.stringResource(composer, stringRes),
                if (required) "*" else ""
            )
            val titleStyle = FontStyle.fieldTitle
            val colorSchemeLocal = ColorSchemes.localColorScheme
            // The scheme is read through composer.consume twice: here for the title's onSurface,
            // and below for the border's outline.
            val titleColor = (composer.consume(colorSchemeLocal) as ColorScheme).onSurface
            Views.text(
                label,
                Color(titleColor),
                titleStyle,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                composer,
                384,
                0,
                0,
                134217720
            )
            composer.startReplaceGroup(-625662864)
            // The border is recomputed from the outline colour on every run; it is not remembered.
            val border = Borders.outline((composer.consume(colorSchemeLocal) as ColorScheme).outline)
            composer.endReplaceGroup()
            val fieldColor = Color(textColor)
            // required feeds both the title's asterisk and the field itself; textColor is wrapped
            // as a Color first.
            TextFields.textField(
                value,
                onValueChange,
                fieldColor,
                modifier,
                isError,
                required,
                null,
                keyboardOptions,
                maxLines,
                minLines,
                maxLength,
                textStyle,
                null,
                shape,
                border,
                colors,
                keyboardActions,
                singleLine,
                false,
                composer,
                0,
                0,
                0,
                268435456
            )
        }
    }
}
