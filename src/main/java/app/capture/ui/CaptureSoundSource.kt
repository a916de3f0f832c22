package app.capture.ui

import android.content.Context

/**
 * A capture session's sound and haptic feedback source (SubscriptionFlowAction kind 2): the
 * session's view model, the user's settings as they were read, and the session's keyframe limits.
 */
class CaptureSoundSource(
    val context: Context,
    val viewModel: CaptureSessionViewModel,
    val settings: Any?,
    val limits: PhotoSessionLimits,
)
