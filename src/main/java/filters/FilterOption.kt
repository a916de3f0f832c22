package filters

/** A filter that a list can be shown with; ActionThunk kind 20 reports when it changes. */
class FilterOption
