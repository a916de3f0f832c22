/*
 * A cold Flow whose collect picks its behaviour by kind each time it is collected.
 */
package app.jobs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * A screen's header state, picked by [kind], from [source] for [owner]:
 * 3 the library's header, the signed-in user's account (nothing while nobody is signed in).
 */
class HeaderStateFlow(private val kind: Int, private val source: Flow<*>, private val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Nulls are dropped rather than emitted, so a collector waits silently through
            // sign-out; any other kind throws when collected, not when built.
            3 -> source.filterNotNull().collect(collector)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
