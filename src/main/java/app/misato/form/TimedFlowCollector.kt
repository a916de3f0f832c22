/*
 * Coroutine body that combines the active session flow with a flow built from a 30-second
 * TaskLambda, merges the latest values through UnwrapSuspendLambda(1) and passes each result to a
 * MyFoldersListContinuation collector.
 */
package app.misato.form

import app.flow.TaskLambda
import app.capture.ui.UnwrapSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

class TimedFlowCollector(private val owner: UserContextImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = owner.activeSessionFlow
        val throttle = flow(TaskLambda(30.seconds))
        val callback = UnwrapSuspendLambda(1)
        val collector = MyFoldersListContinuation(owner, 1)
        combine(session, throttle, callback).collect(collector)
    }
}
