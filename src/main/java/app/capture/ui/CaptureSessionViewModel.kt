/*
 * Keeps one capture session's state. The ready state lives in stateGate, and the keyframing mode
 * is fixed when the view model is built. startRecording only works once a manager is attached and
 * the gate reads Ready. It then picks the artifact folder and launches the save coroutine, handing
 * it stopSignal. stopRecording moves the gate to Saving and raises that signal, so a session runs
 * Ready, then Recording or Snapping, then Saving.
 */
package app.capture.ui

import ai.misato.analytics.AnalyticsService
import ai.misato.library.CaptureEditor
import ai.misato.session.SessionLaunchFrom
import ai.misato.user.ContentCache
import androidx.compose.runtime.mutableStateOf
import app.scope.BaseAction
import app.client.ARBridge
import app.location.BooleanGate
import app.location.FlowState
import app.location.LocationFetcher
import app.location.AppHelpers.currentTimeMillis
import app.schema.PhotoSessionFileType.PHOTO_SESSION as PhotoSession
import app.schema.SampleOrdering
import app.schema.Sequential.SEQUENTIAL as SequentialSampleOrdering
import app.schema.Unordered.INSTANCE as UnorderedSampleOrdering
import app.misato.overlay.UserSettings as PreferencesViewModel
import ai.misato.session.KeyframingMode as ModeSwitch
import app.misato.files.ImageSpec
import app.misato.files.storage
import app.misato.files.resolveArtifact as artifactPath
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CaptureSessionViewModel(
    val editor: CaptureEditor?,
    val motionSensor: FlowState,
    val from: SessionLaunchFrom,
    val analytics: AnalyticsService,
    val client: ARBridge,
    val myCapturesCache: ContentCache,
    val userSettings: PreferencesViewModel,
    val locationTracker: LocationFetcher,
    val device: String,
    val bridgeLambda: ((CaptureEditor?) -> Unit)?,
) : BaseAction() {
    /**
     * The folder the current recording writes into, set by each startRecording.
     */
    var currentArtifact: ImageSpec? = null
    /**
     * While this is null, startRecording returns at once and does nothing.
     */
    var manager: CaptureSoundSource? = null
    /**
     * Holds the cancel flag of the latest stopRecording call that was accepted.
     */
    var cancelRequested = false
    var recordingStartTime: Long? = null
    var recordedMillis = 0L

    val readyStateFlow = MutableStateFlow(ReadyState.Initializing)

    /**
     * The gate starts from the flow's initial value, Initializing.
     */
    val stateGate = BooleanGate(mutableStateOf(readyStateFlow.value), StateCallback(this, 0))

    // Without motion data only manual keyframing is possible.
    val launchModeState = mutableStateOf(
        if (motionSensor.available) {
            // The mode is read once, at construction, so later changes to the setting don't reach
            // an open session.
            userSettings.photoKeyframingMode
        } else {
            ModeSwitch.Manual
        },
    )

    val stopSignal = MutableStateFlow(false)

    fun getCaptureState(): ReadyState {
        // The cast holds because every value put into the gate in this class is a ReadyState.
        return stateGate.state.value as ReadyState
    }

    fun getLaunchMode(): ModeSwitch {
        return launchModeState.value
    }

    fun startRecording() {
        val sessionState = manager ?: return
        // A call while already Recording, Snapping or Saving is ignored, so a recording can't
        // start twice.
        if (getCaptureState() != ReadyState.Ready) return

        recordingStartTime = currentTimeMillis()

        // Automatic moves to Recording; Manual or any other mode moves to Snapping.
        val toState = when (getLaunchMode()) {
            ModeSwitch.Automatic -> ReadyState.Recording
            else -> ReadyState.Snapping
        }
        stateGate.value = toState

        // Extending an existing capture reuses its artifact, otherwise a new one is created.
        val file = sessionState.viewModel.editor?.folder
            ?: sessionState.context.storage.captureCache.getOrCreate(UUID.randomUUID().toString()) as ImageSpec
        // For an existing folder the artifact may already exist, so it is only created when
        // missing.
        val artifactFile = file.artifactPath(PhotoSession)
        if (!artifactFile.exists()) {
            try {
                // A failure to create the file is swallowed and the recording goes on.
                artifactFile.createNewFile()
            } catch (ignored: Throwable) {
            }
        }

        currentArtifact = file
        // Automatic captures are stored in sequence; manual snaps are stored unordered.
        val ordering: SampleOrdering = if (getLaunchMode() == ModeSwitch.Automatic) SequentialSampleOrdering else UnorderedSampleOrdering

        analytics.track(
            "capture_session_start_recording", mapOf(
            "from" to from.source,
            "keyframing_mode" to getLaunchMode().name,
            "mode" to "photo",
            "extending" to (editor?.let { true } ?: false)
        ))

        // The save coroutine gets stopSignal, the flow that stopRecording later sets to true.
        scope.launch(block = SaveSessionCoroutine(this@CaptureSessionViewModel, file, ordering, sessionState, stopSignal))
    }

    fun stopRecording(cancel: Boolean) {
        // Only an active recording can be stopped, so repeat calls don't overwrite
        // cancelRequested.
        if (getCaptureState() != ReadyState.Recording && getCaptureState() != ReadyState.Snapping) return
        cancelRequested = cancel
        // The gate is moved to Saving before the signal is raised.
        stateGate.value = ReadyState.Saving
        stopSignal.value = true
    }
}
