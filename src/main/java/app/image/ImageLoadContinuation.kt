/*
 * Holds the suspended state of ComposeHelpers.awaitLifecycle, keeping the owner and an observer
 * reference across suspension. On resumption, invokeSuspend stores the result, sets label's sign
 * bit and calls awaitLifecycle again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import androidx.lifecycle.p_2
import app.ui.folder.ComposeHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ImageLoadContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var owner: p_2? = null

    @JvmField
    var observerRef: Ref.ObjectRef<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ComposeHelpers.awaitLifecycle(null, this)
    }
}
