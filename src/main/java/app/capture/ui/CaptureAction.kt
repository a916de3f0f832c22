/*
 * Turns one capture-screen action, picked by kind, into a no-argument call on the view model: 0
 * starts recording, 1 toggles between Recording and Snapping while keeping the elapsed time, 2
 * stops, and any other kind flips the keyframing mode.
 */
package app.capture.ui

import ai.misato.session.KeyframingMode
import app.location.AppHelpers.currentTimeMillis

class CaptureAction(
    val owner: CaptureSessionViewModel,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> owner.startRecording()
            1 -> {
                val readyState = owner.stateGate
                if (owner.getCaptureState() == ReadyState.Recording) {
                    readyState.value = ReadyState.Snapping
                    // Adds the time since the last resume to the elapsed total.
                    val start = owner.recordingStartTime
                    if (start != null) {
                        // Example: start 1000, now 4000 and recordedMillis 500 give 3500.
                        owner.recordedMillis = currentTimeMillis() - start + owner.recordedMillis
                    }
                    // Clearing the start keeps a later save from adding this span a second time.
                    owner.recordingStartTime = null
                } else if (owner.getCaptureState() == ReadyState.Snapping) {
                    readyState.value = ReadyState.Recording
                    owner.recordingStartTime = currentTimeMillis()
                }
            }
            2 -> owner.stopRecording(true)
            else -> {
                // The mode flips only in Ready or Snapping, and the new value is then copied into
                // the user settings.
                if (owner.getCaptureState() == ReadyState.Ready || owner.getCaptureState() == ReadyState.Snapping) {
                    val mode =
                        if (owner.getLaunchMode() == KeyframingMode.Automatic) KeyframingMode.Manual else KeyframingMode.Automatic
                    owner.launchModeState.value = mode
                    owner.userSettings.photoKeyframingMode = owner.getLaunchMode()
                }
            }
        }
    }
}
