/*
 * Adapts the capture session's exit choice to onCaptureSessionExit, building the exit state from
 * the session's ready state.
 */
package app.ui.items

import ai.misato.navigation.NavigationContext
import android.content.Context
import app.capture.ui.ReadyState
import session.CaptureExitState

/**
 * The capture session's exit (SubscriptionFlowAction kind 4; [kind] is always 4): invoked with
 * whether to save, or null when the user hasn't chosen yet; the exit dialog's buttons (ComposeLambda
 * kind 9, through BooleanActionCallback) pass false and true. It hands on to UiCallback.kt's
 * [onCaptureSessionExit], which returns whether the exit was handled.
 */
class UiCallback(
    val context: Context,
    val state: ReadyState,
    val navigation: NavigationContext,
    val onResult: Function1<*, *>,
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // As CaptureSessionViewModel.stopRecording: only a recording or paused session has one to stop.
        val hasCapture = state == ReadyState.Recording || state == ReadyState.Snapping
        // The argument must be a Boolean or null, or the cast throws. The handler's result is
        // returned unchanged to the caller.
        return onCaptureSessionExit(p1 as Boolean?, context, CaptureExitState(state.name, hasCapture), navigation, onResult as (Boolean) -> Unit)
    }
}
