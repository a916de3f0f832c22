package ai.misato.schema

import model.CaptureDetail
import model.FeatureSensitivity
import model.Identifiable
import model.JobStatus
import model.JobType
import model.SampleOrdering
import model.TextureDimension
import kotlinx.serialization.Serializable

/**
 * An object capture job and its processing options.
 */
@Serializable
data class ObjectCaptureJob(
    override val id: String,
    val workspace: WorkspaceId? = null,
    val captureId: String,
    val type: JobType,
    val status: JobStatus,
    val createdAt: Double,
    val createdBy: UserTrackingInfo? = null,
    val startedAt: Double? = null,
    val finishedAt: Double? = null,
    val error: String? = null,
    val agent: String? = null,
    /**
     Attempt number.
     */
    val attempt: Double? = null,
    val parentJobId: String? = null,
    val detail: CaptureDetail? = null,
    val sampleOrdering: SampleOrdering? = null,
    val objectMasking: Boolean? = null,
    val featureSensitivity: FeatureSensitivity? = null,
    val maxPolygonCount: Int? = null,
    val maxTextureDimension: TextureDimension? = null,
    val outputTextureMaps: List<String>? = null,
    val maxImageDimension: Int? = null,
    val numKeyframes: Int? = null,
    val videoKeyframeFPS: Double? = null,
    val maxQueueTimeFactor: Double? = null,
    val sessionUrl: String? = null,
    val glb: String? = null,
) : Identifiable
