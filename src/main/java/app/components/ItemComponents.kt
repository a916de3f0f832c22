/*
 * Java-callable text and alert-button helpers. Each one runs its Compose body through draw against
 * the caller's Composer. A packed colour goes through color; when none is given, Color.Unspecified
 * is used. Text lines take their style's TextStyle. The button helpers call the alert's dismiss,
 * and ActionItem calls it before running its own action.
 */
package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import app.alert.AlertScope
import app.capture.actions.draw
import app.http.pipeline.color
import app.ui3.AppIcons

/**
 * The kit's text lines and alert actions, for callers that pass their Composer. Colours are packed
 * (null or 0: the style's own); the positions every caller leaves null (or false) and the trailing
 * changed/defaults ints are taken and not used.
 */
object ItemComponents {
    /** [text] in [style], with [padding] around it and [tag] as its test tag. */
    @JvmStatic
    fun ListItemContent(
        text: String?, color: Long?, style: AppIcons?, unused3: Any?, unused4: Any?, unused5: Any?, unused6: Any?,
        unused7: Any?, padding: PaddingValues?, unused9: Any?, unused10: Any?, unused11: Any?, unused12: Boolean,
        tag: String?, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = composer.draw {
        // The modifier is built up only from the arguments given, padding first and then the test
        // tag; when both are null, the text gets the bare Modifier.
        var modifier: Modifier = Modifier
        if (padding != null) modifier = modifier.padding(padding)
        if (tag != null) modifier = modifier.testTag(tag)
        // A null text draws an empty line rather than failing, and a null style falls back to
        // TextStyle.Default.
        Text(text.orEmpty(), modifier, color = color?.let { color(it) } ?: Color.Unspecified, style = style?.style ?: TextStyle.Default)
    }

    /** The string [text] in [style]. */
    @JvmStatic
    fun ListItemContentRes(
        text: Int, color: Long?, style: AppIcons, unused3: Any?, unused4: Any?, unused5: Any?, unused6: Any?,
        unused7: Any?, unused8: Any?, unused9: Boolean, composer: Composer, changed: Int, changed1: Int,
        changed2: Int, defaults: Int,
    ) = composer.draw {
        // Unlike ListItemContent, this one requires its style and applies no padding or test tag.
        Text(stringResource(text), color = color?.let { color(it) } ?: Color.Unspecified, style = style.style)
    }

    /** The alert's cancel button: it closes the alert. */
    @JvmStatic
    fun CancelAction(alert: AlertScope, color: Long, composer: Composer, changed: Int) = composer.draw {
        // The alert's dismiss is itself the click handler, so a tap closes the alert and runs
        // nothing else.
        TextButton(alert.dismiss) { Text(stringResource(ai.misato.R.string.Cancel)) }
    }

    /** An alert's button labelled [label]: it closes the alert and runs [onClick]. */
    @JvmStatic
    fun ActionItem(alert: AlertScope, label: Int, color: Long, onClick: Function0<*>, composer: Composer, changed: Int,
            defaults: Int) = composer.draw {
        // Dismiss runs first, so the alert has already been asked to close by the time onClick
        // starts.
        TextButton({ alert.dismiss(); onClick() }) { Text(stringResource(label)) }
    }
}
