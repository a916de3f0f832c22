/*
 * Binds Kotlin to the polykit-android native library. Scenes, scene views, camera controllers and
 * editing tools (measure, crop, rescale, rotate, video) are created natively and addressed from
 * Kotlin only by Long handles, most of them paired with a destroy call. Tools report state changes
 * back through the Observer passed to their create call. Enum-like values such as modes, units and
 * shapes are fetched from native getters. Some native calls return a cooperative handle that
 * CooperativeOperation.drain pumps on the main thread until it is complete; the suspend helpers
 * here use it to load assets and render output.
 */
package ai.misato.polykit

import android.view.Surface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal object NativeApi {

    /**
     * Runs on first access to NativeApi itself; nested objects are separate JVM classes, so using
     * only them does not load the library.
     */
    init {
        System.loadLibrary("polykit-android")
    }

    /**
     * Calling it only forces the initializer above to run, which is how HapticProvider's companion
     * loads the library before binding.
     */
    fun init() {}

    /**
     * Returns nothing, so Kotlin gets no handle or status back from the conversion.
     */
    external fun convertModel(
        input: String,
        output: String,
        binary: Boolean,
        center: Boolean,
        scale: Float
    )

    /**
     * Returns the cooperative handle that renderVideoAsync drains.
     */
    internal external fun renderVideo(sceneRef: Long, output: String, addWatermark: Boolean): Long

    /**
     * drain(1) waits about a millisecond between pump steps, keeping gaps short while still
     * yielding the main thread between them.
     */
    suspend fun renderVideoAsync(sceneRef: Long, output: String, addWatermark: Boolean = false) {
        CooperativeOperation.drain(1) {
            renderVideo(sceneRef, output, addWatermark)
        }
    }

    /**
     * The defaults give a 720 by 720 image.
     */
    suspend fun renderThumbnailAsync(
        sceneRef: Long,
        width: Int = 720,
        height: Int = 720,
        pov: List<Float>? = null,
        output: String
    ) {
        CooperativeOperation.drain(1) {
            // renderThumbnail's Long result is the cooperative handle that drain pumps and finally
            // destroys; a null pov reaches native code as a null array.
            PolyScene.renderThumbnail(
                sceneRef,
                width,
                height,
                pov?.toFloatArray(),
                output
            )
        }
    }

    /**
     * Int values from native code, the same type that CameraController.create and setMode take.
     */
    object CameraMode {

        external fun gamepad(): Int

        external fun orbit(): Int

        external fun skybox(): Int

    }

    object CameraController {

        interface Observer {

            fun onModeChanged(mode: Int)
            fun onProjectionChanged(projection: Int)
            fun onSupportsOrthographicChanged(supported: Boolean)

        }

        /**
         * position and target may be null; the returned handle is what destroy and the other
         * nativeRef calls in this object take.
         */
        external fun create(
            nativeRef: Long,
            mode: Int,
            position: FloatArray?,
            target: FloatArray?,
            observer: Observer
        ): Long

        external fun destroy(nativeRef: Long)

        external fun update(nativeRef: Long, view: FloatArray, projection: FloatArray)

        external fun setMode(nativeRef: Long, mode: Int)

        external fun getMode(nativeRef: Long): Int

        external fun setProjection(nativeRef: Long, projection: Int)

        external fun getProjection(nativeRef: Long): Int

        external fun supportsProjection(cameraRef: Long, projection: Int): Boolean

    }

    object CustomVideo {

        /**
         * Extends PresetVideo.Observer, so a custom video reports playing, ready and progress
         * changes alongside key-frame and looping changes.
         */
        interface Observer : PresetVideo.Observer {

            fun onKeyFrameCountChanged(count: Int)
            fun onEffectiveKeyFrameCountChanged(count: Int)
            fun onLoopingChanged(looping: Boolean)

        }

        /**
         * keyFrames is a flat float array, the same shape getKeyFrames returns.
         */
        external fun create(
            nativeRef: Long,
            looping: Boolean,
            keyFrames: FloatArray,
            observer: Observer
        ): Long

        external fun destroy(nativeRef: Long)

        external fun play(nativeRef: Long)

        external fun stop(nativeRef: Long)

        /**
         * Takes no frame data, so the added key frame comes from native state, not from Kotlin.
         */
        external fun addKeyFrame(nativeRef: Long)

        external fun popKeyFrame(nativeRef: Long)

        external fun getKeyFrames(nativeRef: Long): FloatArray

        external fun setLooping(nativeRef: Long, looping: Boolean)

        external fun exportVideo(nativeRef: Long, output: String): Long

    }

    object Measure {

        /**
         * Capability flags for delete, complete, undo and rescale arrive as separate callbacks;
         * the display calls describe the measurement as none, a line length, or a polygon area and
         * perimeter.
         */
        interface Observer {

            fun onCanDeleteChanged(canDelete: Boolean)
            fun onCanCompleteChanged(canComplete: Boolean)
            fun onCanUndoChanged(canUndo: Boolean)
            fun onCanRescaleChanged(canRescale: Boolean)

            fun displayNoMeasurement()
            fun displayLinesMeasurement(length: Float)
            fun displayPolygonsMeasurement(area: Float, perimeter: Float)

        }

        /**
         * mode takes a byte of the kind Measure.Mode returns; setUnit takes one of the kind
         * Measure.Unit returns.
         */
        external fun create(nativeRef: Long, mode: Byte, observer: Observer): Long

        external fun destroy(nativeRef: Long)

        external fun rescale(nativeRef: Long, factor: Float): Long

        external fun undo(nativeRef: Long)

        external fun delete(nativeRef: Long)

        external fun complete(nativeRef: Long)

        external fun setMode(nativeRef: Long, mode: Byte)

        external fun setUnit(nativeRef: Long, unit: Byte)

        external fun setEditMode(nativeRef: Long, editMode: Boolean)

        /**
         * Both auto-measurement loaders report their outcome as a Boolean.
         */
        external fun addAutoMeasurements(nativeRef: Long): Boolean

        external fun loadAutoMeasurements(nativeRef: Long, fromPath: String, toPath: String): Boolean

        external fun removeAutoMeasurements(nativeRef: Long)

        object Mode {

            external fun ruler(): Byte

            external fun penDraw(): Byte

            external fun areaDraw(): Byte

        }

        /**
         * Inside Measure this name shadows kotlin.Unit, so a plain Unit written in this scope
         * means this object.
         */
        object Unit {

            external fun imperial(): Byte

            external fun metric(): Byte

        }

    }

    object Crop {

        interface Observer {

            fun onCanResetChanged(canReset: Boolean)
            fun onHasPendingCropChanged(hasPendingCrop: Boolean)

        }

        /**
         * operation and shape take bytes of the kinds Crop.Operation and Crop.Shape return; both
         * can be changed later with setOperation and setShape.
         */
        external fun create(nativeRef: Long, operation: Byte, shape: Byte, observer: Observer): Long

        external fun destroy(nativeRef: Long)

        external fun canReset(nativeRef: Long): Boolean

        external fun hasPendingCrop(nativeRef: Long): Boolean

        external fun setShape(nativeRef: Long, shape: Byte)

        external fun setOperation(nativeRef: Long, operation: Byte)

        external fun reset(nativeRef: Long)

        external fun apply(nativeRef: Long): Long

        object Operation {

            external fun cropIn(): Byte

            external fun cropOut(): Byte

        }

        object Shape {

            external fun cylinder(): Byte

            external fun box(): Byte

        }

    }

    object Rescale {

        interface Observer {

            fun onCanRescaleChanged(canRescale: Boolean)
            fun onCanUndoChanged(canUndo: Boolean)
            fun onOriginalLengthChanged(length: Float)

        }

        external fun create(nativeRef: Long, unit: Byte, observer: Observer): Long

        external fun destroy(nativeRef: Long)

        external fun setUnit(nativeRef: Long, unit: Byte)

        external fun apply(nativeRef: Long, factor: Float): Long

        external fun undo(nativeRef: Long)

    }

    object Rotate {

        interface Observer {

            fun onHasPendingTransformationChanged(hasPendingTransformation: Boolean)

        }

        external fun create(nativeRef: Long, observer: Observer): Long

        external fun destroy(nativeRef: Long)

        external fun reset(nativeRef: Long)

        external fun apply(nativeRef: Long): Long

    }

    object PresetVideo {

        interface Observer {

            fun onPlayingChanged(playing: Boolean)
            fun onReadyChanged(ready: Boolean)
            fun onProgressChanged(progress: Float)

        }

        /**
         * Same create signature as CustomVideo.create, but with no key-frame editing calls.
         */
        external fun create(
            nativeRef: Long,
            looping: Boolean,
            keyFrames: FloatArray,
            observer: Observer
        ): Long

        external fun destroy(nativeRef: Long)

        external fun play(nativeRef: Long)

        external fun stop(nativeRef: Long)

        external fun exportVideo(nativeRef: Long, output: String): Long

    }

    /**
     * A cooperative handle is advanced with pump, polled with complete and released with destroy;
     * drain keeps that order and destroys the handle once on either exit path.
     */
    object CooperativeOperation {

        external fun pump(nativeRef: Long)

        external fun destroy(nativeRef: Long)

        external fun complete(nativeRef: Long): Boolean

        /**
         * drain does not read getProgress.
         */
        external fun getProgress(nativeRef: Long): Float

        // Starts the native operation, then pumps it every `timeout` ms until it completes; the handle is always destroyed.
        suspend fun drain(timeout: Long, operation: () -> Long) {
            // operation, complete, pump and destroy all run on the main dispatcher, so the native
            // calls stay on one thread while delay lets other main-thread work run between pumps.
            withContext(Dispatchers.Main) {
                // If operation throws, no handle exists yet and nothing is destroyed.
                val cooperativeRef = operation()
                try {
                    // complete is checked before the first delay, so an operation that is finished
                    // at once gets no pump. Example: timeout 50 with three pumps needed gives
                    // about 150 ms of waiting.
                    while (complete(cooperativeRef).not()) {
                        delay(timeout)
                        pump(cooperativeRef)
                    }
                } catch (e: Throwable) {
                    // Catching Throwable also covers cancellation thrown from delay, so a
                    // cancelled caller still frees the handle before the exception propagates.
                    destroy(cooperativeRef)
                    throw e
                }
                // Success path; it sits after the try so destroy runs once, not also in the catch.
                destroy(cooperativeRef)
            }
        }

    }

    /**
     * A touch event is built natively from an action byte, with one addTouch entry per pointer;
     * SceneView.onTouchEvent takes a touch handle of the same Long form.
     */
    object TouchEvent {

        external fun create(action: Byte): Long

        external fun destroy(nativeRef: Long)

        /**
         * pointerId keeps each pointer's coordinates apart within a multi-pointer event.
         */
        external fun addTouch(nativeRef: Long, pointerId: Int, x: Float, y: Float)

        object Action {

            external fun down(): Byte

            external fun move(): Byte

            external fun up(): Byte

        }

    }

    object LightMode {

        external fun unlit(): Byte

        external fun lit(): Byte

    }

    object SceneView {

        /**
         * Builds native rendering state on an Android Surface; resize and setDisplayInfo later
         * replace the size and density given here.
         */
        external fun create(
            nativeRef: Long,
            surface: Surface,
            width: Float,
            height: Float,
            density: Float
        ): Long

        external fun destroy(nativeRef: Long)

        external fun resize(nativeRef: Long, width: Float, height: Float)

        external fun setDisplayInfo(nativeRef: Long, density: Float, display: Long, window: Long)

        external fun addExtension(nativeRef: Long, extensionRef: Long)

        external fun removeExtension(nativeRef: Long, extensionRef: Long)

        external fun onTouchEvent(nativeRef: Long, touchRef: Long)

        external fun makeDirty(nativeRef: Long)

        external fun render(nativeRef: Long, deltaTime: Long, skinningOnly: Boolean)

        external fun getDefaultPointOfView(nativeRef: Long): FloatArray

        external fun getPointOfView(nativeRef: Long): FloatArray

        external fun renderImage(nativeRef: Long, output: String)

        external fun updateRenderIndicator(nativeRef: Long, visible: Boolean)

        external fun isRenderIndicatorVisible(nativeRef: Long): Boolean

    }

    object PolyScene {

        external fun create(): Long

        external fun destroy(nativeRef: Long)

        external fun loadMesh(nativeRef: Long, path: String, lightMode: Byte): Long

        /**
         * drain(50) pumps the load every 50 ms, so a load needing ten pumps waits about half a
         * second besides the native work.
         */
        suspend fun loadMeshAsync(nativeRef: Long, path: String, lightMode: Byte) {
            CooperativeOperation.drain(50) {
                loadMesh(nativeRef, path, lightMode)
            }
        }

        external fun hasMesh(nativeRef: Long): Boolean

        /**
         * loadSplatAsync passes sphericalHarmonics through unchanged.
         */
        external fun loadSplat(nativeRef: Long, path: String, sphericalHarmonics: Boolean): Long

        suspend fun loadSplatAsync(nativeRef: Long, path: String, sphericalHarmonics: Boolean) {
            CooperativeOperation.drain(50) {
                loadSplat(nativeRef, path, sphericalHarmonics)
            }
        }

        /**
         * A stream has its own push, pump and complete calls and is not run through
         * CooperativeOperation.drain, so callers feed bytes and poll it themselves.
         */
        external fun streamSplat(nativeRef: Long, sphericalHarmonics: Boolean): Long

        object SplatStream {

            external fun push(nativeRef: Long, data: ByteArray)

            /**
             * Returns a Float, unlike CooperativeOperation.pump, which returns nothing.
             */
            external fun pump(nativeRef: Long): Float

            external fun complete(nativeRef: Long): Boolean

        }

        external fun unloadAsset(nativeRef: Long)

        external fun saveAsset(nativeRef: Long, path: String)

        external fun getAssetType(nativeRef: Long): Int

        external fun setMeshRenderMode(nativeRef: Long, mode: Byte): Long

        external fun setBackgroundColor(nativeRef: Long, color: FloatArray)

        external fun setDefaultBackgroundColor(nativeRef: Long)

        /**
         * Trajectories come back as flat FloatArrays, the same form that renderVideo and
         * renderThumbnail take as framesFlat and cameraFrameFlat.
         */
        external fun createTrajectory(nativeRef: Long, type: Int): FloatArray

        external fun createCustomTrajectory(
            nativeRef: Long,
            framesFlat: FloatArray,
            smooth: Boolean
        ): FloatArray

        /**
         * Returns a Long like renderThumbnail, whose result renderThumbnailAsync drains.
         */
        external fun renderVideo(
            nativeRef: Long,
            width: Int,
            height: Int,
            framesFlat: FloatArray,
            fps: Boolean,
            output: String
        ): Long

        /**
         * cameraFrameFlat may be null; renderThumbnailAsync passes null when it is given no pov.
         */
        external fun renderThumbnail(
            nativeRef: Long,
            width: Int,
            height: Int,
            cameraFrameFlat: FloatArray?,
            output: String
        ): Long

        external fun hasSkybox(nativeRef: Long): Boolean

        /**
         * skyboxType takes a byte of the kind SkyboxType returns; hasSkybox and unloadSkybox let
         * callers check for a skybox and clear it.
         */
        external fun loadSkybox(nativeRef: Long, path: String, skyboxType: Byte)

        external fun unloadSkybox(nativeRef: Long)

        object SkyboxType {

            external fun sphere(): Byte

            external fun capsule(): Byte

        }

    }

}
