/*
 * Holds one serializable 3D model generator job record that is linked to a capture by captureId
 * and identified through Identifiable.
 */
package ai.misato.schema

import common.Identifiable
import common.ImageType
import common.JobStatus
import common.JobType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only captureId, type, status and createdAt have no default, so input needs them; every nullable
 * field defaults to null and may be left out.
 */
@Serializable
data class Model3dGeneratorJob(
    @SerialName("id")
    override val id: String,
    @SerialName("workspace")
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
    val imageType: ImageType? = null
) : Identifiable
