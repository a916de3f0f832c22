package app.capture.ui

import ai.misato.library.CaptureEditor
import app.bridge.BridgeLambda
import app.misato.files.ImageSpec
import app.misato.files.directoryName
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.schema.CaptureSession
import app.schema.SampleOrdering
import app.firebase.FirebaseClient
import app.location.AppHelpers.currentTimeMillis
import app.upload.UploadMode

class SaveSessionCoroutine(
    val owner: CaptureSessionViewModel,
    val savedState: ImageSpec,
    val sampleOrdering: SampleOrdering,
    val state: CaptureSoundSource,
    val flow: MutableStateFlow<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val launchSource = owner.bridgeLambda
        val locationTracker = owner.locationTracker
        val existing = owner.editor
        var captureReady = existing?.captureId == savedState.directoryName()

        // Creates the capture unless the current editor already holds it, then saves the frames;
        // any failure marks the session as unsuccessful.
        val success = try {
            // Creates the capture only when the current editor does not already hold this id,
            // including when there is no editor.
            if (existing?.captureId != savedState.directoryName()) {
                val repository = owner.userSettings.user?.firebaseClient?.value
                val captureId = savedState.directoryName()
                val session = CaptureSession(
                    geoData = locationTracker.getSnapshot(),
                    sampleOrdering = sampleOrdering,
                    device = owner.device,
                )
                (repository as FirebaseClient).createCapture(captureId, "", session)
                captureReady = true
            }
            // Any Throwable in creating or saving sets success to false; the flow below still
            // runs once the capture exists.
            state.save(savedState, flow)
            true
        } catch (e: Throwable) {
            false
        }

        // Without a created capture nothing will appear in the capture flow, so the source gets
        // null.
        if (!captureReady) {
            launchSource?.invoke(null)
            return
        }
        // Suspends until the capture with this id first appears in the capture flow.
        val editor = (owner.myCapturesCache.observe(savedState.directoryName()).first()) as CaptureEditor
        val start = owner.recordingStartTime
        // Time since the last resume is added in, so duration includes the open interval; example
        // 8000 ms total gives 8.0 seconds.
        if (start != null) {
            owner.recordedMillis = currentTimeMillis() - start + owner.recordedMillis
        }
        CaptureEditor.startUpload(
            editor,
            CaptureSession(
                geoData = locationTracker.getSnapshot(),
                sampleOrdering = sampleOrdering,
                device = owner.device,
                duration = owner.recordedMillis / 1000.0,
            ),
        ).join()

        // Records the session outcome with duration in seconds and "extending" true when an editor
        // already existed.
        owner.analytics.track(
            "capture_session_complete",
            mapOf(
                "from" to owner.from.source,
                "success" to success,
                "duration" to owner.recordedMillis / 1000.0,
                "keyframes" to state.keyframes(savedState).size,
                "keyframing_mode" to owner.getLaunchMode().name,
                "mode" to "photo",
                "extending" to (existing != null),
            )
        )

        // When saving on stop succeeds, the source gets the editor and no upload is started here.
        if (owner.cancelRequested && success) {
            launchSource?.invoke(editor)
            return
        }
        // Otherwise a new capture (one that differs from the editor already present) is discarded.
        if (editor.captureId != existing?.captureId) {
            BridgeLambda(editor, UploadMode.Hard, null, 23).invoke(editor.scope)
        }
        // The source receives null on every path except a successful save on stop.
        launchSource?.invoke(null)
    }
}
