package app.capture.actions

import app.compose.StateHolder
import app.sheets.SheetPage
import app.ui.items.LazyItemsContent
import app.ui.lazy.LazyRowScope
import app.ui.util.ComposableLambda

/**
 * One-argument callback bound to [state]. Kinds 0 and 1 store a string, kind 2 adds one
 * lazy row item per element of the list held in [state], and other kinds store a [SheetPage].
 */
class StateSetterFunction(
    @JvmField val state: StateHolder<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Kinds 0 and 1 act the same. Both overwrite state with the incoming String.
     */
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
                val scope = p1 as LazyRowScope
                // The item count is read from the list in state when this runs. LazyItemsContent
                // is handed state itself, not a snapshot.
                val size = (state.value as List<*>).size
                val content = LazyItemsContent(state)
                LazyRowScope.items(scope, size, ComposableLambda(content, 1764145202, true))
            }
            else -> {
                val page = p1 as SheetPage
                state.value = page
            }
        }
    }
}
