/*
 * Adapts an untyped upstream flow. Each collection collects the upstream again, through a
 * FlowMapper that wraps the caller's collector. Any kind other than 1 throws when the flow is
 * collected, not when it is constructed.
 */
package app.paywall

import app.flow2.FlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each value of [upstream] by [kind]: 1 a version status to the update gate's banner (FlowMapper kind 12). */
class FlowWrapper(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> upstream.collect(FlowMapper(collector, 12))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
