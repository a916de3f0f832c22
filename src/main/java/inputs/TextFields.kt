/*
 * Lets callers that pass their own Composer draw a Material OutlinedTextField. field draws through
 * composer.draw and reads only the label, placeholder, value, callback, enabled, maxLines, style,
 * minHeight and padding positions; it ignores the rest.
 */
package inputs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.capture.actions.draw

/** The kit's text fields, for callers that pass their Composer. */
object TextFields {
    /**
     * A labelled text field: [label] above, [placeholder] while empty, [value] changed through
     * [onValueChange]; at most [maxLines] lines, at least as tall as [minHeight], inside [padding].
     * The other positions are the callers' defaults.
     */
    @JvmStatic
    fun field(
        label: Int, placeholder: Int, value: String, onValueChange: Function1<*, *>, enabled: Boolean, p5: Boolean,
        p6: Any?, maxLines: Int, p8: Int, p9: Int, style: TextStyle, minHeight: Modifier, padding: PaddingValues?,
        p13: Any?, p14: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.draw {
        // The callback arrives as an untyped Function1, and the cast is unchecked, so a function
        // that doesn't take a String fails only when the text changes. Padding is applied outside
        // the full width, and minHeight is chained on last; a null padding means no padding.
        @Suppress("UNCHECKED_CAST")
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = Modifier.padding(padding ?: PaddingValues()).fillMaxWidth().then(minHeight),
            enabled = enabled,
            textStyle = style,
            label = { Text(stringResource(label)) },
            placeholder = { Text(stringResource(placeholder)) },
            maxLines = maxLines,
        )
    }
}
