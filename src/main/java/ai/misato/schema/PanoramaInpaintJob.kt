/*
 * Defines a serializable record for a panorama inpaint job that pairs general job bookkeeping
 * fields with optional inpaint settings.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable
import common.Identifiable
import common.JobStatus
import common.JobType

/**
 * When decoded with kotlinx.serialization, only id, captureId, type, status and createdAt must be
 * present; every other property falls back to its null default if it is absent.
 */
@Serializable
data class PanoramaInpaintJob(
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
    // inpaint specific
    val inpaintImageSize: Int? = null,
    val numInferenceSteps: Int? = null,
    val tomesdRatio: Double? = null,
    val skyPrompt: String? = null,
    val groundPrompt: String? = null,
) : Identifiable
