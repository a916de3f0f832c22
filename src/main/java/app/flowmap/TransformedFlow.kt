/*
 * Collects the source's entry lists through a FlowMapper that wraps the caller's collector. Kind
 * 12 picks FlowMapper kind 1, and any other kind, not only 13, picks kind 2.
 */
package app.flowmap

import app.flow2.FlowMapper
import app.location.EditorEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source]'s lists of entries as lists of the items they hold, picked by [kind]: 12 the album's
 * captures (FlowMapper kind 1), 13 its scenes (FlowMapper kind 2).
 */
class TransformedFlow(private val source: Flow<List<EditorEntry>>, private val kind: Int) : Flow<List<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Any?>>) =
        source.collect(FlowMapper(collector as FlowCollector<Any?>, if (kind == 12) 1 else 2))
}
