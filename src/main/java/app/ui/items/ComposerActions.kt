/*
 * Runs the library list's selection action and then reports which items it acted on.
 */
package app.ui.items

import ai.misato.navigation.NavigationContext
import app.location.FilteredListViewModel

/**
 * Selection actions of the library list, picked by [kind]: 0 (delete) hands the selected items to
 * [onItems] (the library's items job) through PolicyAction kind 0 (the hard mode), then tells
 * [onDone] with the same items.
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
        // [kind] has no branch of its own, so every value takes the delete path.
        when (kind) {
            else -> {
                val selected = list.getSelectedItems()
                // An empty selection does nothing: no job is started and [onDone] isn't called.
                if (selected.isNotEmpty()) {
                    PolicyAction(0, selected, onItems).invoke()
                    // Called after PolicyAction's invoke returns, with the same list that
                    // PolicyAction was given.
                    onDone(selected)
                }
            }
        }
        return Unit
    }
}
