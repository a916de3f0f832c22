package ai.misato.user

import app.scope.BaseAction
import app.dispatch.FolderStateCollector
import app.flow.CacheEntry
import app.schema.Identifiable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class ContentCache(
    client: Flow<*>,
    function: Function1<*, *>,
    val mapper: Function1<*, *>,
    val loader: Function2<*, *, *>,
    val name: String
) : BaseAction() {

    var loaded = false

    val entries = LinkedHashMap<String, CacheEntry<Any?>>()
    val state = MutableStateFlow<Any?>(null)
    /**
     * Drops the initial null, so collectors receive nothing until a value is set.
     */
    val stateFlow: Flow<Any> = state.filterNotNull()

    private val itemsById = HashMap<String, Any>()

    /** The items, in the documents' order; empty until the first documents arrive. */
    val items: StateFlow<List<Identifiable>> = MutableStateFlow(emptyList())

    init {
        // Loading starts as soon as the cache is constructed: the documents of the current client.
        @OptIn(ExperimentalCoroutinesApi::class)
        @Suppress("UNCHECKED_CAST")
        scope.launch {
            client.flatMapLatest { (function as (Any?) -> Flow<List<Identifiable>>)(it) }.collect(FolderStateCollector(this@ContentCache, 17))
        }
    }

    /**
     * Keeps one item per document id: a new document gets its item from [mapper] (none when that
     * gives null), a known one is handed to its item through [loader]; items of documents that
     * are gone are closed. Returns the items, which FolderStateCollector case 17 (the collector of
     * the documents, which holds the cache's lock around this call) puts into [state].
     */
    @Suppress("UNCHECKED_CAST")
    fun applyChanges(changes: List<*>): List<Identifiable> {
        val documents = changes as List<Identifiable>
        val ids = documents.map { it.id }.toSet()
        for (id in itemsById.keys.toList()) {
            if (id !in ids) {
                (itemsById.remove(id) as? AutoCloseable)?.close()
                entries.remove(id)
            }
        }
        val list = documents.mapNotNull { document ->
            val item = itemsById[document.id]
            if (item == null) {
                (mapper as (Any?) -> Any?)(document)?.also {
                    itemsById[document.id] = it
                    (entries[document.id] ?: CacheEntry<Any?>(null).also { entry -> entries[document.id] = entry }).publish(it)
                }
            } else {
                (loader as (Any?, Any?) -> Any?)(item, document)
                item
            } as Identifiable?
        }
        loaded = true
        (items as MutableStateFlow).value = list
        return list
    }

    override fun onClose() {
        synchronized(this) { itemsById.values.forEach { (it as? AutoCloseable)?.close() } }
    }

    // Returns a flow for the entry with this id, creating the entry on first use.
    fun observe(id: String): Flow<Any> {
        // Locking on this instance keeps concurrent lookups from creating two entries for one id.
        synchronized(this) {
            // The first caller for an id stores an empty entry, so later callers share the same
            // flow.
            val entry = entries[id] ?: CacheEntry<Any?>(null).also { entries[id] = it }
            return entry.filterNotNull()
        }
    }
}
