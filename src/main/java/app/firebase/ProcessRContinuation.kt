/*
 * Holds a suspended CameraRenderEffect.updateProfile call together with slots for a document
 * reference, four texts, a LinearUnit and a flag. Resuming records the outcome, sets the top bit
 * of label and calls updateProfile again with six nulls and this continuation; the value it
 * returns goes back unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import app.model.LinearUnit
import fb.DocRef
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.updateProfile]. */
class ProcessRContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var target: CameraRenderEffect? = null
    @JvmField var docRef: DocRef? = null
    @JvmField var result: Any? = null
    @JvmField var firstText: String? = null
    @JvmField var secondText: String? = null
    @JvmField var thirdText: String? = null
    @JvmField var fourthText: String? = null
    @JvmField var label = 0
    @JvmField var linearUnit: LinearUnit? = null
    @JvmField var flag: Boolean? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value without unwrapping it.
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.updateProfile(
            null,
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
