/*
 * Draws a Material3 Text in the caller's Composer through draw, turning the packed colour and the
 * line count into Compose values. Only text, modifier, color, maxLines, softWrap and style reach
 * Text. Overflow is always Ellipsis, and the size, alignment and flag arguments are not passed on.
 */
package app.theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.capture.actions.draw
import app.http.pipeline.color

/** The kit's texts, for callers that pass their Composer. */
object Texts {
    /**
     * [text] in [color] (packed as ThemeColors holds it) and [style], at most [maxLines] lines,
     * ending in an ellipsis when [softWrap] cuts it.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, align: Any?, lineHeight: Long,
        maxLines: Int, softWrap: Boolean, overflow: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.draw {
        // Color.Unspecified lets Text fall back to the style's or content colour, and any other
        // value is unpacked by color(). For example, maxLines 3 stays 3, while 0 or -1 becomes
        // Int.MAX_VALUE, which means no line limit.
        Text(
            // A caller that leaves the colour or the line count at 0 gets the defaults.
            text, modifier ?: Modifier, color = if (color == 0L) Color.Unspecified else color(color),
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, softWrap = softWrap,
            overflow = TextOverflow.Ellipsis, style = style ?: TextStyle.Default,
        )
    }
}
