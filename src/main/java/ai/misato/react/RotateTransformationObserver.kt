/*
 * Forwards native rotate pending-transformation changes to the module's event emitter.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.modules.core.DeviceEventManagerModule

class RotateTransformationObserver(
    private val module: NativePolykitModule,
    private val handle: String,
) : NativeApi.Rotate.Observer {
    /**
     * Each event carries the handle string given at creation, along with the new flag.
     */
    override fun onHasPendingTransformationChanged(enabled: Boolean) {
        module.eventEmitter.next(
            "Rotate:hasPendingTransformation",
            handle,
            enabled
        )
    }
}
