/*
 * Keeps a suspended CameraRenderEffect.updateScene call, holding a text, visibility, access, a map
 * and shared access between resumes. Resuming saves the outcome and calls updateScene with five
 * nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import app.model.Access
import app.schema.SharedAccess
import app.model.Visibility
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.updateScene]. */
class ProcessVContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var label = 0
    @JvmField var text: String? = null
    @JvmField var visibility: Visibility? = null
    @JvmField var access: Access? = null
    @JvmField var map: Map<*, *>? = null
    @JvmField var sharedAccess: SharedAccess? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Label 0 turns into Integer.MIN_VALUE; other steps keep their low bits.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.updateScene(
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
