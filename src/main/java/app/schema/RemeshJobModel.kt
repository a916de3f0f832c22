/*
 * Describes one remesh batch job: its identity, workspace, status, timing, retry data and mesh
 * settings. toMap flattens the job into a map, and nested models such as workspace and createdBy
 * become submaps through their own toMap. Enum-like fields become their value. Nullable fields are
 * left out when null, so a job that has not started has no startedAt or finishedAt key at all.
 * fromMap rebuilds the job from such a map using the generated serializer.
 */
package app.schema

import app.schema.MeshTopology as RemeshTopology
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class RemeshJobModel(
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
    val sourceCaptureId: String,
    val inputMesh: String,
    val decimationFactor: Double,
    val topology: RemeshTopology,
    val textureSize: Int,
    val maxQueueTimeFactor: Double?,
) : Identifiable {

    fun toMap(): Map<String, Any> {
        // Insertion order follows the declarations, from id through maxQueueTimeFactor.
        val out = LinkedHashMap<String, Any>()

        out["id"] = this.id

        // workspace is nested as its own map, not stored as the object.
        this.workspace?.let { out["workspace"] = it.toMap() }

        out["captureId"] = this.captureId

        // type and status are written as their value, so the map holds those values rather than
        // the objects.
        out["type"] = this.type.value
        out["status"] = this.status.value

        out["createdAt"] = this.createdAt

        // createdBy uses UserTrackingInfoModel.toMap, which always writes id and adds username
        // only when it is set.
        this.createdBy?.let { out["createdBy"] = it.toMap() }

        // For example, a queued job with startedAt, finishedAt and error all null gets none of
        // those three keys.
        this.startedAt?.let { out["startedAt"] = it }

        this.finishedAt?.let { out["finishedAt"] = it }

        this.error?.let { out["error"] = it }

        this.agent?.let { out["agent"] = it }

        this.attempt?.let { out["attempt"] = it }

        this.parentJobId?.let { out["parentJobId"] = it }

        out["sourceCaptureId"] = this.sourceCaptureId

        out["inputMesh"] = this.inputMesh

        out["decimationFactor"] = this.decimationFactor

        // topology is MeshTopology under the local alias RemeshTopology, and it is written as its
        // value.
        out["topology"] = this.topology.value

        // textureSize stays an Int, while the other numeric fields such as decimationFactor are
        // Doubles.
        out["textureSize"] = this.textureSize

        this.maxQueueTimeFactor?.let { out["maxQueueTimeFactor"] = it }

        return out
    }

    override fun toString(): String =
        "RemeshJob(" +
        "id=$id, " +
        "workspace=$workspace, " +
        "captureId=$captureId, " +
        "type=$type, " +
        "status=$status, " +
        "createdAt=$createdAt, " +
        "createdBy=$createdBy, " +
        "startedAt=$startedAt, " +
        "finishedAt=$finishedAt, " +
        "error=$error, " +
        "agent=$agent, " +
        "attempt=$attempt, " +
        "parentJobId=$parentJobId, " +
        "sourceCaptureId=$sourceCaptureId, " +
        "inputMesh=$inputMesh, " +
        "decimationFactor=$decimationFactor, " +
        "topology=$topology, " +
        "textureSize=$textureSize, " +
        "maxQueueTimeFactor=$maxQueueTimeFactor)"

    companion object {
        /**
         * Keys must match the property names for the generated serializer to read them back.
         */
        fun fromMap(map: Map<String, Any?>): RemeshJobModel = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.RemeshJob") {
            }
    }

}
