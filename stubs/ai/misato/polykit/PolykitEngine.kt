// Stands in for libpolykit-android, the native 3D engine (a renderer, not served): it hands out
// handles for scenes, scene views, touch events and operations and keeps what was loaded into a
// scene; it draws nothing, and its operations are complete as soon as they start. NativeApi's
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

    /** The model keeps its format: the output is a copy of the input. */
    fun convertModel(input: String, output: String) {
        File(input).copyTo(File(output), overwrite = true)
    }
}
