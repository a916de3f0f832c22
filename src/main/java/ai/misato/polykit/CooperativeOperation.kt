package ai.misato.polykit

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CooperativeOperation(handle: Long) : NativeObject(handle) {

  override fun destroy(handle: Long) = NativeApi.CooperativeOperation.destroy(handle)

  /**
   * Each accessor throws CancellationException once the native handle is gone, so a disposed
   * operation ends any polling loop as a cancellation instead of returning a default.
   */
  fun complete(): Boolean = `native$polykit_release` { NativeApi.CooperativeOperation.complete(it) } ?: throw CancellationException()
  fun getProgress(): Float = `native$polykit_release` { NativeApi.CooperativeOperation.getProgress(it) } ?: throw CancellationException()
  fun pump() = `native$polykit_release` { NativeApi.CooperativeOperation.pump(it) } ?: throw CancellationException()

  /**
   * Wait for this Operation to finish. When it completes, this CooperativeOperation object will be destroyed.
   * [delayMillis] is time delay between pump() calls
   */
  suspend fun wait(delayMillis: Long) {
    // Polling is forced onto the main dispatcher whatever the caller's context; dispose runs in
    // finally, so the handle is released on completion, error or cancellation.
    withContext(Dispatchers.Main) {
      try {
        while (!complete()) {
          delay(delayMillis)
          pump()
        }
      } finally {
        dispose()
      }
    }
  }

}
