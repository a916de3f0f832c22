/*
 * Serializable record of one floorplan detector job on a capture, implementing Job with status,
 * timing, retry and output fields.
 */
package ai.misato.client.core

import jobs.Job
import jobs.JobStatus
import jobs.JobType
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent when decoding; id, captureId, type, status and createdAt
 * must be present.
 */
@Serializable
data class FloorplanDetectorJob(
    override val id: String,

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
    val sessionUrl: String? = null,
    val maxQueueTimeFactor: Double? = null,

    val detectedObjectsFileUrl: String? = null,
) : Job
