/*
 * Draws an integer count as text on a rounded pill coloured by a BadgeStyle, inside an outer box
 * that takes the caller's modifier.
 */
package badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import palette.BadgeStyle

/** [count] on a pill in [style]'s colours. */
@Composable
fun CountBadge(count: Int, style: BadgeStyle, modifier: Modifier) {
    // The modifier (e.g. a weight in the caller's row) takes the space; the pill wraps the count.
    Box(modifier) {
        // RoundedCornerShape(50) is fifty percent of the shorter side, so the ends are
        // semicircles. Padding comes after background, so the colour fills the padding too.
        Box(Modifier.background(style.background, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp)) {
            Text(count.toString(), color = style.content, style = MaterialTheme.typography.labelLarge)
        }
    }
}
