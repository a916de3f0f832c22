package app.ui.items

/** Where a photo draft stands: a draft, uploading, processing, or failed. */
sealed class ItemStatus

/**
 * Singleton "Draft" status; equality is by type, so every DraftState instance equals INSTANCE.
 */
data object DraftState : ItemStatus() {
    override fun toString() = "Draft"
}

/**
 * Singleton "Failed" status; equality is by type.
 */
data object FailedState : ItemStatus() {
    override fun toString() = "Failed"
}

/**
 * Singleton "Processing" status; equality is by type.
 */
data object ProcessingState : ItemStatus() {
    override fun toString() = "Processing"
}
