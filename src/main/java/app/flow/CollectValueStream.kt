/*
 * Runs as an effect's suspend block. It collects the stream and awaits onEach for each value
 * before storing that value in the Compose state, so readers of the state see a value only after
 * onEach has returned.
 */
package app.flow

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * An effect's block (kind 0, the only one the tree builds): collects [stream] into [state], in
 * [context] unless it is empty, handing each value to [onEach] before the state takes it.
 */
class CollectValueStream(
    val context: CoroutineContext,
    val stream: Flow<*>,
    val onEach: Function2<Any?, Any?, Any?>,
    val state: MutableState<Any?>,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val collect: suspend () -> Unit = {
            stream.collect {
                (onEach as suspend (Any?) -> Unit)(it)
                state.value = it
            }
        }
        // An empty context means there is nothing to switch to, so collection stays in the
        // caller's context without calling withContext.
        if (context == EmptyCoroutineContext) collect() else withContext(context) { collect() }
    }
}
