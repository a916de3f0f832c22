/*
 * Renders the inside of a text-field box in three steps. First comes an optional icon. Then a
 * BasicTextField bound to hint and onValueChange. Last is a ContainerCard whose body is
 * FieldOverlayBody, built from the same text, error flag and callbacks. The focus and
 * keyboard-action handlers are kept in the composer's remembered slots and rebuilt only when their
 * captured inputs change, so recomposition reuses the same handler objects. One resolved text
 * colour drives both the text style and the cursor brush.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import cards.ContainerCard
import form.FieldOverlayBody
import icons.DrawableIcon
import input.FocusController
import theme.LocalAppColors

// Box content of a text field: placeholder icon while empty, the field itself and the card around it
class FieldOverlayContent(
    val hint: String,
    val isActive: Boolean,
    val iconRes: Int?,
    val textColor: Color?,
    val onFocus: (Boolean) -> Unit,
    val style: TextStyleSpec,
    val shape: TextAlign?,
    val enabled: Boolean,
    val maxLines: KeyboardType,
    val keyboardType: ImeAction,
    val singleLine: Boolean,
    val onClick: () -> Unit,
    val interactionSource: FocusController?,
    val onValueChange: (String) -> Unit,
    val readOnly: Boolean,
    val onAction: (String) -> Unit,
    val isError: Boolean
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // When the change flags report no changed inputs and the composer allows skipping, the
        // whole body is skipped; otherwise every step below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1656818335)
            val hint = this.hint
            // The icon appears only while hint is empty and isActive is false. With any text, or
            // with isActive true, nothing is drawn here, and a null iconRes also draws nothing.
            if (hint.length == 0 && !isActive) {
                val iconRes = this.iconRes
                if (iconRes != null) {
                    val tint = composer.consume(LocalAppColors).iconTint
                    DrawableIcon(
                        iconRes, tint, style, null, shape, null, PercentSize(100), null, null, false,
                        composer, 0, 384, 0, 134213112
                    )
                }
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1656806414)
            // A null textColor falls back to the theme text colour from LocalAppColors.
            val effectiveTextColor = textColor ?: composer.consume(LocalAppColors).textColor
            composer.endReplaceGroup()

            // Whether the text field accepts input comes from LocalEnabled, not from the enabled
            // property, which only reaches FieldOverlayBody.
            val fieldEnabled = composer.consume(LocalEnabled)

            composer.startReplaceGroup(-1746271574)
            val onFocus = this.onFocus
            val focusInvalid = composer.changed(onFocus) or composer.changed(null) or composer.changed(null)
            // The stored FocusChangeHandler is reused unless onFocus changed or the slot is still
            // empty, so onFocusChanged gets a stable callback across recompositions.
            var focusHandler = composer.rememberedValue()
            if (focusInvalid || focusHandler === Composer.Empty) {
                focusHandler = FocusChangeHandler(onFocus, 0)
                composer.updateRememberedValue(focusHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onFocusChanged = focusHandler as (FocusState) -> Unit
            composer.endReplaceGroup()

            val modifier = Modifier.onFocusChanged(onFocusChanged).fillMaxWidth(1.0f)
            val style = this.style
            // Alignment comes from shape, and a null shape centres the text.
            val textStyle = TextStyle(
                color = effectiveTextColor,
                fontSize = style.fontSize,
                fontFamily = style.fontFamily,
                textAlign = shape ?: TextAlign.Center
            )
            val cursorBrush = SolidColor(effectiveTextColor)
            // maxLines supplies the keyboard type and keyboardType the IME action. Capitalization
            // and autocorrect are always off.
            val keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = maxLines,
                imeAction = keyboardType
            )

            composer.startReplaceGroup(-1224400529)
            // KeyboardActionHandler captures keyboardType, singleLine, hint, onClick and
            // interactionSource. A change to any of them builds a new handler; otherwise the
            // stored one is reused.
            val actionChanged = composer.changed(keyboardType) or composer.changed(singleLine)
            val actionInvalid = composer.changed(hint) or actionChanged or composer.changed(onClick) or
                composer.changedInstance(interactionSource)
            var actionHandler = composer.rememberedValue()
            if (actionInvalid || actionHandler === Composer.Empty) {
                val handler = KeyboardActionHandler(keyboardType, singleLine, this.hint, onClick, interactionSource)
                composer.updateRememberedValue(handler)
                actionHandler = handler
            }
            @Suppress("UNCHECKED_CAST")
            val actionCallback = actionHandler as KeyboardActionScope.() -> Unit
            composer.endReplaceGroup()

            // The same callback fills all six IME action slots, so KeyboardActionHandler alone
            // decides what each action does.
            val keyboardActions = KeyboardActions(
                actionCallback, actionCallback, actionCallback, actionCallback, actionCallback, actionCallback
            )
            // The field shows hint as its current value, sends edits to onValueChange and applies
            // no visual transformation.
            BasicTextField(
                this.hint, onValueChange, modifier, fieldEnabled, textStyle, keyboardOptions, keyboardActions,
                readOnly, 0, 0, VisualTransformation.None, null, null, cursorBrush, null,
                composer, 0, 0, 46608
            )

            val isError = this.isError
            val onValueChange = this.onValueChange
            val enabled = this.enabled
            val onAction = this.onAction
            val text = this.hint
            // The card is composed after the text field. It wraps FieldOverlayBody, which gets the
            // field's text and error state plus enabled, onAction and onValueChange.
            ContainerCard(
                null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                null, false,
                rememberComposableLambda(-1003516124, FieldOverlayBody(enabled, onAction, text, isError, onValueChange), composer),
                composer, 0, 0, 3072, 8388607
            )
        }
    }
}
