package app.ui.items

import ai.misato.navigation.NavigationContext
import app.location.FilteredListViewModel

/**
 * Selection actions of the library list, picked by [kind]: 0 (delete) hands the selected items and
 * the tab to [onItems] (the library's items job), then tells [onDone] with the same items.
 */
class ComposerActions(
    val list: FilteredListViewModel,
    val tab: AccountType,
    val navigation: NavigationContext,
    val onItems: (Any?, Any?) -> Any?,
    val onDone: (Any?) -> Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            else -> {
                val selected = list.getSelectedItems()
                if (selected.isNotEmpty()) {
                    onItems(selected, tab)
                    onDone(selected)
                }
            }
        }
        return Unit
    }
}
