/*
 * Holds the suspended state of a MappingCollector emit call. When resumed, it stores the outcome,
 * marks the label and runs emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.folder

import app.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(val collector: MappingCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes at its saved label.
        val emit: suspend Any?.() -> Unit = collector::emit
        // Returns the suspension marker if emit suspends again, and emit's result otherwise.
        return emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
