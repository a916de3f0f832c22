/*
 * Lets a suspended MappingCollector emit continue. invokeSuspend keeps the resumption result on
 * this object and calls emit again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paywall

import app.flow.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuationOne(
    val collector: MappingCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks label with its sign bit before the re-entry, leaving the remaining bits unchanged.
        label = label or java.lang.Integer.MIN_VALUE
        return collector.emit(null, this)
    }

}
