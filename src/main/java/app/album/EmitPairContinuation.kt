/*
 * Resumes FlowMapper.emit: it stores the resumed value, sets the sign bit of label and calls emit
 * again with null and itself. The file suppression lets it read Result's internal value field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.album

import app.flow2.FlowMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitPairContinuation(
    @JvmField val collector: FlowMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result, as compiled continuations do.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
