/*
 * Models where a capture's files stand with the server as three singleton states, and reads what a
 * capture's processing holds. captureTypes lists the model files that make a folder viewable.
 * getBatchJobData pulls the status out of whichever of five known job kinds a batch job is. The
 * status is typed Any?, so callers must cast it.
 */
package app.ui.items

import ai.misato.schema.CaptureBatchJob
import app.schema.CaptureArtifact
import app.schema.GlbArtifact
import app.schema.PolyGltf
import app.schema.SplatModelFile

/** Where a capture's files stand with the server: nothing sent yet, sent and synced, or only local. */
sealed class UploadDisplayState

data object NotStartedUpload : UploadDisplayState()

data object SyncedUpload : UploadDisplayState()

data object LocalUpload : UploadDisplayState()

/** The processed model files; a capture folder holding any of them is ready to view. */
val captureTypes: List<CaptureArtifact> = listOf(GlbArtifact.glb, PolyGltf.POLY_GLTF, SplatModelFile.MODEL_SPLAT)

/** The status of the job that a capture's batch job holds, or null for a job of no known type. */
fun CaptureBatchJob.getBatchJobData(): Any? = when (this) {
    is CaptureBatchJob.Model3dGenerator -> value.status
    is CaptureBatchJob.Remesh -> value.status
    is CaptureBatchJob.Lidar -> value.status
    is CaptureBatchJob.ObjectCapture -> value.status
    is CaptureBatchJob.GaussianSplatting -> value.status
    else -> null
}
