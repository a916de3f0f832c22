/*
 * Owns a coroutine scope on the default dispatcher. The first close cancels it and then calls the
 * onClose hook; later close calls do nothing.
 */
package app.scope

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class BaseAction : Closeable {
  val scope = CoroutineScope( Job() + Dispatchers.Default)
  var closed = false

  final override fun close() {
    if (!closed) {
      closed = true
      scope.cancel(null)
      onClose()
    }
  }

  open fun onClose(){

  }



}
