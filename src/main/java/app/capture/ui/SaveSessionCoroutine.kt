package app.capture.ui

import ai.misato.library.CaptureEditor
import app.bridge.BridgeLambda
import album.AlbumItemType
import album.AlbumItems
import com.facebook.imagepipeline.nativecode.CaptureWidgets
import flows.FlowAwait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import launching.Launchers
import app.schema.CaptureSession
import model.SampleOrdering
import app.firebase.FirebaseClient
import timing.Clock
import upload.UploadMode

class SaveSessionCoroutine(
    val owner: CaptureSessionViewModel,
    val savedState: AlbumItemType,
    val sampleOrdering: SampleOrdering,
    val state: CaptureSoundSource,
    val flow: MutableStateFlow<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val launchSource = owner.launchSource
        val locationTracker = owner.locationTracker
        val existing = owner.existingEditor

        // Creates the capture unless the current editor already holds it, then saves the frames;
        // any failure marks the session as unsuccessful.
        val success = try {
            // Creates the capture only when the current editor does not already hold this id,
            // including when there is no editor.
            if (existing?.captureId != AlbumItems.idOf(savedState)) {
                val repository = owner.captureRepository
                val captureId = AlbumItems.idOf(savedState)
                val session = CaptureSession(
                    locationTracker.currentLocation(),
                    sampleOrdering,
                    owner.apiClient,
                    null,
                    505710
                )
                (repository as FirebaseClient).createCapture(captureId, "", session)
            }
            // Any Throwable in creating or saving sets success to false; the flow below still
            // runs.
            state.save(savedState, flow)
            true
        } catch (e: Throwable) {
            false
        }

        // Suspends until the capture with this id first appears in the capture flow.
        val editor = FlowAwait.awaitFirst(owner.captureFlow.observe(AlbumItems.idOf(savedState))) as CaptureEditor
        val start = owner.recordingStartTime
        // Time since the last resume is added in, so duration includes the open interval; example
        // 8000 ms total gives 8.0 seconds.
        if (start != null) {
            owner.elapsedMillis = Clock.nowMillis() - start + owner.elapsedMillis
        }
        CaptureEditor.updateWithDefaults(
            editor,
            CaptureSession(
                locationTracker.currentLocation(),
                sampleOrdering,
                owner.apiClient,
                owner.elapsedMillis / 1000.0,
                472942
            ),
            null,
            null,
            null,
            null,
            null,
            2043
        )

        // Records the session outcome with duration in seconds and "extending" true when an editor
        // already existed.
        owner.analytics.track(
            "capture_session_complete",
            mapOf(
                "from" to owner.sessionDetails.from,
                "success" to success,
                "duration" to owner.elapsedMillis / 1000.0,
                "keyframes" to CaptureWidgets.keyframes(savedState).size,
                "keyframing_mode" to owner.keyframingMode().label,
                "mode" to "photo",
                "extending" to (existing != null),
            )
        )

        // When saving on stop succeeds, the source gets the editor and no upload is started here.
        if (owner.saveOnStop && success) {
            launchSource.invoke(editor)
            return
        }
        // An upload is started only for a capture that differs from the editor already present.
        if (AlbumItems.idOf(editor.capture) != existing?.captureId) {
            Launchers.launch(editor.scope, null, null, BridgeLambda(editor, UploadMode.Hard, null, 23), 3)
        }
        // The source receives null on every path except a successful save on stop.
        launchSource.invoke(null)
    }
}
