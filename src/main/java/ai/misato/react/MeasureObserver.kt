/*
 * Forwards native measure callbacks to the module's event emitter, tagging each with an event type
 * and the handle string the caller supplied. Every selection callback sends both length and area,
 * using null for a value that does not apply, so listeners can clear stale readouts. Each
 * capability callback sends a single Boolean.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

class MeasureObserver(
    private val module: NativePolykitModule,
    private val canUndoHandle: String,
    private val canDeleteHandle: String,
    private val canCompleteHandle: String,
    private val canRescaleHandle: String,
    private val selectedLengthHandle: String,
    private val selectedAreaHandle: String,
): NativeApi.Measure.Observer {
    /**
     * Lines have a length but no area, so the area readout is cleared with null.
     */
    override fun displayLinesMeasurement(length: Float) {
        module.eventEmitter.next("Measure:selectedLength", selectedLengthHandle, length)
        module.eventEmitter.next("Measure:selectedArea", selectedAreaHandle, null)
    }

    /**
     * Nothing is selected, so both readouts are cleared with null.
     */
    override fun displayNoMeasurement() {
        module.eventEmitter.next("Measure:selectedLength", selectedLengthHandle, null)
        module.eventEmitter.next("Measure:selectedArea", selectedAreaHandle, null)
    }

    /**
     * Polygons report both values; the native order is area then length, but length is emitted
     * first.
     */
    override fun displayPolygonsMeasurement(area: Float, length: Float) {
        module.eventEmitter.next("Measure:selectedLength", selectedLengthHandle, length)
        module.eventEmitter.next("Measure:selectedArea", selectedAreaHandle, area)
    }

    override fun onCanCompleteChanged(canComplete: Boolean) {
        module.eventEmitter.next("Measure:canComplete", canCompleteHandle, canComplete)
    }

    override fun onCanDeleteChanged(canDelete: Boolean) {
        module.eventEmitter.next("Measure:canDelete", canDeleteHandle, canDelete)
    }

    override fun onCanRescaleChanged(canRescale: Boolean) {
        module.eventEmitter.next("Measure:canRescale", canRescaleHandle, canRescale)
    }

    override fun onCanUndoChanged(canUndo: Boolean) {
        module.eventEmitter.next("Measure:canUndo", canUndoHandle, canUndo)
    }
}
