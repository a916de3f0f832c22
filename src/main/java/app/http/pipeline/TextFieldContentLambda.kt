/*
 * Holds every argument of one text field render, so Compose can run it again as a restart lambda.
 * invoke passes them unchanged to TextFieldComposable.render with the supplied composer.
 */
package app.http.pipeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ChangedFlags
import app.layout.ContentState
import app.text.TextStyleHolder
import app.theme.FieldColors

public class TextFieldContentLambda(
    public val style: TextFieldStyle,
    public val value: String,
    public val placeholder: @Composable () -> Unit,
    public val colors: FieldColors,
    public val trailingIcon: @Composable () -> Unit,
    public val enabled: Boolean,
    public val readOnly: Boolean,
    public val textStyle: TextStyleHolder,
    public val layout: ContentState,
    public val interactionSource: InteractionState,
    public val content: @Composable () -> Unit,
    public val changedFlags: Int,
    public val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The caller's changed value is ignored. changedFlags gets bit 1 forced on before
     * ChangedFlags.update, and defaultFlags goes through update as is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Composes the text field again with updated change flags
        TextFieldComposable.render(
            style,
            value,
            placeholder,
            colors,
            trailingIcon,
            enabled,
            readOnly,
            textStyle,
            layout,
            interactionSource,
            content,
            composer,
            ChangedFlags.update(changedFlags or 1),
            ChangedFlags.update(defaultFlags)
        )
    }
}
