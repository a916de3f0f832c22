package app.folder

import ai.misato.user.UserContextManager
import app.background.CoroutineScope2
import app.background.MainDispatcher
import app.background.tasks.CoroutineLauncher
import app.background.tasks.DispatcherDefaults
import app.background.tasks.ScopeFactory
import app.flow.FlowUtils
import app.flow.JobType
import app.scheduler.IoDispatcher
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow

/**
 * Caches one shared flow per folder id so repeated observers reuse a single upstream subscription.
 */
class FolderFlowCache(val contextManager: UserContextManager, val ioContext: IoDispatcher) {
    val scope: CoroutineScope2

    init {
        val job = CoroutineLauncher.newJob()
        val defaultDispatcher = DispatcherDefaults.defaultDispatcher
        // The shared flows run in a scope on the immediate main dispatcher under a job created for
        // this cache.
        scope = ScopeFactory.create(job + MainDispatcher.dispatcher.immediate)
    }

    val flowsByFolder = ConcurrentHashMap<String, Flow<Any?>>()

    fun observeFolder(folderId: String): Flow<Any?> {
        // getOrPut on a ConcurrentHashMap can run the builder more than once under contention;
        // only one result is kept.
        return flowsByFolder.getOrPut(folderId) {
            val flow = FlowUtils.flowOn(
                FlowUtils.transformLatest(
                    contextManager.state,
                    DocumentMapContinuation(null, folderId, 0)
                ),
                ioContext
            )
            // Replays the latest value to new subscribers and keeps the upstream alive 5000 ms
            // after the last one leaves.
            FlowUtils.shareIn(flow, scope, JobType(5000L), 1)
        }
    }
}
