/*
 * Broadcasts update signals; a replay of one lets late collectors receive the most recent signal.
 */
package app.renrevel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UpdatesMonitor {
  private val updates = MutableSharedFlow<Unit>(replay = 1)
  val updatesFlow = updates.asSharedFlow()

  suspend fun signal() = updates.emit(Unit)
}
