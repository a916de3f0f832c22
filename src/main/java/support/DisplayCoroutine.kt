package support

/**
 * The check is scheduled before the close action is emitted, so it is queued before collectors
 * react.
 */
suspend fun closeDisplay(owner: DisplayController) {
    owner.checker.scheduleCheck()
    owner.actions.emit(NavActionClose)
}

suspend fun openDisplay(owner: DisplayController) {
    owner.actions.emit(NavActionOpen)
}
