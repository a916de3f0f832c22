/*
 * Suspended state of CameraRenderEffect.uploadAccountImage, keeping an image file, a text and a
 * generic value between resumes. Each resume stores the outcome and re-enters uploadAccountImage
 * with one null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import app.media.ImageFile
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.uploadAccountImage]. */
class ProcessWContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var value: Any? = null
    @JvmField var imageFile: ImageFile? = null
    @JvmField var text: String? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.uploadAccountImage(null, this)
    }
}
