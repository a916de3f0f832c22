/*
 * Holds a suspended CameraRenderEffect.updateCapture call, with slots for access, a map, shared
 * access, two texts, a capture session, folder info, visibility, a number and a privacy model.
 * Resuming records the outcome and calls updateCapture with ten nulls and this object.
 * invokeSuspend changes only result and label; the Suppress annotation lets it use the
 * stdlib-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firebase

import ai.misato.schema.FolderInfo
import app.model.Access
import app.schema.CapturePrivacyModel
import app.schema.CaptureSession
import app.schema.SharedAccess
import app.model.Visibility
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [CameraRenderEffect.updateCapture]. */
class ProcessTContinuation(
    @JvmField val owner: CameraRenderEffect,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    @JvmField var access: Access? = null
    @JvmField var map: Map<*, *>? = null
    @JvmField var sharedAccess: SharedAccess? = null
    @JvmField var firstText: String? = null
    @JvmField var secondText: String? = null
    @JvmField var captureSession: CaptureSession? = null
    @JvmField var folderInfo: FolderInfo? = null
    @JvmField var visibility: Visibility? = null
    @JvmField var result: Any? = null
    @JvmField var number: Double? = null
    @JvmField var privacyModel: CapturePrivacyModel? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit is set so the step survives in the low bits: label 4 becomes
        // Integer.MIN_VALUE + 4.
        this.label = this.label or Integer.MIN_VALUE
        return owner.updateCapture(
            null,
            null,
            null,
            null,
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
