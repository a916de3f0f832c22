/*
 * Carries one photo capture from local draft to cloud processing as a single suspend sequence. It
 * zips the keyframes into the given temp file and uploads that file with a one-hour timeout. It
 * then asks the cloud client to process the capture, records a receipt, deletes locally built
 * model outputs and renders a photo collage when none exists. Outcomes go through the upload
 * task's shared progress flow: an upload failure sets UploadFailed and returns without calling
 * finish, a processing failure sets ProcessingFailed, and success clears it to null.
 */
package app.ui.items

import ai.misato.library.CaptureEditor
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.download2.analytics
import app.location.ZipFilesFlow
import app.location.renderGrid
import app.misato.files.hasArtifact
import app.misato.files.resolveArtifact
import app.firebase.FirebaseClient
import analytics.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.schema.GlbArtifact
import app.schema.ObjectCaptureOptions
import app.schema.PhotoCollageFileType
import app.schema.PolyGeometryBinFileType
import app.schema.PolyGltf
import app.schema.RawGeometryBin
import app.schema.RawGlb
import app.schema.RawGltf
import app.schema.RawSplat
import app.schema.NormalFeatureSensitivity
import app.schema.Unordered
import app.schema.SplatModelFile
import app.schema.StoragePathKeyframes
import app.schema.TexturesFile
import java.io.File
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.timeout

class UploadSessionCoroutine(
    private val editor: CaptureEditor,
    private val context: Context,
    private val uploadTask: UploadTask,
    private val file: File,
    private val createReceipt: suspend () -> Unit,
    private val finish: suspend () -> Unit,
) {

    @OptIn(FlowPreview::class)
    suspend fun run() {
        val startTime = uploadTask.startTime
        val processingDetail = uploadTask.detail
        val progress = uploadTask.progress
        val isObjectMasking = uploadTask.objectMasking

        // Counted once and reused in the start event, the processing options and the failure
        // event, so all three report the same number.
        val keyframeCount = editor.folder.keyframes().size

        val initialAnalyticsProperties = mapOf(
            "mode" to "photo",
            "detail" to processingDetail.value,
            "object_masking" to isObjectMasking,
            "num_keyframes" to keyframeCount
        )

        context.analytics.track("capture_process_start", initialAnalyticsProperties)

        // Both upload events below report duration in seconds since the task started, as elapsed
        // milliseconds over 1000.0, so 2500 ms becomes 2.5.
        try {
            val keyframes = listOf(editor.folder.resolveArtifact(StoragePathKeyframes.instance))
            // The zip step emits into this flow from its own collector, and flowOn moves that work
            // to the IO dispatcher. ProgressCollector, built with the task, receives its
            // emissions.
            flow { ZipFilesFlow(editor.folder.file, file, keyframes).invoke(this) }
                .flowOn(Dispatchers.IO)
                .collect(ProgressCollector(uploadTask, 0))

            // The cast throws for any other client type, and the catch below then reports that as
            // a failed upload.
            val client = editor.client as FirebaseClient
            val captureId = editor.capture.id
            // If the upload flow emits nothing for one hour, timeout throws, and the catch records
            // a failed upload.
            client.uploadCaptureFile(captureId, file)
                .timeout(1.hours)
                .collect(ProgressCollector(uploadTask, 1))

            (context.analytics.track(
                "capture_upload_complete",
                mapOf(
                    "from" to "draft",
                    "success" to true,
                    "duration" to (System.currentTimeMillis() - startTime) / 1000.0
                )
            ))
        } catch (uploadError: Throwable) {
            (context.analytics.track(
                "capture_upload_complete",
                mapOf("from" to "draft", "success" to false, "error" to uploadError.toString(),
                    "duration" to (System.currentTimeMillis() - startTime) / 1000.0)
            ))
            Log.e("PhotoDraftView", "upload failed", uploadError)
            val params = Bundle()
            params.putString("tag", "PhotoDraftView");
            params.putString("message", "upload failed")
            AnalyticsLogger.getInstance().log(params, "ERROR");
            FirebaseCrashlytics.getInstance().recordException(uploadError)
            // Returns before processing and before finish, leaving UploadFailed on the progress
            // flow for observers.
            progress.value = UploadFailed()
            return
        }

        // A capture without a recorded sample ordering is sent as unordered, and the same value
        // goes into the failure event.
        val sampleOrdering = editor.capture.session.sampleOrdering
            ?: Unordered.INSTANCE
        val featureSensitivity = NormalFeatureSensitivity.normal

        try {
            val callProcessCapture = editor.client as FirebaseClient
            val captureId = editor.capture.id

            val options = ObjectCaptureOptions(
                sampleOrdering = sampleOrdering,
                maxImageDimension = null,
                numKeyframes = keyframeCount,
                videoKeyframeFPS = null,
                detail = uploadTask.detail,
                objectMasking = isObjectMasking,
                featureSensitivity = featureSensitivity
            )

            callProcessCapture.callProcessCapture(captureId, options)

            // The receipt is created only after the process call returned without throwing.
            createReceipt()

            // Remove locally processed outputs of the capture
            val artifacts = listOf(
                GlbArtifact.glb,
                RawGlb.INSTANCE,
                PolyGltf.POLY_GLTF,
                PolyGeometryBinFileType.POLY_GEOMETRY_BIN,
                RawGltf.INSTANCE,
                RawGeometryBin.INSTANCE,
                TexturesFile.TEXTURES,
                SplatModelFile.MODEL_SPLAT,
                RawSplat.INSTANCE
            )

            // Directory outputs are removed with their contents and plain files singly. Missing
            // outputs cause no error, because the delete calls just return false and their results
            // are ignored.
            for (artifact in artifacts) {
                val file = editor.folder.resolveArtifact(artifact)

                if (file.isDirectory) {
                    file.deleteRecursively()
                } else {
                    file.delete()
                }
            }

            // Rebuild the photo collage when the folder has none
            if (!editor
                    .folder.hasArtifact(PhotoCollageFileType.PHOTO_COLLAGE)
            ) {
                renderGrid(context, editor.folder, 2)
            }
            // Null marks success, so no progress or failure value remains for observers.
            progress.value = null
        } catch (processingError: Throwable) {
            (context.analytics.track(
                "capture_process_complete",
                mapOf(
                    "mode" to "photo",
                    "completed_at" to "photo_draft",
                    "success" to false,
                    "error" to processingError.toString(),
                    "detail" to processingDetail.value,
                    "object_masking" to isObjectMasking,
                    "feature_sensitivity" to featureSensitivity.value,
                    "sample_ordering" to sampleOrdering.rawValue,
                    "num_keyframes" to keyframeCount,
                )
            ))
            Log.e("PhotoDraftView", "start of processing failed", processingError)
            val params = Bundle()
            params.putString("tag", "PhotoDraftView");
            params.putString("message", "start of processing failed")
            AnalyticsLogger.getInstance().log(params, "ERROR");
            FirebaseCrashlytics.getInstance().recordException(processingError)
            // Unlike an upload failure, a processing failure still falls through to finish below.
            progress.value = ProcessingFailed()
        }

        finish()
    }
}
