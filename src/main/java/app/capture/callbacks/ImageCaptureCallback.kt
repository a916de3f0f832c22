/*
 * CameraX calls it once for each capture request. On success it averages the two gravity readings
 * and launches a CaptureSnapshotSaver on an IO scope, handing over the frame. On error it fails
 * the waiting coroutine at once. On success the continuation and the ImageProxy both pass to the
 * saver, so this class resumes the continuation itself only on the error path.
 */
package app.capture.callbacks

import ai.misato.core.Gravity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import app.capture.ui.CameraFeedbackController
import app.capture.ui.CaptureSnapshotSaver
import app.misato.files.ImageSpec
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One keyframe's capture: the frame the camera hands back is saved by [CaptureSnapshotSaver] with
 * the gravity read at capture start averaged with the current one; [continuation] gets the file
 * or the capture's error.
 */
class ImageCaptureCallback(
    val continuation: Continuation<File>,
    val startGravity: Gravity?,
    val feedbackController: CameraFeedbackController,
    val imageSpec: ImageSpec,
    val timestamp: Long,
) : ImageCapture.OnImageCapturedCallback() {
    /**
     * Each callback gets its own IO scope, so the frame is saved off the thread that delivers the
     * camera's callback.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    override fun onCaptureSuccess(image: ImageProxy) {
        // With start (0, 9.8, 0) and current (0, 9.6, 0.2) the saved gravity is (0, 9.7, 0.1).
        // Gravity is null if either reading is missing; the snapshot is still saved.
        val currentGravity = feedbackController.manager.gravity
        val gravity = if (startGravity != null && currentGravity != null) {
            Gravity(
                (startGravity.x + currentGravity.x) / 2f,
                (startGravity.y + currentGravity.y) / 2f,
                (startGravity.z + currentGravity.z) / 2f,
            )
        } else {
            null
        }
        // The saver object is the coroutine's whole body and runs with this scope as its receiver.
        scope.launch(block = CaptureSnapshotSaver(gravity, imageSpec, timestamp, feedbackController, image, continuation))
    }

    override fun onError(exception: ImageCaptureException) {
        // The awaiting call fails with the camera's own exception, and no saver is launched, so
        // nothing is written for this frame.
        continuation.resumeWith(Result.failure(exception))
    }
}
