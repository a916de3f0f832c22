package ai.misato.user

import base.BaseAction
import app.flow.CacheEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.tasks2.BackgroundTaskLambda

class ContentCache(
    client: Flow<*>,
    function: Function1<*, *>,
    val mapper: Function1<*, *>,
    val loader: Function2<*, *, *>,
    val name: String
) : BaseAction() {

    var loaded = false

    val entries = LinkedHashMap<String, CacheEntry>()
    val state = MutableStateFlow<Any?>(null)
    /**
     * Drops the initial null, so collectors receive nothing until a value is set.
     */
    val stateFlow: Flow<Any> = state.filterNotNull()

    init {
        // Loading starts as soon as the cache is constructed.
        BackgroundCoroutineScope.launch(
            block = BackgroundTaskLambda(
                client, function, this, null, 13
            )
        )
    }

    // Returns a flow for the entry with this id, creating the entry on first use.
    fun observe(id: String): Flow<Any> {
        // Locking on this instance keeps concurrent lookups from creating two entries for one id.
        synchronized(this) {
            // The first caller for an id stores an empty entry, so later callers share the same
            // flow.
            val entry = entries[id] ?: CacheEntry(null).also { entries[id] = it }
            return entry.filterNotNull()
        }
    }
}
