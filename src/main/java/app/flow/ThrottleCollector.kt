/*
 * Throttles a flow. A value passes at once if at least one period has gone by since the last
 * emission. Otherwise it is dropped, or with emitLast it is held and sent after the rest of the
 * period. The last emit time, pending flag and held value live in shared Refs.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ThrottleCollector(
    private val lastEmitTime: Ref.LongRef,
    private val periodMillis: Duration,
    private val downstream: FlowCollector<Any?>,
    private val pending: Ref.BooleanRef,
    private val emitLast: Boolean,
    private val latestValue: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val now = System.currentTimeMillis()
        val sinceLast = (now - lastEmitTime.element).toDuration(DurationUnit.MILLISECONDS)

        // The last emit time starts at 0, so the first value always passes at once.
        if (sinceLast >= periodMillis) {
            lastEmitTime.element = now
            downstream.emit(value)
            pending.element = false
            return
        }

        // Without emitLast, values that arrive inside the period are dropped.
        if (!emitLast) return

        // Keep the newest value and emit it once the rest of the period has passed.
        latestValue.element = value
        pending.element = true

        // For example, a last emission at 1000 ms, a value at 1300 ms and a 500 ms period give a
        // 300 ms gap and a 200 ms wait.
        val waitTime = periodMillis - sinceLast
        delay(waitTime)

        // The immediate path clears pending, so the held value is sent only if no emission
        // happened during the wait.
        if (pending.element) {
            lastEmitTime.element = System.currentTimeMillis()
            downstream.emit(latestValue.element)
            pending.element = false
        }
    }
}
