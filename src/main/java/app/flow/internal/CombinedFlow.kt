/*
 * Pairs two flows with kotlinx combine: it emits nothing until both have produced a value, then a
 * Pair on each update. distinctUntilChanged drops a pair equal to the one just emitted.
 */
package app.flow.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** The pairs of [first]'s and [second]'s latest values, once both have one; each new pair once. */
class CombinedFlow(private val first: Flow<*>, private val second: Flow<*>) : Flow<Pair<Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Any?, Any?>>) =
        combine(first, second) { a, b -> Pair(a, b) }.distinctUntilChanged().collect(collector)
}
