/*
 * Creates a native rotate object for a scene view handle and attaches an observer that reports
 * pending-transformation changes.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.ReadableMap

class RotateCreateAction(
    private val observer: ReadableMap,
    private val module: NativePolykitModule,
) : (Long) -> Long {
    override fun invoke(it: Long): Long {
        // !! throws when this key holds no string.
        val hasPendingTransformation = observer.getString("hasPendingTransformation")!!
        val observer =
            RotateTransformationObserver(module, hasPendingTransformation)

        return NativeApi.Rotate.create(it, observer)
    }
}
