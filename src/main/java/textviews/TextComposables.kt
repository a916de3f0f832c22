/*
 * Gives Java callers a static, Composer-taking entry that draws an AnnotatedString through
 * Material3 Text inside composer.draw. Only the text, colour, style, line limit, alignment and
 * click handler reach Text; the other positions are ignored.
 */
package textviews

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.capture.actions.draw
import app.http.pipeline.color
import app.ui3.AppIcons

/** The kit's text pieces, for callers that pass their Composer. */
object TextComposables {
    /**
     * [text] in [style] and the packed [color], at most [maxLines] lines, aligned by [align]
     * (TextAlign's value); a tap runs [onClick]. The positions every caller leaves null (or false)
     * and the trailing changed/defaults ints are taken and not used.
     */
    @JvmStatic
    fun TextFieldContent(
        text: AnnotatedString, color: Long?, style: AppIcons, unused3: Any?, maxLines: Int?, unused5: Any?,
        unused6: Any?, align: Int?, unused8: Any?, unused9: Any?, unused10: Any?, unused11: Any?,
        onClick: (() -> Unit)?, unused13: Boolean, unused14: Any?, composer: Composer, changed: Int, changed1: Int,
        changed2: Int, defaults: Int,
    ) = composer.draw {
        // align counts from 1: align 3 gives index 2 of TextAlign.values(), which is Center, and a
        // null align leaves alignment unset. A null maxLines means no limit, a null colour means
        // Unspecified, and without onClick the text is not clickable.
        Text(
            text,
            if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
            color = color?.let { color(it) } ?: Color.Unspecified,
            // TextAlign's values run Left (1), Right, Center, Justify, Start, End (6).
            textAlign = align?.let { TextAlign.values()[it - 1] },
            maxLines = maxLines ?: Int.MAX_VALUE,
            style = style.style,
        )
    }
}
