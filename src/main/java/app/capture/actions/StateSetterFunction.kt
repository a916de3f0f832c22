package app.capture.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.items.LazyItemsContent

/**
 * One-argument callback bound to [state]. Kinds 0 and 1 store a string, kind 2 adds one
 * lazy row item per element of the list held in [state], and other kinds store a [SheetValue].
 */
class StateSetterFunction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Kinds 0 and 1 act the same. Both overwrite state with the incoming String.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                state.value = text
            }
            1 -> {
                val text = p1 as String
                state.value = text
            }
            2 -> {
                val scope = p1 as LazyListScope
                // The item count is read from the list in state when this runs. LazyItemsContent
                // is handed state itself, not a snapshot.
                val size = (state.value as List<*>).size
                val content = LazyItemsContent(state)
                scope.items(size, itemContent = composableLambdaInstance(1764145202, true, content) as @Composable LazyItemScope.(Int) -> Unit)
            }
            else -> {
                val page = p1 as SheetValue
                state.value = page
            }
        }
    }
}
