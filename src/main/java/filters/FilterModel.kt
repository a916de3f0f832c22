/*
 * Keeps one on/off filter flag and tells a single listener when it flips. Both public switches go
 * through change, which drops any call that would leave the flag as it is.
 */
package filters

/**
 * Whether a filter is on: [beginFilter] turns it on and [clearFilter] off, and the listener set
 * with [setOnFilterChanged] hears each change.
 */
class FilterModel {
    var isFiltering = false
        private set
    /**
     * Only one listener is held: a later setOnFilterChanged replaces the earlier one.
     */
    private var onFilterChanged: ((Boolean) -> Unit)? = null

    fun beginFilter() = change(true)

    fun clearFilter() = change(false)

    fun setOnFilterChanged(listener: (Boolean) -> Unit) {
        onFilterChanged = listener
    }

    private fun change(filtering: Boolean) {
        // Repeated begin or clear calls stop here, so the listener hears only real changes. With
        // no listener set, the flag still updates.
        if (isFiltering == filtering) return
        isFiltering = filtering
        onFilterChanged?.invoke(filtering)
    }
}
