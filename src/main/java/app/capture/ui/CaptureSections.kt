package app.capture.ui

import ai.misato.navigation.NavigationContext
import ai.misato.schema.Capture
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.items.StatusBase

/** The session's captures by name; tapping one runs [onClick]. */
@Composable
fun captureList(items: List<*>, onClick: () -> Unit, listState: LazyListState) {
    LazyColumn(state = listState) {
        items(items) { item -> Text((item as? Capture)?.name ?: item.toString(), Modifier.clickable(onClick = onClick)) }
    }
}

/** The session's state, and whether its upload is enabled. */
@Composable
fun captureStatus(state: ReadyState, status: StatusBase, context: Context) {
    Text(if (status.enabled) state.name else "${state.name} (${context.packageName})")
}

/** The session's launch mode and the keyframes its config holds. */
@Composable
fun captureOptions(model: CaptureSessionViewModel, options: SessionConfig, navigation: NavigationContext) {
    Text("${model.getLaunchMode()} · ${options.keyframes.size}")
}
