/*
 * Gives callers that pass their Composer explicitly a composable action row, drawing its content
 * through that Composer.
 */
package app.ui.labels

import app.capture.actions.draw
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color

/** The app's labels, for callers that pass their Composer. */
object LabelComponents {
    /** A row with [title] that runs [action] when tapped. */
    @JvmStatic
    fun ActionRow(title: String?, action: (() -> Unit)?, composer: Composer, changed: Int) {
        // The content is built as a composable lambda and drawn with the caller's composer;
        // [changed] isn't used.
        val content: @Composable () -> Unit = {
            Text(
                title.orEmpty(),
                Modifier.fillMaxWidth().clickable(enabled = action != null) { action?.invoke() }.padding(16.dp, 12.dp),
                color = color(ColorSchemeLocal.local.current.contentColor),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        composer.draw(content)
    }
}
