/*
 * Resumes ModifierFactory.emit after a suspension by storing the outcome, setting the top bit of
 * label and calling emit with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [ModifierFactory.emit]. */
class EmitRetryContinuation(
    @JvmField val collector: ModifierFactory,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reading value does not throw for a failed Result; the failure is stored as is.
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
