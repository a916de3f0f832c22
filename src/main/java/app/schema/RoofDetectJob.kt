package app.schema

import kotlinx.serialization.Serializable

/**
 * Serialization uses the Companion serializer from ai.misato.schema, not a generated one, so
 * field names and order here do not alone fix the wire format.
 */
@Serializable
data class RoofDetectJob(
    override val id: String,
    val workspace: WorkspaceId?,
    val captureId: String,
    val type: BatchJobType,
    val status: BatchJobStatus,
    val createdAt: Double,
    val createdBy: UserTrackingInfoModel?,
    val startedAt: Double?,
    val finishedAt: Double?,
    val error: String?,
    val agent: String?,
    val attempt: Double?,
    val parentJobId: String?,
    val maxQueueTimeFactor: Double?
) : Identifiable
