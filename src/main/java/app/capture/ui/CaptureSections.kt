/*
 * Two session composables: a lazy list of capture names, and a status line showing a ReadyState's
 * enum name. The list casts each item to Capture while drawing its row. Every row runs the same
 * onClick, so the tap does not say which capture was chosen.
 */
package app.capture.ui

import ai.misato.schema.Capture
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui.items.StatusBase

/** The captures by name, scrolled by [listState]; tapping one runs [onClick]. */
@Composable
fun captureList(items: List<*>, onClick: () -> Unit, listState: LazyListState) {
    LazyColumn(state = listState) {
        items(items) { item -> Text((item as Capture).name, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) }
    }
}

/** Where the capture session stands, dimmed while its status is not enabled. */
@Composable
fun captureStatus(state: ReadyState, status: StatusBase, context: Context) {
    // The enum's name is shown as it stands, such as Snapping, at full opacity while the status is
    // enabled and at 0.5 otherwise.
    Text(state.name, Modifier.alpha(if (status.enabled) 1f else 0.5f))
}
