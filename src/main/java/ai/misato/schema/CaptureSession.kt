/*
 * Holds one capture session's metadata as a serializable value, where every property is nullable
 * and defaults to null, so any of them may be left out when constructing it.
 */
package ai.misato.schema

import model.EstimatedLidarPreset
import model.ObjectCaptureMode
import model.SampleOrdering
import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer uses the null defaults for any key missing from the input, and
 * each nested type, such as GeoData or BatchJob, needs a serializer of its own.
 */
@Serializable
public data class CaptureSession(
    val mode: SessionMode? = null,
    val untexturedMeshVertexCount: Int? = null,
    val untexturedMeshSurfaceArea: Float? = null,
    val estimatedLidarPreset: EstimatedLidarPreset? = null,
    val geoData: GeoData? = null,
    val job: ObjectCaptureJob? = null,
    val batchJob: BatchJob? = null,
    val sampleOrdering: SampleOrdering? = null,
    val imported: Boolean? = null,
    val cameraMake: String? = null,
    val cameraModel: String? = null,
    val device: String? = null,
    val appVersion: String? = null,
    val drone: Boolean? = null,
    val duration: Double? = null,
    val error: String? = null,
    val objectCaptureMode: ObjectCaptureMode? = null,
    val nonLidar: Boolean? = null
)
