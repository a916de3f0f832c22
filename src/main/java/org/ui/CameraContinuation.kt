package org.ui

import app.misato.collect.DispatchCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * label holds the step emit resumes at, and result holds the value it resumes with.
 */
class CameraContinuation(val owner: DispatchCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    /**
     * Resuming stores the value and re-enters the owner's emit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // High bit tells the owner's emit that it is being resumed
        label = label or Int.MIN_VALUE
        return owner.emit(null, this@CameraContinuation)
    }
}
