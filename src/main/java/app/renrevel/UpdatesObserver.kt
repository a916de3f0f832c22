/*
 * Each call returns the monitor's updatesFlow itself, adding no mapping or buffering.
 */
package app.renrevel

import kotlinx.coroutines.flow.Flow

/** Hands out the update signals of the shared updates monitor. */
class UpdatesObserver(private val updatesMonitor: UpdatesMonitor) {
    fun observe(): Flow<Unit> = updatesMonitor.updatesFlow
}
