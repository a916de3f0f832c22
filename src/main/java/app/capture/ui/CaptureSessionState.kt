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
import app.client.ARBridge
import app.download2.analytics
import app.location.FlowState
import app.location.LocationFetcher
import app.misato.files.ImageSpec
import app.misato.files.resolveArtifact
import app.misato.overlay.UserSettings
import app.schema.StoragePathKeyframeImages
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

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
        LocationFetcher(context), Build.MODEL, null,
    )

    /** The camera session, once attached and available. */
    var activeSession: ARBridge? by mutableStateOf(null)

    /** Attaches the view model to this session and starts the camera; ready once the camera is. */
    fun attach(context: Context, from: SessionLaunchFrom) {
        viewModel.manager = this
        // The capture's location, for the session it saves.
        viewModel.locationTracker.requestCurrentLocation()
        val bridge = viewModel.client
        if (bridge.isAvailable && activeSession == null) {
            activeSession = bridge
            viewModel.stateGate.value = ReadyState.Ready
        }
    }

    /** Records the camera's frames into [file] until [stop] is set. */
    suspend fun save(file: ImageSpec, stop: MutableStateFlow<*>) {
        viewModel.client.record(file.file, stop)
    }

    // The session ends with the screen that holds it: its view model's and location fetcher's work stops.
    override fun onForgotten() {
        viewModel.close()
        viewModel.locationTracker.close()
    }

    override fun onRemembered() {}

    override fun onAbandoned() = onForgotten()

    /** The frames captured so far in this session's recording. */
    fun capturedFiles(): List<File> = viewModel.currentArtifact?.let { keyframes(it) } ?: emptyList()

    /** The keyframes saved into [file]: the images the camera session wrote to its keyframe images. */
    fun keyframes(file: ImageSpec): List<File> =
        file.resolveArtifact(StoragePathKeyframeImages.instance).listFiles()?.toList() ?: emptyList()
}
