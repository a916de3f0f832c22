/*
 * Holds one capture session's camera, its recording state and its coroutine scope, and runs a
 * recording from start to stop. attach must run before save, because save throws without the
 * camera that attach creates. While save runs, three jobs work together until the stop flow turns
 * true: a gravity stream, a listener that turns each save event into a keyframe, and the pipeline
 * started through SessionStateCollector kind 1. As a RememberObserver, the object cancels its
 * scope and closes its camera and view model when composition forgets or abandons it.
 */
package app.capture.ui

import ai.misato.session.SessionLaunchFrom
import android.content.Context
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import ai.misato.core.Gravity
import ai.misato.session.Motion
import androidx.lifecycle.LifecycleOwner
import app.location.AppHelpers
import app.misato.files.ImageSpec
import app.misato.files.resolveArtifact
import app.misato.overlay.UserSettings
import app.schema.GravityArtifact
import app.schema.StoragePathKeyframeImages
import app.ui.items.keyframes
import java.io.File
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.schema.SampleOrdering
import app.scope.SessionScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One capture session on screen, as SessionHost keeps it: the session's view model (built apart, as
 * PaywallLambda kind 1 builds it, and handed in), the user's settings, the session's keyframe
 * limits, the camera session it records from once attached, and the recording's state that
 * SessionStateCollector keeps (its keyframes, gravity, readiness and speed). The class that the
 * session files name CaptureSoundSource, in the form that SubscriptionFlowAction
 * kind 2 builds it.
 */
class CaptureSoundSource(
    val context: Context,
    val viewModel: CaptureSessionViewModel,
    val settings: UserSettings,
    @JvmField val limits: PhotoSessionLimits,
) : RememberObserver {
    /** The camera, once attached: it makes the session ready once its use cases are bound. */
    var activeSession: CameraFeedbackController? by mutableStateOf(null)

    /** The latest gravity reading, in the phone's frame, saved beside each keyframe (SessionStateCollector kind 0). */
    @JvmField var gravity: Gravity? = null

    /** The keyframes saved so far in this session's recording (SessionStateCollector kind 2 appends each). */
    @JvmField val files: MutableState<List<File>> = mutableStateOf(emptyList())

    /** The keyframes, as the recording's pipeline counts them. */
    @JvmField val sourceFlow: Flow<List<File>> = snapshotFlow { files.value }

    /** The session's view model, as SessionStateCollector names it. */
    @JvmField val state: CaptureSessionViewModel = viewModel

    /** Where the session's recording pipeline runs; it ends with the session. */
    @JvmField val scope = SessionScope()

    /** The running recording pipeline, cancelled when the session restarts it or the recording stops. */
    @JvmField var collectJob: Job? = null

    /** Whether the phone was held still enough for the automatic keyframes to start. */
    @JvmField val readyState: MutableState<Boolean> = mutableStateOf(false)

    /** The recording's sample ordering: sequential for its first run, unordered once restarted. */
    @JvmField var ordering: SampleOrdering? = null

    /** The feedback the pipeline gives with each keyframe. */
    @JvmField var encoderMode: EncoderCallback? = null

    /** One event for each keyframe the motion asks for: the camera takes a frame. */
    @JvmField val saveEvents = MutableSharedFlow<Unit>()

    /** How fast the phone moves, in automatic keyframing. */
    @JvmField val speed: MutableState<MotionSpeed> = mutableStateOf(MotionSpeed.Stationary)

    /** A message shown under the session's hints; none of the session's code sets one yet. */
    val statusMessage: MutableState<String?> = mutableStateOf(null)

    /**
     * The value is read from snapshot state, so a composable that calls this recomposes when a
     * keyframe is appended. ActionLambda compares its size with maxKeyframes before requesting a
     * frame.
     */
    fun getItems(): List<File> = files.value

    /**
     * Attaches the view model to this session and starts the camera, which runs [feedback] (the
     * shutter's click and haptics) before each frame; ready once the camera is.
     */
    fun attach(context: Context, from: SessionLaunchFrom, feedback: Runnable) {
        // This is set on every attach, so the view model points at whichever session attached
        // last.
        viewModel.manager = this
        // The capture's location, for the session it saves.
        viewModel.locationTracker.requestCurrentLocation()
        // A later attach keeps the existing camera, so the feedback and context passed on that
        // call are not used for it.
        if (activeSession == null) {
            // The context also serves as the camera's lifecycle owner; a context that is not a
            // LifecycleOwner makes this cast throw.
            activeSession = CameraFeedbackController(this, null, feedback, context, context as LifecycleOwner)
        }
    }

    /**
     * Records the camera's keyframes into [file] until [stop] is set: the session's pipeline
     * (SessionStateCollector kind 1) turns the motion samples into keyframe events, each of which
     * takes one frame; the gravity of the latest sample goes with it.
     */
    suspend fun save(file: ImageSpec, stop: MutableStateFlow<*>) {
        // Fails before any folder is created if attach has not run yet.
        val camera = activeSession ?: throw IllegalStateException("Camera not attached")
        // Both artifact folders exist before the first frame or gravity reading is written; mkdirs
        // leaves a folder that already exists as it is.
        file.resolveArtifact(StoragePathKeyframeImages.instance).mkdirs()
        file.resolveArtifact(GravityArtifact.gravity).mkdirs()
        // coroutineScope returns only when every job launched inside it has finished, which is why
        // the jobs below are cancelled once stop turns true.
        coroutineScope {
            // Each frame is saved with the gravity of the latest sample: the first waits for one.
            val firstGravity = CompletableDeferred<Unit>()
            val gravityJob = launch {
                // Each motion sample becomes a gravity reading in the phone's frame; later samples
                // replace the reading rather than queue behind it.
                viewModel.motionSensor.events.map { sample ->
                    // The rotation matrix takes the phone's frame to the world's; its transpose
                    // turns the world's gravity (0, 0, g) into the phone's frame.
                    val g = AppHelpers.multiplyMatrixVector(AppHelpers.transposeMatrix((sample as Motion).rotationMatrix), floatArrayOf(0f, 0f, 9.81f))
                    // With the identity rotation matrix, the gravity stays (0, 0, 9.81).
                    Gravity(g[0], g[1], g[2])
                }.collect {
                    // The session's latest gravity is stored (kind 0) before the gate below opens,
                    // so the first frame always finds a reading.
                    SessionStateCollector(this@CaptureSoundSource, 0).emit(it)
                    // complete only has an effect on the first sample; after that it returns false
                    // and the gate stays open.
                    firstGravity.complete(Unit)
                }
            }
            // Listening before the pipeline starts, so that no keyframe event goes unheard.
            val keyframes = launch(start = CoroutineStart.UNDISPATCHED) {
                // map handles one event at a time: each waits for the first gravity, then takes
                // one keyframe. Events that arrive during a capture wait their turn, and kind 2
                // appends each file.
                saveEvents.map { firstGravity.await(); camera.takeKeyframe(file) }.collect(SessionStateCollector(this@CaptureSoundSource, 2))
            }
            // This emit suspends until kind 1 has handled it; the wait for stop starts only after
            // it returns.
            SessionStateCollector(this@CaptureSoundSource, 1).emit(Pair(file, stop))
            // Suspends until the stop flow holds true; any other value, null included, keeps the
            // recording going.
            stop.first { it == true }
            // The pipeline is cancelled first, so it stops raising save events before their
            // listener is cancelled.
            collectJob?.cancel()
            keyframes.cancel()
            // Once all three jobs are cancelled, coroutineScope can return and save finishes
            // normally.
            gravityJob.cancel()
        }
    }

    // The session ends with the screen that holds it: its camera's and view model's work stops.
    override fun onForgotten() {
        // Cancelling the scope also ends anything else launched on it, such as a manual frame
        // request from ActionLambda that is still waiting.
        scope.cancel()
        // activeSession is null if attach never ran, in which case there is no camera to close.
        activeSession?.close()
        viewModel.close()
    }

    /**
     * Nothing starts when the object is remembered; attach does all of the setup.
     */
    override fun onRemembered() {}

    /**
     * Abandoned means remember returned the object but the composition was never applied, so it
     * gets the same teardown.
     */
    override fun onAbandoned() = onForgotten()

    /** The frames captured so far in this session's recording. */
    fun capturedFiles(): List<File> = files.value

    /** The keyframes saved into [file]: the images the camera session wrote to its keyframe images. */
    fun keyframes(file: ImageSpec): List<File> = file.keyframes()
}
