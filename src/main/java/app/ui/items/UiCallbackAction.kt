package app.ui.items

import ai.misato.navigation.NavigationContext
import android.content.Context
import app.capture.ui.ReadyState
import app.download2.analytics

/**
 * The capture session's exit (SubscriptionFlowAction kind 4; [kind] is always 4): invoked with
 * whether to save, or null when the user hasn't chosen yet; the exit dialog's buttons (ComposeLambda
 * kind 9, through BooleanActionCallback) pass false and true. A session that holds no recording
 * leaves at once and [onResult] isn't called; with a recording, null returns false (the caller asks), and a choice goes to
 * [onResult]. Returns whether the exit was handled.
 */
class UiCallback(
    val context: Context,
    val state: ReadyState,
    val navigation: NavigationContext,
    val onResult: Function1<*, *>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val save = p1 as Boolean?
        context.analytics.track("capture_session_exit", mapOf("status" to state.name, "save" to save))
        // As CaptureSessionViewModel.stopRecording: only a recording or paused session has one to stop.
        val hasRecording = state == ReadyState.Recording || state == ReadyState.Snapping
        if (!hasRecording) {
            navigation.setDismissible(true)
            return true
        }
        if (save == null) {
            return false
        }
        (onResult as Function1<Any?, Any?>).invoke(save)
        return true
    }
}
