/*
 * Drives a scene camera from a left and a right two-axis input through a native gamepad
 * controller, and reads and sets the projection as native integer codes mapped through Projection.
 */
package ai.misato.polykit.camera

import ai.misato.polykit.PolyKit
import ai.misato.polykit.SceneView
import ai.misato.polykit.Vector2

class Gamepad(sceneView: SceneView) : RemoteControl(sceneView.native(::nCreate) ?: 0L, sceneView) {

    companion object {
        init {
            PolyKit.init()
        }

        private external fun nAttach(gamepad: Gamepad, scene: Long)

        external fun nCreate(scene: Long): Long

        private external fun nDestroy(gamepad: Long)

        external fun nGetProjection(gamepad: Long): Int

        external fun nSetProjection(gamepad: Long, projection: Int)

        external fun nUpdate(gamepad: Long, left: FloatArray, right: FloatArray)
    }

    init {
        // Hands this object and the scene handle to native code once construction reaches the
        // subclass.
        native { nAttach(this, it) }
    }

    override fun destroy(handle: Long) {
        nDestroy(handle)
    }

    /**
     * Returns Perspective when no value comes back or when the integer matches no entry.
     */
    override fun currentProjection(): Projection =
        native { nGetProjection(it) }?.let { nvalue -> Projection.values().find { it.native == nvalue } }
            ?: Projection.Perspective

    fun setProjection(projection: Projection) {
        native { nSetProjection(it, projection.native) }
    }

    fun update(left: Vector2, right: Vector2) =
        native { nUpdate(it, left.toFloatArray(), right.toFloatArray()) }
}
