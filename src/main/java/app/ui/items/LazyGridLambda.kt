/*
 * Holds one of two callbacks, chosen by the constructor that built it. One is an effect that
 * scrolls a LazyListState so an item comes into view. The other fills a grid scope with an
 * optional header and then one cell per source item. Both constructors store their arguments in
 * the same three fields under different types, and invoke casts them back according to kind, so
 * each field is valid only in the branch its constructor selected.
 */
package app.ui.items

import androidx.compose.runtime.internal.composableLambdaInstance

import ai.misato.utilities.EffectScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyGridLambda : (Any?) -> Any? {
    val kind: Int
    val index: Int
    val itemsOrHeader: Any?
    val stateOrSource: Any?
    val scopeOrContent: Any?

    // Effect that scrolls the list so that the item at [index] is fully visible.
    constructor(index: Int, items: List<*>, listState: LazyListState, coroutineScope: CoroutineScope) {
        kind = 0
        this.index = index
        itemsOrHeader = items
        stateOrSource = listState
        scopeOrContent = coroutineScope
    }

    // Grid content: an optional header cell followed by one cell per item.
    constructor(header: Function2<*, *, *>?, itemSource: o0.i_2, index: Int, itemContent: X1.c) {
        kind = 1
        itemsOrHeader = header
        stateOrSource = itemSource
        this.index = index
        scopeOrContent = itemContent
    }

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = itemsOrHeader as List<*>
                val listState = stateOrSource as LazyListState
                val coroutineScope = scopeOrContent as CoroutineScope
                val scope = param as EffectScope
                val itemIndexToFind = index
                // An index outside 0 until items.size skips the scroll, but the dispose handler is
                // still registered.
                if (itemIndexToFind >= 0 && itemIndexToFind < items.size) {
                    val currentListState = listState.layoutInfo
                    val visibleItems = currentListState.visibleItemsInfo
                    val viewportEnd = currentListState.viewportEndOffset
                    val viewportStart = currentListState.viewportStartOffset
                    val itemInView = visibleItems.firstOrNull { it.index == itemIndexToFind }

                    // An item counts as in view only when both its start and end lie inside the
                    // viewport, so a partly clipped item is scrolled again. For a viewport of 0 to
                    // 1000, an item at offset 950 with size 100 ends at 1050 and is not in view.
                    val isInView = itemInView != null &&
                        (itemInView.offset >= viewportStart && ((itemInView.offset + itemInView.size) <= viewportEnd))

                    if (!isInView) {
                        val viewportHeight = viewportEnd - viewportStart
                        // The height comes from what hd.f_2.v0 returns for the visible items, not
                        // from the target item, and it becomes 0 when that result is null.
                        val referenceItem = hd.f_2.v0(currentListState.visibleItemsInfo) as LazyListItemInfo?
                        val itemHeight = referenceItem?.size ?: 0
                        // Offset that centers the item in the viewport
                        val offset = (itemHeight - viewportHeight) / 2

                        // launch returns at once and the scroll runs later. With a viewport height
                        // of 1000 and an item height of 200, the offset passed is (200 - 1000) / 2
                        // = -400.
                        coroutineScope.launch { scrollToItem(listState, itemIndexToFind, offset) }
                    }
                }
                scope.onDispose(Ad.a_2(8))
            }
            else -> {
                val header = itemsOrHeader as Function2<*, *, *>?
                val itemSource = stateOrSource as o0.i_2
                val itemContent = scopeOrContent as X1.c
                val gridScope = param as B1.j_2
                val contentType = B1.g_2.b
                val number = index
                // The header is added through intervals.e with 1 and the items with their size,
                // and both use the same contentType, so the header comes before every item cell.
                if (header != null) {
                    val headerContent = composableLambdaInstance(-1157560292, true, o.m_2(number, header))
                    val intervals = gridScope.d
                    val span = B1.s_2(1, 4)
                    val headerItem = B1.i_2(headerContent, 0)
                    val headerCell = composableLambdaInstance(-34608120, true, headerItem)
                    intervals.e(1, B1.f_2(null, contentType, span, headerCell))
                }
                // The item source must also be an o0.h_2 at runtime, or this cast throws.
                val size = (itemSource as o0.h_2).a.size
                val cellContent = ItemContentLambda(number, itemContent, itemSource)
                val cell = composableLambdaInstance(2131278365, true, cellContent)
                val defaultSpan = B1.s_2.c
                gridScope.d.e(size, B1.f_2(null, contentType, defaultSpan, cell))
                Unit
            }
        }
    }
}
