/*
 * Holds the suspended state of AppUtils.decodeBodyAsync, keeping the channel and session across
 * suspension. On resumption, invokeSuspend stores the result, sets the sign bit of label and calls
 * decodeBodyAsync again with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow4

import app.util.AppUtils
import io.ktor.utils.io.K_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import typeinfo.TypeInfo

class ChannelReadContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var channel: K_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var session: TypeInfo? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return AppUtils.decodeBodyAsync(null, null, null, null, this)
    }
}
