/*
 * Holds the suspended state of a call to owner's o, including a folderId for that call. On resume
 * it stores the result, marks the label and enters o again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.folder

import com.facebook.react.devsupport.G_2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(val owner: G_2, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var folderId: String? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets the sign bit and leaves the lower bits of the saved label
        // unchanged.
        this.label = label or Int.MIN_VALUE
        // Re-enters o with this continuation so it resumes at its saved label.
        val resume: suspend () -> Any? = owner::o
        return resume.startCoroutineUninterceptedOrReturn(this)
    }
}
