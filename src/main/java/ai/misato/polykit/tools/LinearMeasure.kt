/*
 * Builds a native linear measurement tool through the scene view, passing the unit's byte, and
 * falls back to handle 0L when native yields null. Its init hands this object and the handle to
 * nAttach. The selected index is kept in a behavior subject, and destroy releases the handle
 * through nDestroy.
 */
package ai.misato.polykit.tools

import ai.misato.polykit.PolyKit
import ai.misato.polykit.SceneView
import com.badoo.reaktive.subject.behavior.BehaviorObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/**
 * Linear measurement tool
 */
class LinearMeasure(sceneView: SceneView, unit: Lined.Unit) : Lined(
    sceneView.native { handle -> nCreate(handle, unit.value) } ?: 0L,
    sceneView,
    unit
) {
    companion object {
        init {
            PolyKit.init()
        }

        private external fun nCreate(handle: Long, unit: Byte): Long

        private external fun nAttach(measure: LinearMeasure, handle: Long)

        private external fun nDestroy(handle: Long)
    }

    init {
        // Set up callbacks
        native { handle ->
            nAttach(this, handle)
        }
    }

    private val selectionSubject = BehaviorSubject<Int?>(null)
    fun getSelection(): BehaviorObservable<Int?> = selectionSubject
    // Maps any negative index to null, so -1 clears the selection, while 0 and up are emitted
    // unchanged.
    private fun onSelectionChanged(value: Int) {
        val v = if (value < 0) null else value
        selectionSubject.onNext(v)
    }

    override fun destroy(handle: Long) {
        nDestroy(handle)
    }
}
