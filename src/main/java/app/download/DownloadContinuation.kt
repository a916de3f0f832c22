/*
 * Holds a suspended ScrollableListState.scroll call: invokeSuspend stores the resumed result, sets
 * label's sign bit and re-enters owner.scroll with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import mutation.ScrollPriority

class DownloadContinuation(
    val owner: ScrollableListState,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    /**
     * Mutable slots written outside this class; only result and label change here.
     */
    var sourceOwner: ScrollableListState? = null
    var sourceRequest: ScrollPriority? = null
    var sourceLambda: SuspendLambda? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.scroll(null, null, this)
    }
}
