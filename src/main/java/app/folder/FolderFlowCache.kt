/*
 * Caches one shared flow per folder id, built from the context manager's state and computed on the
 * given I/O dispatcher.
 */
package app.folder

import ai.misato.user.UserContextManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

class FolderFlowCache(val contextManager: UserContextManager, val ioContext: CoroutineDispatcher) {
    val scope: CoroutineScope

    init {
        val job = SupervisorJob()
        // SupervisorJob keeps one failing shared flow from cancelling the others in this scope.
        scope = CoroutineScope(job + Dispatchers.Main.immediate)
    }

    val flowsByFolder = ConcurrentHashMap<String, Flow<Any?>>()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeFolder(folderId: String): Flow<Any?> {
        // Under contention the builder may run more than once, but only the first inserted flow is
        // kept for each id.
        return flowsByFolder.getOrPut(folderId) {
            val flow = contextManager.state.transformLatest(DocumentMapContinuation(null, folderId, 0))
                .flowOn(ioContext)
            // The upstream stays active for 5 seconds after the last subscriber leaves, and new
            // subscribers get the latest value replayed.
            flow.shareIn(scope, SharingStarted.WhileSubscribed(5000L), 1)
        }
    }
}
