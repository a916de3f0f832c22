/*
 * Suspends for timeMS when it is positive, then asks native code to run the callback with
 * callbackId.
 */
package app.download2

import ai.misato.PolyNative
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRunOnMain(private val timeMS: Long, private val callbackId: Long) {
  suspend fun run(scope: CoroutineScope) {
    if (timeMS > 0) {
      delay(timeMS)
    }
    PolyNative.runOnMainCallback(callbackId)
  }
}
