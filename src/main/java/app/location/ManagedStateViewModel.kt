package app.location

import app.scope.BaseAction
import app.compose.ComposeUtils
import app.dispatch.StorageManager

class ManagedStateViewModel(
  val manager: StorageManager,
): BaseAction() {
  /**
   * Starts false; set back to false by ResetFlagAfterDelay.
   */
  val loading = ComposeUtils.mutableStateOf(false)
}
