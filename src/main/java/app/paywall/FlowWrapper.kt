package app.paywall

import app.misato.filters.VersionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import support.toBanner

/** Maps each value of [upstream] by [kind]: 1 a version status to the update gate's banner. */
class FlowWrapper(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> upstream.collect { collector.emit((it as VersionStatus).toBanner()) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
