/*
 * Keeps a suspended putAlbumScenes call, with room for a list, its iterator and a text between
 * resumes. Each resume stores the outcome and calls putAlbumScenes with two nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.putAlbumScenes]. */
class IterateSecondContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var list: List<*>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var text: String? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the top bit changes.
        label = label or Integer.MIN_VALUE
        return owner.putAlbumScenes(
            null,
            null,
            this
        )
    }
}
