/*
 * Describes one lidar batch-processing job, including its capture, type, status, timing, attempt
 * data, reconstruction settings and optional metrics. It is Identifiable through its id. toMap
 * writes the job into an ordered map and calls toMap on the nested workspace, creator and metrics
 * models. The companion's fromMap goes the other way, handing a map to FirebaseDecoder with the
 * generated serializer. The companion also holds a named descriptor.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
public data class LidarJob(
    public override val id: String,
    public val workspace: WorkspaceId?,
    public val captureId: String,
    public val type: BatchJobType,
    public val status: BatchJobStatus,
    public val createdAt: Double,
    public val createdBy: UserTrackingInfoModel?,
    public val startedAt: Double?,
    public val finishedAt: Double?,
    public val error: String?,
    public val agent: String?,
    public val attempt: Double?,
    public val parentJobId: String?,
    public val numKeyframes: Int,
    public val vertexCount: Int?,
    public val surfaceArea: Float?,
    public val roomplan: Boolean?,
    public val maxQueueTimeFactor: Double?,
    public val timeEstimate: Double?,
    public val sessionUrl: String?,
    public val uploadIntermediateFiles: Boolean?,
    public val dockerImageVersion: String?,
    public val reconstructArgs: List<String>?,
    public val computeMetrics: Boolean?,
    public val metrics: LidarMetrics?
) : Identifiable {
    public fun toMap(): Map<String, Any> {
        // The map is built as a LinkedHashMap but returned as a plain Map, so callers see only
        // read access. Every nullable field is skipped when null, so a job with all optionals null
        // yields just 6 entries: id, captureId, type, status, createdAt and numKeyframes.
        return LinkedHashMap<String, Any>().apply {
            put("id", this@LidarJob.id)
            this@LidarJob.workspace?.let {
                // Nested models become nested maps through their own toMap rather than being
                // stored as objects.
                put("workspace", it.toMap())
            }

            put("captureId", this@LidarJob.captureId)
            // The job type and status are stored by their value property, unlike the Attributed
            // classes, which use rawValue.
            put("type", this@LidarJob.type.value)
            put("status", this@LidarJob.status.value)
            put("createdAt", this@LidarJob.createdAt)
            this@LidarJob.createdBy?.let {
                put("createdBy", it.toMap())
            }

            this@LidarJob.startedAt?.let {
                put("startedAt", it)
            }

            this@LidarJob.finishedAt?.let {
                put("finishedAt", it)
            }

            this@LidarJob.error?.let {
                put("error", it)
            }

            this@LidarJob.agent?.let {
                put("agent", it)
            }

            this@LidarJob.attempt?.let {
                put("attempt", it)
            }

            this@LidarJob.parentJobId?.let {
                put("parentJobId", it)
            }

            // numKeyframes is non-nullable, so this key is always present. The optional
            // vertexCount and surfaceArea keys that follow are not.
            put("numKeyframes", this@LidarJob.numKeyframes)
            this@LidarJob.vertexCount?.let {
                put("vertexCount", it)
            }

            this@LidarJob.surfaceArea?.let {
                put("surfaceArea", it)
            }

            this@LidarJob.roomplan?.let {
                put("roomplan", it)
            }

            this@LidarJob.maxQueueTimeFactor?.let {
                put("maxQueueTimeFactor", it)
            }

            this@LidarJob.timeEstimate?.let {
                put("timeEstimate", it)
            }

            this@LidarJob.sessionUrl?.let {
                put("sessionUrl", it)
            }

            this@LidarJob.uploadIntermediateFiles?.let {
                put("uploadIntermediateFiles", it)
            }

            this@LidarJob.dockerImageVersion?.let {
                put("dockerImageVersion", it)
            }

            this@LidarJob.reconstructArgs?.let {
                put("reconstructArgs", it)
            }

            this@LidarJob.computeMetrics?.let {
                put("computeMetrics", it)
            }

            this@LidarJob.metrics?.let {
                // When metrics are present they appear as a nested map, which may be empty if
                // every metric is null.
                put("metrics", it.toMap())
            }
        }
    }

    public companion object {

        /**
         * The map is decoded through FirebaseDecoder using the plugin-generated serializer for
         * LidarJob, so decoding follows the serializer's field layout.
         */
        fun fromMap(map: Map<String, Any?>): LidarJob = FirebaseDecoder(map).decodeSerializableValue(serializer())

        /**
         * The descriptor name keeps the ai.misato.schema prefix even though the package is
         * app.schema.
         */
        public val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.LidarJob") {
        }
    }
}
