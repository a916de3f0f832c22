/*
 * Bridges a React Native module spec to the native engine behind NativeApi, turning JS calls into
 * operations on native scenes, views, camera controllers and editing tools. Native objects reach
 * JS as hex strings registered in nativeRefs, and withNative, mapNative and destroyNative resolve
 * only registered strings, so unknown refs are ignored. Calls that need an immediate answer block
 * through runOnMain on the main dispatcher. Long tasks go through withCoop, which polls a native
 * task on the main scope and reports to a promise or to event callbacks. Progress and observer
 * changes reach JS as next, complete or error events keyed by a handle that JS supplies.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import com.facebook.react.bridge.WritableNativeArray
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.runBlocking

/**
 * Most methods either block on runOnMain for an immediate result or start a coroutine that settles
 * a promise; the two scopes below live as long as the module, not as long as a single call.
 */
class NativePolykitModule(reactContext: ReactApplicationContext) : NativePolykitModuleSpec(reactContext) {
    companion object {
        const val NAME = "NativePolykitModule"

        /**
         * Event name shared by both video exporters; concurrent exports are told apart by the
         * handle sent as the payload id.
         */
        const val VideoExportEvent = "Video:export"
    }

    /**
     * Main-dispatcher scope for work on native objects; SupervisorJob keeps a failure in one
     * launched task from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Default-dispatcher scope used here for model conversion and the streamed splat download,
     * keeping that work off the main thread.
     */
    private val background = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Handles JS is still interested in: streamSplat adds one, unsubscribe removes it, and
     * isSubscribed reads it.
     */
    internal val subscriptions = mutableSetOf<String>()
    /**
     * Fetched once at construction and reused for every event this module sends.
     */
    internal val eventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)

    override fun getName(): String {
        return NAME
    }

    /**
     * runOnMain blocks the JS-calling thread until the block finishes on the main dispatcher, so
     * the result is returned synchronously.
     */
    override fun PolyScene_create() = runOnMain { polySceneCreate() }

    override fun PolyScene_dispose(nativeRef: String) = runOnMain { polySceneDispose(nativeRef) }

    override fun PolyScene_loadMesh(nativeRef: String, path: String, unit: Double, promise: Promise) {
        // Returns at once; the promise settles later, rejected with LOAD_MESH_FAILED on failure,
        // with the task polled at the default 50 ms interval.
        withCoop(nativeRef, promise, "LOAD_MESH_FAILED", block = polySceneLoadMeshAction(path, unit))
    }

    override fun PolyScene_loadSplat(nativeRef: String, path: String, promise: Promise) {
        withCoop(nativeRef, promise, "LOAD_SPLAT_FAILED", block = PolySceneLoadSplat(path))
    }

    override fun PolyScene_unloadAsset(nativeRef: String) = runOnMain { polySceneUnloadAsset(nativeRef) }

    /**
     * The helper object is built and then invoked inside runOnMain, so both construction and the
     * native call run on the main dispatcher.
     */
    override fun PolyScene_loadSkybox(nativeRef: String, skyboxPath: String, intensity: Double) = runOnMain { PolySceneLoadSkybox(intensity, nativeRef, skyboxPath)() }

    override fun PolyScene_unloadSkybox(nativeRef: String) = runOnMain { polySceneUnloadSkybox(nativeRef) }

    override fun PolyScene_getAssetType(nativeRef: String): Double? = runOnMain { polySceneGetAssetType(nativeRef) }

    override fun PolyScene_setMeshRenderMode(nativeRef: String, mode: Double, promise: Promise) {
        withCoop(nativeRef, promise, "SET_RENDER_MODE_FAILED", block = PolySceneSetMeshRenderMode(mode))
    }

    override fun PolyScene_saveAsset(nativeRef: String, path: String) = runOnMain { PolySceneSaveAsset(nativeRef, path)() }

    override fun PolyScene_setBackgroundColor(nativeRef: String, color: ReadableArray) = runOnMain { PolySceneSetBackgroundColor(nativeRef, color)() }

    override fun PolyScene_setDefaultBackgroundColor(nativeRef: String) = runOnMain { PolySceneSetDefaultBackgroundColor(nativeRef)() }

    override fun PolyScene_hasMesh(nativeRef: String): Boolean = runOnMain { polySceneHasMesh(nativeRef) }

    override fun PolyScene_hasSkybox(nativeRef: String): Boolean = runOnMain { polySceneHasSkybox(nativeRef) }

    override fun PolyScene_createTrajectory(nativeRef: String, duration: Double): WritableArray? = runOnMain { polySceneCreateTrajectory(nativeRef, duration) }

    override fun PolyScene_createCustomTrajectory(
        nativeRef: String,
        keyframes: ReadableArray,
        isSpherical: Boolean
    ): WritableArray? = runOnMain { polySceneCreateCustomTrajectory(nativeRef, keyframes, isSpherical) }

    /**
     * Uses a 1 ms polling interval instead of the 50 ms default, so the task is checked about
     * fifty times as often.
     */
    override fun PolyScene_renderVideo(
        nativeRef: String,
        width: Double,
        height: Double,
        trajectory: ReadableArray,
        transparent: Boolean,
        path: String,
        promise: Promise
    ) = withCoop(nativeRef, promise, "RENDER_VIDEO_FAILED", interval = 1L, PolySceneRenderVideo(width, height, trajectory, transparent, path))

    override fun PolyScene_renderThumbnail(
        nativeRef: String,
        width: Double,
        height: Double,
        color: ReadableArray?,
        path: String,
        promise: Promise
    ) = withCoop(nativeRef, promise, "RENDER_THUMBNAIL_FAILED", interval = 1L, PolySceneRenderThumbnail(width, height, color, path))

    /**
     * Does nothing for an unregistered nativeRef: the stream is not opened and handle is never
     * subscribed.
     */
    override fun PolyScene_streamSplat(nativeRef: String, remoteUrl: String, path: String, handle: String) {
        // The handle is added before either coroutine starts, so both see it subscribed from their
        // first step; the download runs on the background scope and the pump on the main scope,
        // and both share the same streamSplat value.
        val loadSplat: (Long) -> Unit = { ptr: Long ->
            val streamSplat = NativeApi.PolyScene.streamSplat(ptr, false)
            subscriptions.add(handle)

            background.launch {
                PolySceneStreamSplatDownload(remoteUrl, path, this@NativePolykitModule, handle, streamSplat)()
            }

            scope.launch {
                PolySceneStreamSplatPump(this@NativePolykitModule, handle, streamSplat)()
            }
        }

        withNative(nativeRef, loadSplat)
    }

    /**
     * Accepted and ignored; the module keeps no listener count.
     */
    override fun removeListeners(count: Double) = Unit

    override fun addListener(eventType: String) = Unit

    /**
     * Removing a handle that is not present is a no-op; isSubscribed then reports false for it.
     */
    override fun unsubscribe(handle: String) {
        subscriptions.remove(handle)
    }

    override fun SceneView_dispose(nativeRef: String) = runOnMain { sceneViewDispose(nativeRef) }

    override fun SceneView_render(nativeRef: String, transparent: Boolean, promise: Promise) {
        // Launched on the main scope so the method returns immediately; sceneViewRender is left to
        // settle the promise.
        scope.launch {
            sceneViewRender(nativeRef, promise, transparent)
        }
    }

    override fun SceneView_renderImage(nativeRef: String, path: String) = runOnMain { sceneViewRenderImage(nativeRef, path) }

    override fun SceneView_addExtension(nativeRef: String, extension: String) = runOnMain { sceneViewAddExtension(nativeRef, extension) }

    override fun SceneView_removeExtension(nativeRef: String, extension: String) = runOnMain { sceneViewRemoveExtension(nativeRef, extension) }

    override fun SceneView_makeDirty(nativeRef: String) = runOnMain { sceneViewMakeDirty(nativeRef) }

    override fun SceneView_getPointOfView(nativeRef: String): WritableArray? = runOnMain { sceneViewGetPointOfView(nativeRef) }

    /**
     * Argument order differs from the override: projection is passed into the helper's last
     * parameter, which that helper names mode.
     */
    override fun CameraController_create(sceneView: String, projection: Double, initialPovMap: ReadableMap, observer: ReadableMap) = runOnMain { CameraController_create(sceneView, observer, initialPovMap, projection) }

    override fun Rescale_create(sceneView: String, unit: Double, observer: ReadableMap) = runOnMain { rescaleCreate(sceneView, observer, unit, this@NativePolykitModule) }

    override fun Rescale_dispose(nativeRef: String) = runOnMain { rescaleDispose(nativeRef) }

    override fun Rescale_setUnit(nativeRef: String, unit: Double) = runOnMain { rescaleSetUnit(nativeRef, unit) }

    override fun Rescale_undo(nativeRef: String) = runOnMain { rescaleUndo(nativeRef) }

    override fun Rescale_apply(nativeRef: String, scale: Double, promise: Promise) {
        withCoop(nativeRef, promise, "RESCALE_FAILED", block = RescaleApplyFunction(scale))
    }

    override fun Rotate_create(sceneView: String, observer: ReadableMap) = runOnMain { rotateCreate(sceneView, observer, this@NativePolykitModule) }

    override fun Rotate_dispose(nativeRef: String) = runOnMain { rotateDispose(nativeRef) }

    override fun Rotate_reset(nativeRef: String) = runOnMain { rotateReset(nativeRef) }

    override fun Rotate_apply(nativeRef: String, promise: Promise) {
        withCoop(nativeRef, promise, "ROTATE_FAILED", block = RotateApply)
    }

    override fun Crop_create(sceneView: String, width: Double, height: Double, observer: ReadableMap) = runOnMain { cropCreate(sceneView, observer, width, height, this@NativePolykitModule) }

    override fun Crop_dispose(nativeRef: String) = runOnMain { cropDispose(nativeRef) }

    override fun Crop_setOperation(nativeRef: String, operation: Double) = runOnMain { cropSetOperation(nativeRef, operation) }

    override fun Crop_setShape(nativeRef: String, shape: Double) = runOnMain { cropSetShape(nativeRef, shape) }

    override fun Crop_reset(nativeRef: String) = runOnMain { cropReset(nativeRef) }

    override fun Crop_hasPendingCrop(nativeRef: String): Boolean = runOnMain { cropHasPendingCrop(nativeRef) }

    override fun Crop_apply(nativeRef: String, promise: Promise) {
        withCoop(nativeRef, promise, "CROP_FAILED", block = Crop_apply())
    }

    /**
     * The cast throws inside runOnMain if the helper returns anything other than a String.
     */
    override fun Measure_create(sceneView: String, unit: Double, observer: ReadableMap) = runOnMain { measureCreate(sceneView, observer, unit, this@NativePolykitModule) as String }

    override fun Measure_dispose(nativeRef: String) = runOnMain { measureDispose(nativeRef) }

    override fun Measure_setEditMode(nativeRef: String, editMode: Boolean) = runOnMain { measureSetEditMode(nativeRef, editMode) }

    override fun Measure_undo(nativeRef: String) = runOnMain { measureUndo(nativeRef) }

    override fun Measure_complete(nativeRef: String) = runOnMain { measureComplete(nativeRef) }

    override fun Measure_setMode(nativeRef: String, mode: Double) = runOnMain { measureSetMode(nativeRef, mode) }

    override fun Measure_setUnit(nativeRef: String, unit: Double) = runOnMain { measureSetUnit(nativeRef, unit) }

    override fun Measure_rescale(nativeRef: String, scale: Double, promise: Promise) {
        withCoop(nativeRef, promise, "RESCALE_FAILED", block = MeasureRescaleBlock(scale))
    }

    override fun Measure_loadAutoMeasurements(nativeRef: String, sourcePath: String, meshInfoPath: String): Boolean = runOnMain { measureLoadAutoMeasurements(nativeRef, sourcePath, meshInfoPath) }

    override fun Measure_addAutoMeasurements(nativeRef: String): Boolean = runOnMain { measureAddAutoMeasurements(nativeRef) }

    override fun Measure_removeAutoMeasurements(nativeRef: String) {
        // Runs directly on the calling thread through withNative, not through runOnMain, and does
        // nothing for an unregistered ref.
        withNative(nativeRef, MeasureRemoveAutoCall(NativeApi.Measure))
    }

    override fun Measure_deleteSelection(nativeRef: String) = runOnMain { measureDeleteSelection(nativeRef) }

    override fun convertModel(
        source: String,
        target: String,
        computeNormals: Boolean,
        flipV: Boolean,
        contentScale: Double,
        promise: Promise
    ) {
        // Started on the background scope so conversion does not occupy the main thread;
        // runConvertModel settles the promise.
        background.launch {
            runConvertModel(source, target, computeNormals, flipV, contentScale, promise)
        }
    }

    /**
     * The !! throws if the helper returns null, and runOnMain rethrows that to the caller.
     */
    override fun CustomVideo_create(
        sceneView: String,
        transparent: Boolean,
        keyframes: ReadableArray,
        observer: ReadableMap
    ) = runOnMain { customVideoCreate(sceneView, observer, transparent, keyframes, this@NativePolykitModule)!! }

    override fun CustomVideo_dispose(nativeRef: String) = runOnMain { customVideoDispose(nativeRef) }

    override fun CustomVideo_play(nativeRef: String) = runOnMain { customVideoPlay(nativeRef) }

    override fun CustomVideo_stop(nativeRef: String) = runOnMain { customVideoStop(nativeRef) }

    /**
     * Reports through Video:export events under handle rather than through a promise.
     */
    override fun CustomVideo_exportVideo(nativeRef: String, outputPath: String, handle: String) = exportVideo(
        nativeRef, handle,
        CustomVideoExportVideoLambda(outputPath)
    )

    override fun CustomVideo_addKeyFrame(nativeRef: String) = runOnMain { customVideoAddKeyFrame(nativeRef) }

    override fun CustomVideo_setLooping(nativeRef: String, isLooping: Boolean) = runOnMain { customVideoSetLooping(nativeRef, isLooping) }

    override fun CustomVideo_popKeyFrame(nativeRef: String) = runOnMain { customVideoPopKeyFrame(nativeRef) }

    override fun CustomVideo_getKeyFrames(nativeRef: String): WritableArray = runOnMain { customVideoGetKeyFrames(nativeRef) }

    /**
     * Both callbacks close over handle: each progress float becomes a next event, true becomes
     * complete, and false becomes an error whose message is EXPORT_VIDEO_FAILED; the task is
     * polled every 1 ms.
     */
    private fun exportVideo(nativeRef: String, handle: String, block: (Long) -> Long?) {
        val onProgress = { progress: Float ->
            eventEmitter.next(VideoExportEvent, handle, progress)
        }

        val onComplete = { isSuccess: Boolean ->
            if (isSuccess) {
                eventEmitter.complete(VideoExportEvent, handle)
            } else {
                eventEmitter.error(VideoExportEvent, handle, Throwable("EXPORT_VIDEO_FAILED"))
            }
        }

        withCoop(nativeRef, onProgress, onComplete, 1L, block)
    }

    override fun PresetVideo_create(
        sceneView: String,
        transparent: Boolean,
        trajectory: ReadableArray,
        observer: ReadableMap
    ) = runOnMain { presetVideoCreate(sceneView, observer, transparent, trajectory, this@NativePolykitModule) }

    override fun PresetVideo_dispose(nativeRef: String) = runOnMain { presetVideoDispose(nativeRef) }

    override fun PresetVideo_play(nativeRef: String) = runOnMain { presetVideoPlay(nativeRef) }

    override fun PresetVideo_stop(nativeRef: String) = runOnMain { presetVideoStop(nativeRef) }

    override fun PresetVideo_exportVideo(nativeRef: String, outputPath: String, handle: String) = exportVideo(
        nativeRef, handle,
    PresetVideoExportVideoFunction(outputPath)
    )

    /**
     * Returns null whatever captureId is given; createPathTrajectory below does the same.
     */
    override fun getPathTrajectory(captureId: String): WritableArray? = null

    override fun createPathTrajectory(captureId: String): WritableArray? = null

    /**
     * Synchronized on the module instance; in the shown code only this read takes that lock.
     */
    @Synchronized
    internal fun isSubscribed(handle: String) = handle in subscriptions

    /**
     * Non blocking dispatch of [block] on the main thread. The task it returns is polled every [interval] ms,
     * reporting its progress to [onProgress] and its outcome to [onComplete].
     */
    private fun withCoop(
        nativeRef: String,
        onProgress: (Float) -> Unit,
        onComplete: (Boolean) -> Unit,
        interval: Long = 50L,
        block: (Long) -> Long?
    ) {
        // The loop runs on the main scope, so block and each poll share the main thread with the
        // other native calls, and the caller returns before the first poll.
        scope.launch {
            runCoopLoop(nativeRef, block, onComplete, onProgress, interval)
        }
    }

    /**
     * Non blocking dispatch of [block] on the main thread. The promise is resolved when the task succeeds
     * and rejected with [failureCode] otherwise.
     */
    private fun withCoop(
        nativeRef: String,
        promise: Promise,
        failureCode: String,
        interval: Long = 50L,
        block: (Long) -> Long?
    ) =
        withCoop(nativeRef, NoOpProgress, CoopCompletion(promise, failureCode), interval, block)

    // CameraController

    private fun CameraController_create(
        sceneView: String,
        observer: ReadableMap,
        initialPovMap: ReadableMap,
        mode: Double,
    ): String {
        // For an unregistered sceneView, withSceneView returns "0" without running this block, so
        // the observer map is never read.
        return withSceneView(sceneView) { ss ->
            val modeHandle = observer.getString("mode")!!
            // Every handle key is required; a missing one makes !! throw, and runOnMain rethrows
            // it to JS.
            val projectionHandle = observer.getString("projection")!!
            val supportsOrthographicHandle = observer.getString("supportsOrthographic")!!

                // Each pov stays null unless initialPovMap holds a matching key.
                var orbitPov: FloatArray? = null
                var gamepadPov: FloatArray? = null
                // An entry whose key equals orbit().toString() becomes orbitPov, one matching
                // gamepad().toString() becomes gamepadPov, and keys matching neither are dropped.
                initialPovMap.entryIterator.forEachRemaining { entry ->
                    val key = entry.key
                    // Each value must be an array of numbers; any other type fails this cast.
                    val pov = toFloatArray(entry.value as ReadableArray)
                    when {
                        key == NativeApi.CameraMode.orbit().toString() -> orbitPov = pov
                        key == NativeApi.CameraMode.gamepad().toString() -> gamepadPov = pov
                    }
                }

            // The Double is truncated by toInt, so 1.9 becomes 1; the pointer returned is
            // registered as a hex ref by withSceneView unless it is 0.
            NativeApi.CameraController.create(
                ss,
                mode.toInt(),
                orbitPov,
                gamepadPov,
                object : NativeApi.CameraController.Observer {
                    // Each observer callback forwards the change as a next event under the
                    // matching handle read above.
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

    override fun CameraController_dispose(
        nativeRef: String,
    ) {
        // destroyNative drops the ref before destroy runs, so later calls with the same string are
        // ignored.
        destroyNative(nativeRef) { ss -> NativeApi.CameraController.destroy(ss) }
    }

    override fun CameraController_setMode(
        nativeRef: String,
        mode: Double,
    ) {
        // Unregistered refs are ignored silently, and the mode is truncated to Int.
        withNative(nativeRef) { ss -> NativeApi.CameraController.setMode(ss, mode.toInt()) }
    }

    override fun CameraController_setProjection(
        nativeRef: String,
        projection: Double,
    ) {
        withNative(nativeRef) { ss -> NativeApi.CameraController.setProjection(ss, projection.toInt()) }
    }

    override fun CameraController_update(
        nativeRef: String,
        lx: Double,
        ly: Double,
        rx: Double,
        ry: Double,
    ) {
        // Packs the four values into two float pairs, (lx, ly) then (rx, ry), narrowing each
        // Double to Float.
        withNative(nativeRef) { ss -> NativeApi.CameraController.update(ss, floatArrayOf(lx.toFloat(), ly.toFloat()), floatArrayOf(rx.toFloat(), ry.toFloat())) }
    }

    override fun Crop_canReset(
        nativeRef: String,
    ): Boolean {
        // An unregistered ref makes mapNative return null, which is reported as false.
        return mapNative(nativeRef) { ss -> NativeApi.Crop.canReset(ss) } ?: false
    }

    /**
     * Given a pointer, creates a crop object and returns its pointer; the observer handles are
     * read each time it is invoked.
     */
    internal inner class CropCreateLambda(
        val observer: ReadableMap,
        val shape: Double,
        val operation: Double,
    ) : (Long) -> Long? {

        override fun invoke(ss: Long): Long? {
            // !! throws if the observer lacks either key.
            val hasPendingCropHandle = observer.getString("hasPendingCrop")!!
            val canResetHandle = observer.getString("canReset")!!
            // The Doubles go through Int to Byte, keeping the low 8 bits: 2.0 becomes 2, while
            // 300.0 becomes 300 and then 44.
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

    internal fun Crop_create(
        observer: ReadableMap,
        shape: Double,
        operation: Double,
    ) = CropCreateLambda(observer, shape, operation)

    /**
     * Holds no state, so one shared object serves every apply.
     */
    private object CropApplyLambda : (Long) -> Long? {
        override fun invoke(ss: Long): Long? {
            return NativeApi.Crop.apply(ss)
        }
    }

    /**
     * Returns that same singleton on each call.
     */
    private fun Crop_apply(): CropApplyLambda {
        return CropApplyLambda
    }

}

// Events of the module's native objects: each is sent under its event name with the handle that
// JS gave for it (`id`), as an observable's next value, completion or error.
internal fun DeviceEventManagerModule.RCTDeviceEventEmitter.next(event: String, id: String, value: Any?) =
    emit(event, Arguments.makeNativeMap(mapOf("id" to id, "type" to "next", "value" to value)))

/**
 * A completion carries no value field.
 */
internal fun DeviceEventManagerModule.RCTDeviceEventEmitter.complete(event: String, id: String) =
    emit(event, Arguments.makeNativeMap(mapOf("id" to id, "type" to "complete")))

/**
 * The payload carries only the message, which may be null; the stack trace is not sent.
 */
internal fun DeviceEventManagerModule.RCTDeviceEventEmitter.error(event: String, id: String, error: Throwable) =
    emit(event, Arguments.makeNativeMap(mapOf("id" to id, "type" to "error", "error" to error.message)))

@PublishedApi
internal val httpClient = HttpClient(CIO.create {
    // 900 000 ms, that is fifteen minutes, per request on the CIO engine.
    requestTimeout = 900_000
}) {
    // Redirect responses are followed automatically.
    followRedirects = true
}

// Native pointers are handed to JS as hex strings; only refs created here are resolved.
internal val nativeRefs = mutableSetOf<String>()

/**
 * Parsing mirrors wrapNative: "ff" parses back to 255, and a negative pointer round-trips through
 * its "-" prefixed form.
 */
internal fun withNative(ref: String, block: (Long) -> Unit) {
    if (nativeRefs.contains(ref)) {
        block(ref.toLong(16))
    }
}

/**
 * Same lookup as withNative, but returns the block's result, or null for an unregistered ref so
 * the caller can choose a default.
 */
internal fun <T> mapNative(ref: String, block: (Long) -> T): T? =
    if (nativeRefs.contains(ref)) block(ref.toLong(16)) else null

/**
 * The ref is removed before block runs, so even if the native destroy throws, the string can no
 * longer be resolved.
 */
internal fun destroyNative(ref: String, block: (Long) -> Unit)
    = withNative(ref) { ptr ->
        nativeRefs.remove(ref)
        block(ptr)
    }

/**
 * Registers the hex form, so 255 becomes "ff"; wrapping the same pointer twice leaves a single
 * entry.
 */
fun wrapNative(value: Long): String = value.toString(16).also { nativeRefs.add(it) }

/**
 * Each Double is narrowed to Float, which can lose precision.
 */
internal fun toFloatArray(array: ReadableArray) = FloatArray(array.size()) { i ->
    array.getDouble(i).toFloat()
}

/**
 * Inverse of toFloatArray, widening each value back to Double.
 */
internal fun toWritableArray(values: FloatArray): WritableArray = WritableNativeArray().apply {
    for (v in values) {
        pushDouble(v.toDouble())
    }
}

// Each inner array holds one 4x4 matrix (16 values).
internal fun toFlatMatrix4Array(array: ReadableArray) = FloatArray(array.size() * 16) { i ->
    val yi = i / 16
    // For flat index i = 37, yi is 2 and xi is 5, so the value comes from the third matrix's sixth
    // entry.
    val xi = i % 16
    // Throws if an entry is not an array, and getDouble fails if a matrix has fewer than 16
    // values.
    array.getArray(yi)!!.getDouble(xi).toFloat()
}

internal fun toWritableMatrix4Array(values: FloatArray): WritableArray = WritableNativeArray().apply {
    // values.size must be a multiple of 16, since each step reads 16 values starting at i; 32
    // floats yield two inner arrays.
    for (i in values.indices step 16) {
        pushArray(WritableNativeArray().apply {
            for (j in 0..<16) {
                pushDouble(values[i + j].toDouble())
            }
        })
    }
}

/**
 * Blocks the calling thread until the block returns on the main thread, and rethrows any exception
 * the block raises.
 */
internal fun <T> runOnMain(block: suspend CoroutineScope.() -> T): T =
    runBlocking(Dispatchers.Main, block)

/**
 * Returns "0" when ref is unregistered, when the block returns null, or when it returns pointer 0;
 * otherwise the new pointer is registered and returned as hex.
 */
internal fun withSceneView(ref: String, block: (Long) -> Long?): String
        = mapNative(ref, block)?.takeIf { it != 0L }?.let { wrapNative(it) } ?: "0"
