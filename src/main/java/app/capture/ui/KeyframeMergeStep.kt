/*
 * A suspend function object that joins two values into a Pair. The arity and continuation passed
 * to the constructor are not kept, and any kind other than 1 throws.
 */
package app.capture.ui

import kotlin.coroutines.Continuation

/**
 * The recording pipeline's merge of two latest values (SessionStateCollector kind 1), picked by
 * [kind]: 1 pairs a motion sample's [RecordingValue] with the session's capture state.
 */
class KeyframeMergeStep(arity: Int, continuation: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Either cast throws if the first value is not a RecordingValue or the second is not a
        // ReadyState.
        1 -> Pair(first as RecordingValue, second as ReadyState)
        else -> throw IllegalStateException("KeyframeMergeStep kind $kind")
    }
}
