package app.scope

import app.background.tasks.CoroutineLauncher
import app.background.tasks.DispatcherDefaults
import app.background.tasks.FirebaseScopes

abstract class BaseAction : Access {
  val scope = FirebaseScopes.create( CoroutineLauncher.newJob() + DispatcherDefaults.dispatcher)
  var closed = false

  /**
   * The closed flag makes repeat calls do nothing, so the scope is cancelled and onClose runs at
   * most once, after cancellation.
   */
  final override fun close() {
    if (!closed) {
      closed = true
      FirebaseScopes.cancel(scope, null)
      onClose()
    }
  }

  open fun onClose(){

  }



}
