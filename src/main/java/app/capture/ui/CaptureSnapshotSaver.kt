/*
 * Saves one captured frame and its gravity sample under the same timestamp, then wakes the
 * suspended caller. The gravity sample, if any, is written as JSON. Coil then decodes the frame's
 * first plane buffer, and the bitmap is written as a JPEG. The continuation resumes with that
 * file, or with the decode error or any thrown exception. The frame is closed in every case.
 */
package app.capture.ui

import ai.misato.core.Gravity
import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import androidx.core.graphics.drawable.toBitmap
import app.location.saveJpeg
import app.schema.GravityArtifact
import app.schema.StoragePathKeyframeImages
import app.misato.files.ImageSpec
import app.misato.files.artifactPath
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream

/**
 * Stores the gravity sample and the decoded frame for [timestamp], then resumes [continuation]
 * with the written image file, or with the decoding error.
 */
class CaptureSnapshotSaver(
    val gravity: Gravity?,
    val outputFile: ImageSpec,
    val timestamp: Long,
    val controller: CameraFeedbackController,
    private val frameSource: ImageProxy,
    val continuation: Continuation<File>,
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (gravity != null) {
                // The sample goes to "<gravity dir>/<timestamp>.json" and sits next to
                // "<timestamp>.jpg", so the two files pair up. It is skipped when no gravity is
                // given.
                val gravityFile = File("${outputFile.artifactPath(GravityArtifact.gravity)}/$timestamp.json")
                FileOutputStream(gravityFile).use { Json.encodeToStream(Gravity.serializer(), gravity, it) }
            }
            val file = File("${outputFile.artifactPath(StoragePathKeyframeImages.instance)}/$timestamp.jpg")
            // With hardware bitmaps turned off, the decoded image stays in normal memory, where it
            // can be turned into ARGB_8888 and compressed.
            val captureRequest = ImageRequest.Builder(controller.context)
                .allowHardware(false)
                .data(frameSource.planes[0].buffer)
                .size(2124, 2832)
                .build()
            val imageLoader = Coil.imageLoader(controller.context)
            val result = coroutineScope { imageLoader.execute(captureRequest) }
            // A Coil result is either a success or an error, so exactly one branch resumes the
            // continuation.
            when (result) {
                is SuccessResult -> {
                    result.drawable.toBitmap(config = Bitmap.Config.ARGB_8888).saveJpeg(file)
                    continuation.resume(file)
                }
                is ErrorResult -> continuation.resumeWithException(result.throwable)
            }
        } catch (e: Throwable) {
            // The caller waiting on the continuation gets the error, and the rethrow lets the
            // launching scope see it too.
            continuation.resumeWithException(e)
            throw e
        } finally {
            // The frame is closed once the work ends, on success, error or exception, which frees
            // the camera buffer for the next frame.
            frameSource.close()
        }
    }
}
