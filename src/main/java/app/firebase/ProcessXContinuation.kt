/*
 * Keeps a suspended newUpdateBatch call and the UpdateBatch in progress; resuming records the
 * outcome and calls newUpdateBatch again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.newUpdateBatch]. */
class ProcessXContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var batch: UpdateBatch? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the top bit changes.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.newUpdateBatch(null, this)
    }
}
