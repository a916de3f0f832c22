package effects

/** What applies a filter to the list that it is set for; app/ui/items/UiCallback.kt's startFiltering hands it to the filter's change handler. */
class FilterController
