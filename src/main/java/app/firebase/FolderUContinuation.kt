/*
 * Keeps a suspended CameraRenderEffect.updateFolder call; resuming saves the outcome and calls
 * updateFolder again with four nulls and this object. Only result and label change here, while the
 * text and folderInfo fields are written and read outside this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import ai.misato.schema.FolderInfo
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.updateFolder]. */
class FolderUContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var label = 0
    @JvmField var firstText: String? = null
    @JvmField var secondText: String? = null
    @JvmField var thirdText: String? = null
    @JvmField var folderInfo: FolderInfo? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set and the step bits are kept.
        this.label = this.label or Integer.MIN_VALUE
        return owner.updateFolder(
            null,
            null,
            null,
            null,
            this
        )
    }
}
