/*
 * Base for native camera controllers that maps the projection codes defined by the native library
 * to an enum and republishes the current projection to subscribers when native code reports a
 * change.
 */
package ai.misato.polykit.camera

import ai.misato.polykit.Extension
import ai.misato.polykit.PolyKit
import ai.misato.polykit.SceneView

import com.badoo.reaktive.subject.behavior.BehaviorObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

abstract class RemoteControl(handle: Long, sceneView: SceneView) : Extension(handle, sceneView) {

    /**
     * Each constant's number is read from the native library when the enum loads, so the codes are
     * defined there.
     */
    enum class Projection(val native: Int) {
        Perspective(nPerspective()),
        Orthographic(nOrthographic())
    }

    // Properties ---------------------------------------------------------------------------------
    private val projectionSubject = BehaviorSubject(currentProjection())
    val projection: BehaviorObservable<Projection> = projectionSubject

    // Native -------------------------------------------------------------------------------------
    companion object {
        init {
            PolyKit.init()
        }

        private external fun nOrthographic(): Int

        private external fun nPerspective(): Int
    }

    @Suppress("unused")
    // Called from native code.
    private fun onProjectionChanged() {
        // Reads the projection again from the subclass instead of taking a value from the native
        // call.
        projectionSubject.onNext(currentProjection())
    }

    abstract fun currentProjection(): Projection
}
