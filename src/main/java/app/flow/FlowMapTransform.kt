/*
 * Re-emits each source value according to kind: kind 8 casts it to ReadyState, and kind 9 replaces
 * any list with true. Any other kind throws on the first value.
 */
package app.flow

import app.capture.ui.ReadyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source]'s values mapped by [kind]: 8 a capture session's state, as it is; 9 a session's
 * keyframe list, as one more keyframe counted (true, for any list).
 */
class FlowMapTransform(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { value ->
        collector.emit(
            when (kind) {
                8 -> value as ReadyState
                // The list's contents are ignored, so an empty list also gives true; a value that
                // is not a list throws ClassCastException.
                9 -> (value as List<*>).let { true }
                else -> throw IllegalStateException("FlowMapTransform kind $kind")
            },
        )
    }
}
