// Stands in for libpolykit-android, the native 3D engine (a renderer, not served): it hands out
// handles for scenes, scene views, camera controllers, touch events and operations, keeps what was
// loaded into a scene and each camera's mode and projection (telling its observer as they change);
// it draws nothing, and its operations are complete as soon as they start. NativeApi's
// external functions reach it through the host (see the tests' NativeShadows).
package ai.misato.polykit

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object PolykitEngine {
    private val nextHandle = AtomicLong(1)

    /** What each live handle stands for. */
    val objects = ConcurrentHashMap<Long, Any>()

    class Scene(var meshPath: String? = null)

    class SceneView(val scene: Long, var width: Float, var height: Float)

    class Touches(val action: Byte, val points: MutableList<FloatArray> = mutableListOf())

    /** A camera controller on a scene view; [sticks] holds the last update's input, left then right. */
    internal class Camera(val view: Long, var mode: Int, val observer: NativeApi.CameraController.Observer) {
        var projection = 0
        var sticks = FloatArray(4)
    }

    fun create(value: Any): Long = nextHandle.getAndIncrement().also { objects[it] = value }

    fun destroy(handle: Long) {
        objects.remove(handle)
    }

    /** Loads the mesh at [path] into the scene; the returned operation is already complete. */
    fun loadMesh(scene: Long, path: String): Long {
        (objects[scene] as Scene).meshPath = path
        return create(Unit)
    }

    fun hasMesh(scene: Long) = (objects[scene] as? Scene)?.meshPath != null

    /** A camera at the origin looking down -z: the identity matrix. */
    fun pointOfView(view: Long): FloatArray {
        check(objects[view] is SceneView) { "No scene view $view" }
        return FloatArray(16) { if (it % 5 == 0) 1f else 0f }
    }

    /** A camera controller on [view]; 0 (none made) when [view] is no live scene view. */
    internal fun createCamera(view: Long, mode: Int, observer: NativeApi.CameraController.Observer): Long =
        if (objects[view] is SceneView) create(Camera(view, mode, observer)) else 0

    fun setCameraMode(camera: Long, mode: Int) {
        val controller = objects[camera] as? Camera ?: return
        if (controller.mode != mode) controller.observer.onModeChanged(mode.also { controller.mode = it })
    }

    fun setCameraProjection(camera: Long, projection: Int) {
        val controller = objects[camera] as? Camera ?: return
        if (controller.projection != projection) controller.observer.onProjectionChanged(projection.also { controller.projection = it })
    }

    /** The model keeps its format: the output is a copy of the input. */
    fun convertModel(input: String, output: String) {
        File(input).copyTo(File(output), overwrite = true)
    }
}
