/*
 * The library list hands this callback object the acted-on items. invoke always takes the same
 * branch: it clears the selection and turns the list's loading flag off.
 */
package app.model

import app.location.FilteredListViewModel
import app.schema.GuestState
import kotlinx.coroutines.CoroutineScope

/**
 * Library list callbacks, picked by [kind]: 2 runs once an action on the selected items has been
 * handed on (delete): the selection is cleared and the list leaves selection mode.
 */
class GestureCallback(
    val scope: CoroutineScope,
    val guest: GuestState,
    val list: FilteredListViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(items: Any?): Any? {
        when (kind) {
            else -> {
                list.clearSelection()
                // Loading is switched off after the selection is cleared, whatever items were
                // passed, null included.
                list.loadingState.value = false
            }
        }
        return Unit
    }
}
