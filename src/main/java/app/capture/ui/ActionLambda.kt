/*
 * Runs one capture-session action chosen by kind; only kind 11 exists, and any other kind throws
 * IllegalStateException.
 */
package app.capture.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A capture session's actions on its state, picked by [kind]: 11 takes one frame by hand (manual
 * keyframing's shutter), starting the recording first while the session is only ready.
 */
class ActionLambda(val state: CaptureSoundSource, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> {
                val model = state.viewModel
                if (model.getCaptureState() == ReadyState.Ready) model.startRecording()
                // The state is read again after startRecording, so a start that has not yet
                // reached Snapping takes no frame. With maxKeyframes 20 and 20 items already
                // saved, the tap does nothing.
                if (model.getCaptureState() != ReadyState.Snapping || state.getItems().size >= state.limits.maxKeyframes) return
                // The request is launched on the session's scope, so a request still waiting when
                // the session is forgotten is cancelled with it.
                state.scope.launch {
                    // The frame is taken by the recording's keyframe events (CaptureSoundSource.save),
                    // as an automatic keyframe is, once the recording listens for them.
                    state.saveEvents.subscriptionCount.first { it > 0 }
                    state.saveEvents.emit(Unit)
                }
            }
            else -> throw IllegalStateException("ActionLambda kind $kind")
        }
    }
}
