package app.ui.items

import app.misato.files.ImageSpec
import app.misato.files.resolveArtifact
import app.schema.StoragePathKeyframeImages
import java.io.File

/** The upload step's progress (ProgressCollector kind 1): the fraction of the zip sent. */
class ProcessingUpdate(fraction: Float) : Dimension(fraction)

/** The upload ended in a failure; processing was never asked for. */
class UploadFailed

/** The zip was uploaded but the request to process it failed. */
class ProcessingFailed

/** A photo capture's keyframe images as the session saves them (CaptureSnapshotSaver), in the order taken (their names). */
fun ImageSpec.keyframes(): List<File> =
    resolveArtifact(StoragePathKeyframeImages.instance).listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
