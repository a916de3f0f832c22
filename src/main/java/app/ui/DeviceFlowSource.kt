/*
 * Wraps a flow so that every collection sees it through distinctUntilChanged, which drops
 * consecutive equal values.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A state source for a collector: [source]'s values, each passed on once until it changes. [kind]
 * names the collector that built it.
 */
class DeviceFlowSource<T>(private val source: Flow<T>, val kind: Int) : Flow<T> {
    /**
     * Each call to collect starts a fresh collection of source.
     */
    override suspend fun collect(collector: FlowCollector<T>) = source.distinctUntilChanged().collect(collector)
}
