/*
 * Describes one Gaussian splatting job as a serializable value: the capture it refers to, its
 * lifecycle status and timing, the options chosen for the run and, when set, its error and
 * metrics.
 */
package ai.misato.schema

import model.GaussianSplattingImplementation
import model.GaussianSplattingPreset
import model.Identifiable
import model.JobStatus
import model.JobType
import model.SampleOrdering
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization requires id, captureId, type, status, createdAt and numKeyframes in
 * decoded input, because they have no defaults, and throws if one is missing; any other absent
 * property becomes null. As a data class, equals, hashCode and copy take in every constructor
 * property.
 */
@Serializable
public data class GaussianSplattingJob(
    override val id: String,
    public val workspace: WorkspaceId? = null,
    public val captureId: String,
    public val type: JobType,
    public val status: JobStatus,
    public val createdAt: Double,
    public val createdBy: UserTrackingInfo? = null,
    public val startedAt: Double? = null,
    public val finishedAt: Double? = null,
    public val error: String? = null,
    public val agent: String? = null,
    public val attempt: Double? = null,
    public val parentJobId: String? = null,
    public val maxImageDimension: Int? = null,
    public val maxQueueTimeFactor: Double? = null,
    public val numKeyframes: Int,
    public val videoKeyframeFPS: Double? = null,
    public val implementation: GaussianSplattingImplementation? = null,
    public val sampleOrdering: SampleOrdering? = null,
    public val preset: GaussianSplattingPreset? = null,
    public val customOptions: GaussianSplattingCustomOptions? = null,
    public val objectCaptureChildJobId: String? = null,
    public val sessionUrl: String? = null,
    public val computeMetrics: Boolean? = null,
    public val metrics: GaussianSplattingMetrics? = null,
) : Identifiable
