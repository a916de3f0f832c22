@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pipeline

import app.pipeline.StreamProcessor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(
    val owner: StreamProcessor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    /**
     * Stores the awaited call's outcome in result before re-entering process, which receives only
     * this continuation and null arguments.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the resume so the owner's state machine continues from the saved label.
        this.label = this.label or Int.MIN_VALUE
        return owner.process(null, null, this)
    }
}
