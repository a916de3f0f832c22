/*
 * Draws one line of text, with its colour unpacked from a Long by color and a weight that may be
 * null.
 */
package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.http.pipeline.color

/** The kit's label: one line of [text] in the [packed] colour and [weight]. */
@Composable
fun Label(text: String, packed: Long, weight: FontWeight?) {
    Text(text, color = color(packed), fontWeight = weight, maxLines = 1)
}
