/*
 * Jumps listState, without animation, to the index and pixel offset; the receiver scope is unused.
 */
package app.ui.items

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scrollToItem(
    listState: LazyListState,
    itemIndexToFind: Int,
    offset: Int
) {
    listState.scrollToItem(itemIndexToFind, offset)
}
