/*
 * Turns a React Native observer map of event names, plus a numeric unit, into a native measure
 * creation call on a scene view handle. The six event names are read first. They are then wrapped
 * in a MeasureObserver so native callbacks reach the module's event emitter.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.ReadableMap

internal class MeasureCreateBlock(
    private val observer: ReadableMap,
    private val unit: Double,
    private val module: NativePolykitModule,
): (Long) -> Long? {
    override fun invoke(sceneViewHandle: Long): Long? {
        // Each key must hold a string; the !! throws when getString returns null, so nothing
        // native is created.
        val canUndoEventName = observer.getString("canUndo")!!
        val canDeleteEventName = observer.getString("canDelete")!!
        val canCompleteEventName = observer.getString("canComplete")!!
        val canRescaleEventName = observer.getString("canRescale")!!
        val selectedLengthEventName = observer.getString("selectedLength")!!
        val selectedAreaEventName = observer.getString("selectedArea")!!

        // The unit is truncated to Int and then narrowed to a byte, so 2.9 becomes 2 and 300 wraps
        // to 44.
        return NativeApi.Measure.create(
            sceneViewHandle,
            unit.toInt().toByte(),
            MeasureObserver(
                module,
                canUndoEventName,
                canDeleteEventName,
                canCompleteEventName,
                canRescaleEventName,
                selectedLengthEventName,
                selectedAreaEventName,
            ),
        )
    }
}
