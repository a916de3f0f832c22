/*
 * Holds one job for a capture as an immutable record that kotlinx.serialization can encode and
 * decode. It implements Identifiable by overriding id. Nothing here computes or checks values; the
 * fields are only carried.
 */
package ai.misato.schema

import common.Identifiable
import common.JobStatus
import common.JobType
import kotlinx.serialization.Serializable

/**
 * When decoding, only id, captureId, type, status, createdAt and numKeyframes must be present. Any
 * other missing key takes its null default instead of failing. The data class copy can change
 * single fields without rebuilding the rest.
 */
@Serializable
data class LidarJob(override val id: String,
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
                    val numKeyframes: Int,
                    val vertexCount: Int? = null,
                    val surfaceArea: Float? = null,
                    val roomplan: Boolean? = null,
                    val maxQueueTimeFactor: Double? = null,
                    val timeEstimate: Double? = null,
                    val sessionUrl:String? = null,
                    val sfm:Boolean? = null,
                    val refineDepth:Boolean? = null,
                    val clean:Boolean? = null,
                    val uploadIntermediateFiles:Boolean? = null,
                    val computeMetrics:Boolean? = null,
                    val metrics: LidarMetrics? = null
) : Identifiable
