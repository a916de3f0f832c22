/*
 * Drives a native cooperative operation step by step from a coroutine, reporting progress and
 * exactly one completion result.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

import kotlinx.coroutines.delay

// Pumps the cooperative operation until it completes or its owning native ref is released.
suspend fun runCoopLoop(
    nativeRef: String,
    factory: (Long) -> Long?,
    onComplete: (Boolean) -> Unit,
    onProgress: (Float) -> Unit,
    delayMillis: Long,
) {
    // If the factory produces no operation, completion reports false and there is nothing to
    // destroy.
    val operation = mapNative(nativeRef, factory)
    if (operation == null) {
        onComplete(false)
        return
    }
    try {
        while (true) {
            // This is checked on every pass, so releasing the ref stops the loop between pumps.
            if (nativeRef !in nativeRefs) {
                onComplete(false)
                return
            }
            NativeApi.CooperativeOperation.pump(operation)
            // Progress is reported after each pump and before the completion check.
            onProgress(NativeApi.CooperativeOperation.getProgress(operation))
            if (NativeApi.CooperativeOperation.complete(operation)) {
                onComplete(true)
                return
            }
            delay(delayMillis)
        }
    } catch (_: Throwable) {
        onComplete(false)
    } finally {
        NativeApi.CooperativeOperation.destroy(operation)
    }
}
