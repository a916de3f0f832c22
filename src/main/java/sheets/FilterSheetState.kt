package sheets

/** The state of the sheet that a filter is set in; app/ui/items/UiCallback.kt's startFiltering hands it to the filter's change handler. */
class FilterSheetState
