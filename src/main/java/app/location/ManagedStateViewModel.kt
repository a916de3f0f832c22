/*
 * Action holding a clipboard manager and an observable loading flag that starts false.
 */
package app.location

import app.scope.BaseAction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipboardManager

class ManagedStateViewModel(
  val manager: ClipboardManager,
): BaseAction() {
  val loading = mutableStateOf(false)
}
