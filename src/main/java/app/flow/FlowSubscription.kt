/*
 * For kind 1, maps each source value to the first element of a Pair. Any other kind throws
 * IllegalStateException when the first value arrives, not when the object is built.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [source]'s values as [kind] reads them: 1 a pair's first value. */
class FlowSubscription(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { value ->
        collector.emit(
            when (kind) {
                1 -> (value as Pair<*, *>).first
                else -> throw IllegalStateException("FlowSubscription kind $kind")
            },
        )
    }
}
