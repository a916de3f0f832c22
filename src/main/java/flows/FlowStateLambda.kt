package flows

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Coroutine bodies over a flow and a state, picked by kind: 6 writes each value of the flow into the
 * state (EarnPhotoCapturesViewModel.toStateFlow), as the first commit's FolderStateCollector case 10
 * (out of the build) does with each Boolean.
 */
class FlowStateLambda(
    private val flow: Flow<*>,
    private val state: MutableStateFlow<*>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: CoroutineScope) {
        when (kind) {
            6 -> flow.collect { (state as MutableStateFlow<Any?>).value = it }
            else -> throw IllegalStateException("FlowStateLambda kind $kind is not in the build")
        }
    }
}
