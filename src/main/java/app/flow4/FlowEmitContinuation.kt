/*
 * Holds the suspended state of ConnectionStateFilter.emit for the given flow, keeping the
 * collector across suspension. Each resumption stores the result, sets label's sign bit and calls
 * emit again with a null value and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow4

import app.connection.ConnectionStateFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitContinuation(@JvmField val flow: ConnectionStateFilter, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var collector: FlowCollector<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
