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

class NativePolykitModule(reactContext: ReactApplicationContext) : NativePolykitModuleSpec(reactContext) {
    companion object {
        const val NAME = "NativePolykitModule"

        /**
         * Event name shared by progress, completion and error events of both CustomVideo and
         * PresetVideo exports.
         */
        const val VideoExportEvent = "Video:export"
    }

    /**
     * Main-dispatched scope for all NativeApi calls made from coroutines. SupervisorJob keeps one
     * failed task from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Used only for work that does not touch native objects from the main thread: splat downloads
     * and model conversion.
     */
    private val background = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Handles of active splat streams. A handle stays here until unsubscribe is called with it.
     */
    private val subscriptions = mutableSetOf<String>()
    private val eventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)

    override fun getName(): String {
        return NAME
    }

    /**
     * Returns the new native ref as a string. Every other call passes that string back as
     * nativeRef.
     */
    override fun PolyScene_create() = runOnMain { NativeApi.PolyScene.create().toString() }

    override fun PolyScene_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.PolyScene::dispose) }

    override fun PolyScene_loadMesh(nativeRef: String, path: String, unit: Double, promise: Promise) {
        withCoop(nativeRef, promise, "LOAD_MESH_FAILED", block = { NativeApi.PolyScene.loadMesh(it, path, unit) })
    }

    override fun PolyScene_loadSplat(nativeRef: String, path: String, promise: Promise) {
        withCoop(nativeRef, promise, "LOAD_SPLAT_FAILED", block = { NativeApi.PolyScene.loadSplat(it, path) })
    }

    override fun PolyScene_unloadAsset(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.PolyScene::unloadAsset) }

    override fun PolyScene_loadSkybox(nativeRef: String, skyboxPath: String, intensity: Double) = runOnMain { withNative(nativeRef) { NativeApi.PolyScene.loadSkybox(it, skyboxPath, intensity) } }

    override fun PolyScene_unloadSkybox(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.PolyScene::unloadSkybox) }

    override fun PolyScene_getAssetType(nativeRef: String): Double? = runOnMain { withNative(nativeRef, NativeApi.PolyScene::getAssetType) }

    override fun PolyScene_setMeshRenderMode(nativeRef: String, mode: Double, promise: Promise) {
        withCoop(nativeRef, promise, "SET_RENDER_MODE_FAILED", block = { NativeApi.PolyScene.setMeshRenderMode(it, mode) })
    }

    override fun PolyScene_saveAsset(nativeRef: String, path: String) = runOnMain { withNative(nativeRef) { NativeApi.PolyScene.saveAsset(it, path) } }

    override fun PolyScene_setBackgroundColor(nativeRef: String, color: ReadableArray) = runOnMain { withNative(nativeRef) { NativeApi.PolyScene.setBackgroundColor(it, color.toArrayList()) } }

    override fun PolyScene_setDefaultBackgroundColor(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.PolyScene::setDefaultBackgroundColor) }

    override fun PolyScene_hasMesh(nativeRef: String): Boolean = runOnMain { withNative(nativeRef, NativeApi.PolyScene::hasMesh) }

    override fun PolyScene_hasSkybox(nativeRef: String): Boolean = runOnMain { withNative(nativeRef, NativeApi.PolyScene::hasSkybox) }

    override fun PolyScene_createTrajectory(nativeRef: String, duration: Double): WritableArray? = runOnMain { withNative(nativeRef) { Arguments.fromArray(NativeApi.PolyScene.createTrajectory(it, duration)) } }

    override fun PolyScene_createCustomTrajectory(
        nativeRef: String,
        keyframes: ReadableArray,
        isSpherical: Boolean
    ): WritableArray? = runOnMain { withNative(nativeRef) { Arguments.fromArray(NativeApi.PolyScene.createCustomTrajectory(it, keyframes.toArrayList(), isSpherical)) } }

    /**
     * Polls every 1 ms instead of the 50 ms default.
     */
    override fun PolyScene_renderVideo(
        nativeRef: String,
        width: Double,
        height: Double,
        trajectory: ReadableArray,
        transparent: Boolean,
        path: String,
        promise: Promise
    ) = withCoop(nativeRef, promise, "RENDER_VIDEO_FAILED", interval = 1L) { NativeApi.PolyScene.renderVideo(it, width, height, trajectory.toArrayList(), transparent, path) }

    /**
     * Polls every 1 ms instead of the 50 ms default. A null color is passed through as null.
     */
    override fun PolyScene_renderThumbnail(
        nativeRef: String,
        width: Double,
        height: Double,
        color: ReadableArray?,
        path: String,
        promise: Promise
    ) = withCoop(nativeRef, promise, "RENDER_THUMBNAIL_FAILED", interval = 1L) { NativeApi.PolyScene.renderThumbnail(it, width, height, color?.toArrayList(), path) }

    override fun PolyScene_streamSplat(nativeRef: String, remoteUrl: String, path: String, handle: String) {
        // Starts two coroutines that share the handle subscription. The download runs off the main
        // thread. The stream update loop runs on the main thread and yields after each step so
        // other main-thread work can interleave. Calling unsubscribe with the same handle stops
        // both.
        val loadSplat: (Long) -> Unit = { ptr: Long ->
            val streamSplat = NativeApi.PolyScene.streamSplat(ptr, false)
            subscriptions.add(handle)

            background.launch {
                SplatStream.download(remoteUrl, path, streamSplat) { isSubscribed(handle) }
            }

            scope.launch {
                // The loop ends when the handle is unsubscribed or when updateStream returns
                // false. It is never cancelled otherwise.
                while (isSubscribed(handle) && NativeApi.PolyScene.updateStream(streamSplat)) yield()
            }
        }

        withNative(nativeRef, loadSplat)
    }

    /**
     * Listener bookkeeping is a no-op. Events go through eventEmitter whether or not JS has
     * registered.
     */
    override fun removeListeners(count: Double) = Unit

    override fun addListener(eventType: String) = Unit

    override fun unsubscribe(handle: String) {
        subscriptions.remove(handle)
    }

    override fun SceneView_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.SceneView::dispose) }

    override fun SceneView_render(nativeRef: String, transparent: Boolean, promise: Promise) {
        // Rendering runs inside a main-dispatched coroutine, and the promise resolves with
        // whatever render returns.
        scope.launch {
            promise.resolve(withNative(nativeRef) { NativeApi.SceneView.render(it, transparent) })
        }
    }

    override fun SceneView_renderImage(nativeRef: String, path: String) = runOnMain { withNative(nativeRef) { NativeApi.SceneView.renderImage(it, path) } }

    override fun SceneView_addExtension(nativeRef: String, extension: String) = runOnMain { withNative(nativeRef) { NativeApi.SceneView.addExtension(it, extension) } }

    override fun SceneView_removeExtension(nativeRef: String, extension: String) = runOnMain { withNative(nativeRef) { NativeApi.SceneView.removeExtension(it, extension) } }

    override fun SceneView_makeDirty(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.SceneView::makeDirty) }

    override fun SceneView_getPointOfView(nativeRef: String): WritableArray? = runOnMain { withNative(nativeRef) { Arguments.fromArray(NativeApi.SceneView.getPointOfView(it)) } }

    /**
     * The observer wraps this module so native callbacks can reach JS. The returned native ref is
     * passed back as a string.
     */
    override fun CameraController_create(sceneView: String, projection: Double, initialPovMap: ReadableMap, observer: ReadableMap) = runOnMain { withNative(sceneView) { NativeApi.CameraController.create(it, NativeObserver(observer, this@NativePolykitModule), initialPovMap.toHashMap(), projection).toString() } }

    override fun CameraController_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.CameraController::dispose) }

    override fun CameraController_update(nativeRef: String, x: Double, y: Double, scale: Double, deltaTime: Double) = runOnMain { withNative(nativeRef) { NativeApi.CameraController.update(it, x, y, scale, deltaTime) } }

    override fun CameraController_setMode(nativeRef: String, mode: Double) = runOnMain { withNative(nativeRef) { NativeApi.CameraController.setMode(it, mode) } }

    override fun CameraController_setProjection(nativeRef: String, projection: Double) = runOnMain { withNative(nativeRef) { NativeApi.CameraController.setProjection(it, projection) } }

    override fun Rescale_create(sceneView: String, unit: Double, observer: ReadableMap) = runOnMain { withNative(sceneView) { NativeApi.Rescale.create(it, NativeObserver(observer, this@NativePolykitModule), unit).toString() } }

    override fun Rescale_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Rescale::dispose) }

    override fun Rescale_setUnit(nativeRef: String, unit: Double) = runOnMain { withNative(nativeRef) { NativeApi.Rescale.setUnit(it, unit) } }

    override fun Rescale_undo(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Rescale::undo) }

    override fun Rescale_apply(nativeRef: String, scale: Double, promise: Promise) {
        withCoop(nativeRef, promise, "RESCALE_FAILED", block = { NativeApi.Rescale.apply(it, scale) })
    }

    override fun Rotate_create(sceneView: String, observer: ReadableMap) = runOnMain { withNative(sceneView) { NativeApi.Rotate.create(it, NativeObserver(observer, this@NativePolykitModule)).toString() } }

    override fun Rotate_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Rotate::dispose) }

    override fun Rotate_reset(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Rotate::reset) }

    override fun Rotate_apply(nativeRef: String, promise: Promise) {
        withCoop(nativeRef, promise, "ROTATE_FAILED", block = { NativeApi.Rotate.apply(it) })
    }

    override fun Crop_create(sceneView: String, width: Double, height: Double, observer: ReadableMap) = runOnMain { withNative(sceneView) { NativeApi.Crop.create(it, NativeObserver(observer, this@NativePolykitModule), width, height).toString() } }

    override fun Crop_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Crop::dispose) }

    override fun Crop_setOperation(nativeRef: String, operation: Double) = runOnMain { withNative(nativeRef) { NativeApi.Crop.setOperation(it, operation) } }

    override fun Crop_setShape(nativeRef: String, shape: Double) = runOnMain { withNative(nativeRef) { NativeApi.Crop.setShape(it, shape) } }

    override fun Crop_reset(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Crop::reset) }

    override fun Crop_canReset(nativeRef: String): Boolean = runOnMain { withNative(nativeRef, NativeApi.Crop::canReset) }

    override fun Crop_hasPendingCrop(nativeRef: String): Boolean = runOnMain { withNative(nativeRef, NativeApi.Crop::hasPendingCrop) }

    override fun Crop_apply(nativeRef: String, promise: Promise) {
        withCoop(nativeRef, promise, "CROP_FAILED", block = { NativeApi.Crop.apply(it) })
    }

    override fun Measure_create(sceneView: String, unit: Double, observer: ReadableMap) = runOnMain { withNative(sceneView) { NativeApi.Measure.create(it, NativeObserver(observer, this@NativePolykitModule), unit).toString() } }

    override fun Measure_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Measure::dispose) }

    override fun Measure_setEditMode(nativeRef: String, editMode: Boolean) = runOnMain { withNative(nativeRef) { NativeApi.Measure.setEditMode(it, editMode) } }

    override fun Measure_undo(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Measure::undo) }

    override fun Measure_complete(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Measure::complete) }

    override fun Measure_setMode(nativeRef: String, mode: Double) = runOnMain { withNative(nativeRef) { NativeApi.Measure.setMode(it, mode) } }

    override fun Measure_setUnit(nativeRef: String, unit: Double) = runOnMain { withNative(nativeRef) { NativeApi.Measure.setUnit(it, unit) } }

    /**
     * Uses the same failure code as Rescale_apply, so callers cannot tell the two apart by code.
     */
    override fun Measure_rescale(nativeRef: String, scale: Double, promise: Promise) {
        withCoop(nativeRef, promise, "RESCALE_FAILED", block = { NativeApi.Measure.rescale(it, scale) })
    }

    override fun Measure_loadAutoMeasurements(nativeRef: String, sourcePath: String, meshInfoPath: String): Boolean = runOnMain { withNative(nativeRef) { NativeApi.Measure.loadAutoMeasurements(it, sourcePath, meshInfoPath) } }

    override fun Measure_addAutoMeasurements(nativeRef: String): Boolean = runOnMain { withNative(nativeRef, NativeApi.Measure::addAutoMeasurements) }

    /**
     * Unlike its neighbours, this call is made directly on the calling thread rather than through
     * runOnMain.
     */
    override fun Measure_removeAutoMeasurements(nativeRef: String) {
        withNative(nativeRef, NativeApi.Measure::removeAutoMeasurements)
    }

    override fun Measure_deleteSelection(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.Measure::deleteSelection) }

    override fun convertModel(
        source: String,
        target: String,
        computeNormals: Boolean,
        flipV: Boolean,
        contentScale: Double,
        promise: Promise
    ) {
        // Conversion runs on the Default dispatcher with no native ref. The promise always
        // resolves with the result of convertModel and is never rejected here.
        background.launch {
            promise.resolve(NativeApi.convertModel(source, target, computeNormals, flipV, contentScale))
        }
    }

    override fun CustomVideo_create(
        sceneView: String,
        transparent: Boolean,
        keyframes: ReadableArray,
        observer: ReadableMap
    ) = runOnMain { withNative(sceneView) { NativeApi.CustomVideo.create(it, NativeObserver(observer, this@NativePolykitModule), transparent, keyframes.toArrayList()).toString() } }

    override fun CustomVideo_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.CustomVideo::dispose) }

    override fun CustomVideo_play(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.CustomVideo::play) }

    override fun CustomVideo_stop(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.CustomVideo::stop) }

    override fun CustomVideo_exportVideo(nativeRef: String, outputPath: String, handle: String) = exportVideo(
        nativeRef, handle,
        { NativeApi.CustomVideo.exportVideo(it, outputPath) }
    )

    override fun CustomVideo_addKeyFrame(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.CustomVideo::addKeyFrame) }

    override fun CustomVideo_setLooping(nativeRef: String, isLooping: Boolean) = runOnMain { withNative(nativeRef) { NativeApi.CustomVideo.setLooping(it, isLooping) } }

    override fun CustomVideo_popKeyFrame(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.CustomVideo::popKeyFrame) }

    override fun CustomVideo_getKeyFrames(nativeRef: String): WritableArray = runOnMain { withNative(nativeRef) { Arguments.fromArray(NativeApi.CustomVideo.getKeyFrames(it)) } }

    /**
     * Reports export progress and outcome as events on VideoExportEvent, tagged with handle so the
     * JS side can match them to its request. Polling runs every 1 ms instead of the 50 ms default,
     * which keeps progress events close to the render.
     */
    private fun exportVideo(nativeRef: String, handle: String, block: (Long) -> Long) {
        val onProgress = { progress: Float ->
            next(eventEmitter, VideoExportEvent, handle, progress)
        }

        val onComplete = { isSuccess: Boolean ->
            if (isSuccess) {
                complete(eventEmitter, VideoExportEvent, handle)
            } else {
                // A zero handle and a failed task both end here, so listeners cannot tell them
                // apart.
                error(eventEmitter, VideoExportEvent, handle, Throwable("EXPORT_VIDEO_FAILED"))
            }
        }

        withCoop(nativeRef, onProgress, onComplete, 1L, block)
    }

    override fun PresetVideo_create(
        sceneView: String,
        transparent: Boolean,
        trajectory: ReadableArray,
        observer: ReadableMap
    ) = runOnMain { withNative(sceneView) { NativeApi.PresetVideo.create(it, NativeObserver(observer, this@NativePolykitModule), transparent, trajectory.toArrayList()).toString() } }

    override fun PresetVideo_dispose(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.PresetVideo::dispose) }

    override fun PresetVideo_play(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.PresetVideo::play) }

    override fun PresetVideo_stop(nativeRef: String) = runOnMain { withNative(nativeRef, NativeApi.PresetVideo::stop) }

    override fun PresetVideo_exportVideo(nativeRef: String, outputPath: String, handle: String) = exportVideo(
        nativeRef, handle,
    { NativeApi.PresetVideo.exportVideo(it, outputPath) }
    )

    /**
     * Always returns null.
     */
    override fun getPathTrajectory(captureId: String): WritableArray? = null

    /**
     * Always returns null.
     */
    override fun createPathTrajectory(captureId: String): Void? = null

    /**
     * Synchronized because the download coroutine checks subscriptions from a Default thread while
     * main-thread code adds entries.
     */
    @Synchronized
    private fun isSubscribed(handle: String) = handle in subscriptions

    /**
     * Non blocking dispatch of [block] on the main thread. The task it returns is polled every [interval] ms,
     * reporting its progress to [onProgress] and its outcome to [onComplete].
     */
    private fun withCoop(
        nativeRef: String,
        onProgress: (Float) -> Unit,
        onComplete: (Boolean) -> Unit,
        interval: Long = 50L,
        block: (Long) -> Long
    ) {
        scope.launch {
            val coop = withNative(nativeRef, block)
            if (coop == 0L) {
                onComplete(false)
                return@launch
            }
            // Progress is read before each delay and never after isDone turns true. With interval
            // 1 and a task that finishes in about 10 ms, onProgress fires roughly ten times, and
            // the final value reported may be below completion.
            while (!NativeApi.Coop.isDone(coop)) {
                onProgress(NativeApi.Coop.progress(coop))
                delay(interval)
            }
            // The outcome is read once, after isDone. onComplete therefore runs exactly once per
            // started task.
            onComplete(NativeApi.Coop.succeeded(coop))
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
        block: (Long) -> Long
    ) =
        withCoop(nativeRef, { _: Float -> }, { isSuccess: Boolean ->
            if (isSuccess) promise.resolve(null) else promise.reject(failureCode, failureCode)
        }, interval, block)
}
