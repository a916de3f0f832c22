/*
 * Holds a composable that shows a state flow's latest value as plain text for callers that pass a
 * bare MutableStateFlow and an optional modifier.
 */
package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow

/** Shared composables of the app's screens, called from Java as statics. */
object BorderStrokeDefaults {
    /** The current value of [state], as text, following its changes (nothing while it is null). */
    @JvmStatic
    @Composable
    fun render(state: MutableStateFlow<*>, modifier: Modifier?) {
        // collectAsState starts from the flow's current value, so the first frame already shows
        // it, and each later emission recomposes this call.
        val value = state.collectAsState().value ?: return
        // A null modifier falls back to the empty Modifier.
        Text(value.toString(), modifier ?: Modifier)
    }
}
