package app.flowmap

import app.location.EditorEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * [source]'s lists of entries as lists of the items they hold, picked by [kind]: 12 the album's
 * captures, 13 its scenes (the same mapping: each entry's item).
 */
class TransformedFlow(private val source: Flow<List<EditorEntry>>, private val kind: Int) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) =
        source.map { entries -> entries.map { it.item.value } }.collect(collector)
}
