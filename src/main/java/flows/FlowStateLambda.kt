/*
 * A suspend body that, for kind 6, collects the flow into a FolderStateCollector built over the
 * state with case 10. Any other kind throws when the body runs, not when it is constructed.
 */
package flows

import app.dispatch.FolderStateCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Coroutine bodies over a flow and a state, picked by kind: 6 writes each value of the flow into the
 * state (EarnPhotoCapturesViewModel.toStateFlow) through FolderStateCollector
 * case 10.
 */
class FlowStateLambda(
    private val flow: Flow<*>,
    private val state: MutableStateFlow<*>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The receiver scope and the continuation given at construction are not used.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        when (kind) {
            6 -> flow.collect(FolderStateCollector(state, 10))
            else -> throw IllegalStateException("FlowStateLambda kind $kind is not in the build")
        }
    }
}
