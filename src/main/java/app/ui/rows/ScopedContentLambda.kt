package app.ui.rows

import app.capture.actions.draw
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.misato.library.CaptureEditor
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color

/**
 * A row of an item list inside a column ([scope]), by kind: 5 is one of the user's captures (its
 * name), the item list of ScreenContentLambda kind 5.
 */
class ScopedContentLambda(val scope: ColumnScope, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val capture = p1 as CaptureEditor
        val content: @Composable () -> Unit = {
            Text(
                capture.currentCapture().name,
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = color(ColorSchemeLocal.local.current.contentColor),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        composer.draw(content)
        return Unit
    }
}
