/*
 * Wraps Material3 Text for the kit. There is a String form, and a resource-id form that resolves
 * the string and calls the String form. Two alert helpers hand the alert scope and the current
 * composer to Button and ItemComponents. Colours arrive packed as Long and are unpacked by color,
 * and styles come from AppIcons entries.
 */
package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.alert.AlertScope
import app.components.Button
import app.components.ItemComponents
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ui3.AppIcons
import app.http.pipeline.color

/**
 * The kit's text: [text] in the packed [color] (the content colour when null) and [style] (the body
 * style when null), at most [maxLines] lines, aligned by [textAlign], tagged [tag] for lookups, in the
 * [flex] modifier (e.g. a weight in its row).
 */
@Composable
fun Text(
    text: String,
    color: Long? = null,
    style: AppIcons? = null,
    tag: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    flex: Modifier? = null,
) {
    // The flex modifier comes first and the test tag is chained after it, so a null tag adds
    // nothing and a null flex starts from the empty Modifier.
    val modifier = (flex ?: Modifier).then(if (tag != null) Modifier.testTag(tag) else Modifier)
    // A null colour becomes Color.Unspecified, so Text takes its colour from the style or the
    // content colour. Extra lines end in an ellipsis, which at the default of Int.MAX_VALUE never
    // happens by line count.
    Text(
        text, modifier, color = color?.let(::color) ?: Color.Unspecified, textAlign = textAlign, maxLines = maxLines,
        overflow = TextOverflow.Ellipsis, style = (style ?: AppIcons.Body).style,
    )
}

/** The kit's text of the string resource [text]; as the string form. */
@Composable
fun Text(
    text: Int,
    color: Long? = null,
    style: AppIcons? = null,
    tag: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    flex: Modifier? = null,
) = Text(stringResource(text), color, style, tag, maxLines, textAlign, flex)

/** An alert's button labelled [label]: it closes the alert and runs [onClick] ([Button.actionButton]). */
@Composable
fun AlertScope.AlertAction(label: String, onClick: () -> Unit) =
    Button.actionButton(this, label, onClick, currentComposer, 0)

/** An alert's cancel button in [color] (unspecified: the theme's), which closes it ([ItemComponents.CancelAction]). */
@Composable
fun AlertScope.AlertCancelAction(color: Color) =
    ItemComponents.CancelAction(this, color.value.toLong(), currentComposer, 0)
