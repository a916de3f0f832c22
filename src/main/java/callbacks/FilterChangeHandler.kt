/*
 * Adapts a Boolean callback so that a filter toggle writes straight into a MutableState, branching
 * on kind.
 */
package callbacks

import androidx.compose.runtime.MutableState
import effects.FilterController
import sheets.FilterSheetState

/**
 * Hears a filter's changes, picked by [kind]. 1 (app/ui/items/UiCallback.kt's startFiltering): [state]
 * takes whether the filter is on. No other kind is built; kind 1 reads neither [sheetState] nor
 * [controller], which startFiltering passes along.
 */
class FilterChangeHandler(
    val sheetState: FilterSheetState,
    val state: MutableState<*>,
    val controller: FilterController,
    val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(filtering: Boolean) {
        when (kind) {
            // Any kind other than 1 does nothing and leaves state as it was.
            1 -> (state as MutableState<Boolean>).value = filtering
        }
    }
}
