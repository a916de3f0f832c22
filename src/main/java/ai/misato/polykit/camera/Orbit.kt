/*
 * Wraps a native orbit camera controller built from the scene, optionally seeded with a point of
 * view, and reads and sets its projection through native integer codes.
 */
package ai.misato.polykit.camera

import ai.misato.polykit.PolyKit
import ai.misato.polykit.SceneView

/**
 * A null pointOfView is passed on as null, and a null result from the scene gives handle 0.
 */
class Orbit(sceneView: SceneView, pointOfView: List<Float>?) : RemoteControl(
    sceneView.native { nCreate(it, pointOfView?.toFloatArray()) } ?: 0,
    sceneView
) {

    companion object {

        init {
            PolyKit.init()
        }

        private external fun nAttach(orbit: Orbit, scene: Long)

        external fun nCreate(scene: Long, pointOfView: FloatArray?): Long

        private external fun nDestroy(orbit: Long)

        external fun nGetProjection(orbit: Long): Int

        external fun nSetProjection(orbit: Long, projection: Int)
    }

    init {
        native { nAttach(this, it) }
    }

    override fun destroy(handle: Long) {
        nDestroy(handle)
    }

    // Absent or unknown codes map to Perspective.
    override fun currentProjection(): Projection =
        native { nGetProjection(it) }?.let { nvalue -> Projection.values().find { it.native == nvalue } }
            ?: Projection.Perspective

    fun setProjection(projection: Projection) {
        native { nSetProjection(it, projection.native) }
    }
}
