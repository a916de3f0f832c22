/*
 * Runs the throttle for one collection. Each collectInto call makes fresh Refs and passes them to
 * a ThrottleCollector over the source. Timing and held values are therefore never shared between
 * separate collections.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThrottleLambda(
    private val source: Flow<Any?>,
    private val periodMillis: Duration,
    private val emitLast: Boolean
) {

    suspend fun collectInto(downstream: FlowCollector<Any?>) {
        // A new LongRef starts at 0, which lets the first source value through at once.
        val lastEmitTime = Ref.LongRef()
        val latestValue = Ref.ObjectRef<Any?>()
        val pending = Ref.BooleanRef()

        source.collect(
            ThrottleCollector(
                lastEmitTime,
                periodMillis,
                downstream,
                pending,
                emitLast,
                latestValue
            )
        )
    }
}
