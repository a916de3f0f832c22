/*
 * Picks one of two one-argument callbacks by kind. Kind 0 fills a list scope with as many items as
 * the source list holds, and all of them are rendered by one ItemContentLambda. Any other kind is
 * an effect that may launch a coroutine to move a selection to index, then returns a dispose
 * handler.
 */
package app.ui.items

import androidx.compose.runtime.internal.composableLambdaInstance

import ai.misato.utilities.EffectScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HStackLambda(
    val source: Any?,
    val index: Int,
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = source as List<*>
                val onItemClick = target as Function1<*, *>
                val listScope = param as A1.g_2
                val size = items.size
                val itemContent = ItemContentLambda(items, index, onItemClick)
                A1.g_2.F(listScope, size, composableLambdaInstance(-246126408, true, itemContent))
                Unit
            }
            else -> {
                val selection = source as L1.L_2
                val coroutineScope = target as CoroutineScope
                val scope = param as EffectScope
                // For example, with current 2 and index 2 no coroutine starts, while current 0 and
                // index 2 launches A1.B_2 with 2. In both cases the dispose handler is registered.
                val current = (selection.d() as Number).toInt()
                val requested = index
                // Only move when the selection differs from the requested index
                if (current != requested) {
                    @Suppress("UNCHECKED_CAST")
                    coroutineScope.launch(block = A1.B_2(selection, requested, null, 3) as suspend CoroutineScope.() -> Unit)
                }
                scope.onDispose(W.da_2(28))
            }
        }
    }
}
