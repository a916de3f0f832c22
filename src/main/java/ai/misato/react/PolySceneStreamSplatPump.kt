/*
 * Polls the native splat stream about every 50 ms while the handle is subscribed, sending each
 * pumped batch as a PolyScene:streamSplat event.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene
import kotlinx.coroutines.delay

internal class PolySceneStreamSplatPump(
    private val module: NativePolykitModule,
    private val handle: String,
    private val splatStreamRef: Long,
) {

    suspend operator fun invoke() {
        while (module.isSubscribed(handle)) {
            val buffers = PolyScene.SplatStream.pump(splatStreamRef)
            module.eventEmitter.next(event = "PolyScene:streamSplat", id = handle, value = buffers)
            // The final batch is emitted before this check, so listeners get it ahead of the
            // complete event.
            if (PolyScene.SplatStream.complete(splatStreamRef)) {
                module.eventEmitter.complete(event = "PolyScene:streamSplat", id = handle)
                module.subscriptions.remove(handle)
                break
            }
            delay(50L)
        }
    }
}
