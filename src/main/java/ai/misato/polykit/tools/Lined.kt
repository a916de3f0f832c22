/*
 * Base for line-based measuring tools that mirrors a native list of measurements and the current
 * unit into behavior subjects. The constructor snapshots every measurement by index from the
 * handle. Add, change and remove callbacks copy the list, edit it by index and emit the copy.
 * setUnit and the remove methods forward to native code.
 */
package ai.misato.polykit.tools

import ai.misato.polykit.Extension
import ai.misato.polykit.PolyKit
import ai.misato.polykit.SceneView
import com.badoo.reaktive.subject.behavior.BehaviorObservable
import com.badoo.reaktive.subject.behavior.BehaviorSubject

abstract class Lined(handle: Long, sceneView: SceneView, unit: Unit) : Extension(handle, sceneView) {

    enum class Unit(val value: Byte) {
        Metric(0),
        Imperial(1);
    }

    data class Measurement(
        val distance: Float,
        val label: String,
        val color: Int
    )

    companion object {
        init {
            PolyKit.init()
        }

        private val unitMap = mapOf(
            Unit.Metric.value to Unit.Metric,
            Unit.Imperial.value to Unit.Imperial
        )

        private external fun nGetMeasurementCount(handle: Long): Int

        private external fun nGetMeasurement(handle: Long, index: Int): Measurement

        private external fun nRemoveLastPoint(handle: Long)

        private external fun nRemoveMeasurement(handle: Long, index: Int)

        private external fun nSetUnit(handle: Long, unit: Byte)

        private external fun nGetUnit(handle: Long): Byte
    }

    /**
     * Each emission is a new list, so lists already delivered to subscribers are never edited in
     * place.
     */
    private val measurementsSubject: BehaviorSubject<List<Measurement>>
    fun getMeasurements(): BehaviorObservable<List<Measurement>> = measurementsSubject
    /**
     * The index may equal the size to append: with 3 entries, index 3 adds at the end, and a
     * larger index makes add throw.
     */
    private fun onMeasurementAdded(index: Int, measurement: Measurement) {
        val measurements = measurementsSubject.value.toMutableList()
        measurements.add(index, measurement)
        measurementsSubject.onNext(measurements)
    }

    /**
     * An out-of-range index is ignored and nothing is emitted.
     */
    private fun onMeasurementChanged(index: Int, measurement: Measurement) {
        val measurements = measurementsSubject.value.toMutableList()
        if (index in 0..<measurements.size) {
            measurements[index] = measurement
            measurementsSubject.onNext(measurements)
        }
    }

    /**
     * For [a, b, c], index 1 emits [a, c], while index 3 leaves the list and subscribers
     * untouched.
     */
    private fun onMeasurementRemoved(index: Int) {
        val measurements = measurementsSubject.value.toMutableList()
        if (index in 0..<measurements.size) {
            measurements.removeAt(index)
            measurementsSubject.onNext(measurements)
        }
    }

    private val unitSubject: BehaviorSubject<Unit>
    fun getUnit(): BehaviorObservable<Unit> = unitSubject

    /**
     * The unit subject starts from the constructor argument rather than being read back with
     * nGetUnit.
     */
    init {
        val mList = mutableListOf<Measurement>()
        val mCount = nGetMeasurementCount(handle)
        for (i in 0 until mCount) {
            mList.add(nGetMeasurement(handle, i))
        }
        measurementsSubject = BehaviorSubject(mList)
        unitSubject = BehaviorSubject(unit)
    }

    /**
     * The subject emits the new unit after the native call, whatever that call returns.
     */
    fun setUnit(unit: Unit) {
        native { handle ->
            nSetUnit(handle, unit.value)
        }
        unitSubject.onNext(unit)
    }

    /**
     * Only the native side is changed here, and the Kotlin list changes when onMeasurementRemoved
     * runs.
     */
    fun removeMeasurement(index: Int): kotlin.Unit? =
        native { handle ->
            nRemoveMeasurement(handle, index)
        }

    /**
     * The native side drops the last point, and any resulting list change arrives through the
     * callbacks.
     */
    fun removeLastPoint() {
        native { handle ->
            nRemoveLastPoint(handle)
        }
    }
}
