/*
 * Keeps a suspended createAlbum call on a CameraRenderEffect, and the Suppress annotation lets it
 * reach the stdlib-internal ContinuationImpl and Result.value. Resuming records the outcome and
 * calls createAlbum again with three nulls and this object; only result and label change here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import fb.DocRef
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.createAlbum]. */
class CreateContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var label = 0
    @JvmField var firstText: String? = null
    @JvmField var secondText: String? = null
    @JvmField var thirdText: String? = null
    @JvmField var target: CameraRenderEffect? = null
    @JvmField var docRef: DocRef? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit but keeps the step: label 1 becomes Integer.MIN_VALUE + 1.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.createAlbum(
            null,
            null,
            null,
            this
        )
    }
}
