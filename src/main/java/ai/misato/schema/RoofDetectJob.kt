package ai.misato.schema

import common.Identifiable
import common.JobStatus
import common.JobType
import kotlinx.serialization.Serializable

/**
 * @property id The associated job id for this model
 * @property workspace The workspace of the user who created the job
 * @property captureId The capture id associated with the creation of this job
 * @property type The [JobType] type classification for the job
 * @property status The [JobStatus] of this job
 * @property createdAt Timestamp that the job was created
 * @property createdBy Information on the user that created this job
 * @property startedAt Timestamp that the job started
 * @property finishedAt Timestamp that the job concluded
 * @property error The listed error if it errored.
 */
@Serializable
data class RoofDetectJob(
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
    val attempt: Double? = null,
    val parentJobId: String? = null,
    val maxQueueTimeFactor: Double? = null,
) : Identifiable
