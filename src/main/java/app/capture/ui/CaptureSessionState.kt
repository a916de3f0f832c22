package app.capture.ui

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import ai.misato.user.ContentCache
import android.content.Context
import android.os.Build
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import ai.misato.core.Gravity
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.react.replace
import ai.misato.session.Motion
import androidx.lifecycle.LifecycleOwner
import app.client.ARBridge
import app.download2.analytics
import app.location.AppHelpers
import app.location.FlowState
import app.location.LocationFetcher
import app.misato.files.ImageSpec
import app.misato.files.resolveArtifact
import app.misato.overlay.UserSettings
import app.schema.GravityArtifact
import app.schema.StoragePathKeyframeImages
import app.ui.items.MAX_KEYFRAMES
import app.ui.items.MIN_KEYFRAMES
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One capture session on screen, as SessionHost keeps it: the session's view model, built from what
 * the host hands in, and the camera session it records from once attached.
 */
class CaptureSessionState(
    editor: CaptureEditor?,
    motion: FlowState,
    val from: SessionLaunchFrom,
    val context: Context,
    preferences: UserSettings,
    contentCache: ContentCache,
    val navigation: NavigationContext,
    val redirect: SessionRedirect?,
) : RememberObserver {
    val viewModel = CaptureSessionViewModel(
        editor, motion, from, context.analytics, ARBridge(), contentCache, preferences,
        LocationFetcher(context), Build.MODEL, { saved -> open(editor, saved) },
    )

    /**
     * Where the session goes once it has saved (app/bridge/BridgeLambda.kt kind 6, out of the build
     * with that class's library kinds): the saved capture, else the one being extended, replaces the
     * session with its capture's screen (redirect Capture, also for a session that names none) or
     * opens its photo draft; with neither, the session is dismissed.
     */
    private fun open(extending: CaptureEditor?, saved: CaptureEditor?) {
        val editor = saved ?: extending
        if (editor == null) {
            navigation.setDismissible(true)
        } else {
            when (redirect ?: SessionRedirect.Capture) {
                SessionRedirect.Capture -> navigation.replace(ReactNativeRoute.Capture(editor.captureId, editor.capture))
                SessionRedirect.PhotoDraft -> navigation.push(ReactNativeRoute.PhotoDraft(editor.capture, true))
            }
        }
    }

    /** The camera, once attached: it makes the session ready once its use cases are bound. */
    var activeSession: CameraFeedbackController? by mutableStateOf(null)

    /** The latest gravity reading, in the phone's frame, saved beside each keyframe. */
    var gravity: Gravity? = null

    /** The keyframes saved so far in this session's recording. */
    var files: List<File> by mutableStateOf(emptyList())

    val limits = PhotoSessionLimits(MIN_KEYFRAMES, MAX_KEYFRAMES)

    fun getItems(): List<File> = files

    /**
     * Attaches the view model to this session and starts the camera, which runs [feedback] (the
     * shutter's click and haptics) before each frame; ready once the camera is.
     */
    fun attach(context: Context, from: SessionLaunchFrom, feedback: Runnable) {
        viewModel.manager = this
        // The capture's location, for the session it saves.
        viewModel.locationTracker.requestCurrentLocation()
        if (activeSession == null) {
            activeSession = CameraFeedbackController(this, null, feedback, context, context as LifecycleOwner)
        }
    }

    /**
     * Records the camera's keyframes into [file] until [stop] is set: while recording, each motion
     * sample takes one frame, up to the session's limit, with the gravity that sample gives.
     */
    suspend fun save(file: ImageSpec, stop: MutableStateFlow<*>) {
        val camera = activeSession ?: throw IllegalStateException("Camera not attached")
        file.resolveArtifact(StoragePathKeyframeImages.instance).mkdirs()
        file.resolveArtifact(GravityArtifact.gravity).mkdirs()
        coroutineScope {
            val keyframes = launch {
                viewModel.motionSensor.events.collect { sample ->
                    val motion = sample as Motion
                    // The rotation matrix takes the phone's frame to the world's; its transpose
                    // turns the world's gravity (0, 0, g) into the phone's frame.
                    val g = AppHelpers.multiplyMatrixVector(AppHelpers.transposeMatrix(motion.rotationMatrix), floatArrayOf(0f, 0f, 9.81f))
                    gravity = Gravity(g[0], g[1], g[2])
                    if (viewModel.getCaptureState() == ReadyState.Recording && files.size < limits.maxKeyframes) {
                        files = files + camera.takeKeyframe(file)
                    }
                }
            }
            stop.first { it == true }
            keyframes.cancel()
        }
    }

    // The session ends with the screen that holds it: its view model's and location fetcher's work stops.
    override fun onForgotten() {
        activeSession?.close()
        viewModel.close()
        viewModel.locationTracker.close()
    }

    override fun onRemembered() {}

    override fun onAbandoned() = onForgotten()

    /** The frames captured so far in this session's recording. */
    fun capturedFiles(): List<File> = files

    /** The keyframes saved into [file]: the images the camera session wrote to its keyframe images. */
    fun keyframes(file: ImageSpec): List<File> =
        file.resolveArtifact(StoragePathKeyframeImages.instance).listFiles()?.toList() ?: emptyList()
}
