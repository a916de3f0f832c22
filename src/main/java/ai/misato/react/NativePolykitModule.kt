package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

internal class NativePolykitModule {
    // CameraController

    private inline fun CameraController_create(
        sceneView: String,
        observer: ReadableMap,
        initialPovMap: ReadableMap,
        mode: Double,
    ): Any? {
        // The observer map's handles are read once, up front, so each native callback reuses the
        // same string and never touches the ReadableMap again. A missing handle throws here,
        // before any native controller exists.
        return withSceneView(sceneView) { ss ->
            val modeHandle = observer.getString("mode")!!
            val projectionHandle = observer.getString("projection")!!
            val supportsOrthographicHandle = observer.getString("supportsOrthographic")!!

                var orbitPov: FloatArray? = null
                var gamepadPov: FloatArray? = null
                // Keys in the initial POV map are matched against the string forms of the orbit
                // and gamepad modes. Other keys are ignored, and a mode with no entry is passed as
                // null. If a key repeats, the last entry wins.
                initialPovMap.entryIterator.forEachRemaining { entry ->
                    val key = entry.key
                    val pov = toFloatArray(entry.value as ReadableArray)
                    when {
                        key == NativeApi.CameraMode.orbit().toString() -> orbitPov = pov
                        key == NativeApi.CameraMode.gamepad().toString() -> gamepadPov = pov
                    }
                }

            // The mode comes from JavaScript as a Double and is truncated to Int, so 1.9 becomes
            // 1.
            NativeApi.CameraController.create(
                ss,
                mode.toInt(),
                orbitPov,
                gamepadPov,
                object : NativeApi.CameraController.Observer {
                    override fun onModeChanged(newMode: Int) {
                        eventEmitter.next("CameraController:mode", modeHandle, newMode)
                    }

                    override fun onProjectionChanged(newProjection: Int) {
                        eventEmitter.next("CameraController:projection", projectionHandle, newProjection)
                    }

                    override fun onSupportsOrthographicChanged(supportsOrthographic: Boolean) {
                        eventEmitter.next("CameraController:supportsOrthographic", supportsOrthographicHandle, supportsOrthographic)
                    }
                },
            )
        }
    }

    private inline fun CameraController_dispose(
        nativeRef: String,
    ) {
        // Disposal goes through destroyNative rather than withNative, so the reference is released
        // along with the native object.
        destroyNative(nativeRef) { ss -> NativeApi.CameraController.destroy(ss) }
    }

    private inline fun CameraController_setMode(
        nativeRef: String,
        mode: Double,
    ) {
        withNative(nativeRef) { ss -> NativeApi.CameraController.setMode(ss, mode.toInt()) }
    }

    private inline fun CameraController_setProjection(
        nativeRef: String,
        projection: Double,
    ) {
        withNative(nativeRef) { ss -> NativeApi.CameraController.setProjection(ss, projection.toInt()) }
    }

    private inline fun CameraController_update(
        nativeRef: String,
        lx: Double,
        ly: Double,
        rx: Double,
        ry: Double,
    ) {
        // Each stick is packed as an [x, y] float pair, left first and then right. The Double
        // values are narrowed to Float, which may lose precision.
        withNative(nativeRef) { ss -> NativeApi.CameraController.update(ss, floatArrayOf(lx.toFloat(), ly.toFloat()), floatArrayOf(rx.toFloat(), ry.toFloat())) }
    }

    private inline fun Crop_canReset(
        nativeRef: String,
    ): Boolean {
        // A reference that does not resolve reports false instead of failing.
        return mapNative(nativeRef) { ss -> NativeApi.Crop.canReset(ss) } ?: false
    }

    private inner class CropCreateLambda(
        val observer: ReadableMap,
        val shape: Double,
        val operation: Double,
    ) : (Long) -> Long? {

        /**
         * The handles are read when the lambda runs, not when Crop_create builds it. A missing key
         * therefore throws at invocation time.
         */
        override fun invoke(ss: Long): Long? {
            val hasPendingCropHandle = observer.getString("hasPendingCrop")!!
            val canResetHandle = observer.getString("canReset")!!
            return NativeApi.Crop.create(
                ss,
                shape.toInt().toByte(),
                operation.toInt().toByte(),
                object : NativeApi.Crop.Observer {
                    override fun onCanResetChanged(canReset: Boolean) {
                        eventEmitter.next("Crop:canReset", canResetHandle, canReset)
                    }

                    override fun onHasPendingCropChanged(hasPendingCrop: Boolean) {
                        eventEmitter.next("Crop:hasPendingCrop", hasPendingCropHandle, hasPendingCrop)
                    }
                },
            )
        }
    }

    private inline fun Crop_create(
        observer: ReadableMap,
        shape: Double,
        operation: Double,
    ) = CropCreateLambda(observer, shape, operation)

    private object CropApplyLambda : (Long) -> Long? {
        override fun invoke(ss: Long): Long? {
            return NativeApi.Crop.apply(ss)
        }
    }

    private inline fun Crop_apply(): CropApplyLambda {
        return CropApplyLambda
    }

}
