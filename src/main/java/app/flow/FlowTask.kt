/*
 * Acts as a flow builder's body. Kind 1 unwraps the repository to its client and sends the folder
 * update, then emits the request itself.
 */
package app.flow

import app.bridge3.WrappedAdapter
import app.folder.UpdateFolderRequest
import app.react.bridge.MultiRoleDelegate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's body, picked by [kind]: 1 saves the folder details' [request] through the folder
 * repository [repository] and emits once it is written.
 */
class FlowTask(
    private val request: Any?,
    private val repository: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> {
                val update = request as UpdateFolderRequest
                // The repository must be a MultiRoleDelegate whose target is a WrappedAdapter;
                // otherwise this line throws ClassCastException.
                val client = ((repository as MultiRoleDelegate).target as WrappedAdapter).client()
                client.updateFolder(update.folderId, update.name, update.description, null)
                // The request is emitted only after updateFolder returns. If that call throws,
                // nothing is emitted.
                collector.emit(update)
            }
            else -> throw IllegalArgumentException("FlowTask kind $kind")
        }
    }
}
