/*
 * Describes a panorama inpainting batch job. It holds an identity, a workspace, a capture, a type
 * and status, timing and error details, retry and parent links, and optional inpainting settings.
 * The companion serializer maps the Kotlin property jobId to the element named id at index 0. The
 * Identifiable id getter exposes the same value, and id is the name used in the serialized form,
 * in toMap and in toString. Five fields are required on decode and the rest default to null, while
 * nested WorkspaceId, UserTrackingInfoModel, BatchJobType and BatchJobStatus values are handed to
 * their own serializers.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * This is a plain class with hand-written equals, hashCode and toString rather than a data class.
 * Each new field has to be added by hand to the constructor, descriptor, serialize, deserialize,
 * equals, hashCode, toString and toMap.
 */
@Serializable(with = PanoramaInpaintJob.Companion::class)
public class PanoramaInpaintJob(
    public val jobId: String,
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
    public val inpaintImageSize: Int?,
    public val numInferenceSteps: Int?,
    public val tomesdRatio: Double?,
    public val skyPrompt: String?,
    public val groundPrompt: String?
) : Identifiable {
    /**
     * Satisfies Identifiable by returning jobId, so a caller that sees this job only as
     * Identifiable gets the same string that is serialized as id.
     */
    override val id: String
        get() = jobId

    public companion object : KSerializer<PanoramaInpaintJob> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.PanoramaInpaintJob") {
                // Element 0 is named id, not jobId, so the serialized name and the property name
                // differ. Serialize and deserialize rely on the index order of these eighteen
                // elements, so a new field needs a new index here and in both methods.
                element("id", String.serializer().descriptor)
                element("workspace", WorkspaceId.serializer().descriptor, isOptional = true)
                element("captureId", String.serializer().descriptor)
                element("type", BatchJobType.serializer().descriptor)
                element("status", BatchJobStatus.serializer().descriptor)
                element("createdAt", Double.serializer().descriptor)
                element("createdBy", UserTrackingInfoModel.serializer().descriptor, isOptional = true)
                element("startedAt", Double.serializer().descriptor, isOptional = true)
                element("finishedAt", Double.serializer().descriptor, isOptional = true)
                element("error", String.serializer().descriptor, isOptional = true)
                element("agent", String.serializer().descriptor, isOptional = true)
                // attempt is declared as a Double, so it is written and read as a floating-point
                // value.
                element("attempt", Double.serializer().descriptor, isOptional = true)
                element("parentJobId", String.serializer().descriptor, isOptional = true)
                // The last five elements use the same names and types as the fields of
                // PanoramaInpaintOptions.
                element("inpaintImageSize", Int.serializer().descriptor, isOptional = true)
                element("numInferenceSteps", Int.serializer().descriptor, isOptional = true)
                element("tomesdRatio", Double.serializer().descriptor, isOptional = true)
                element("skyPrompt", String.serializer().descriptor, isOptional = true)
                element("groundPrompt", String.serializer().descriptor, isOptional = true)
            }

        // Optional fields that are null are left out of the output.
        override fun serialize(encoder: Encoder, value: PanoramaInpaintJob) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.jobId)
                // workspace is skipped when null, yet captureId still goes under index 2, because
                // indices come from the descriptor and not from how many elements have been
                // written.
                value.workspace?.let { encodeSerializableElement(descriptor, 1, WorkspaceId.serializer(), it) }
                encodeStringElement(descriptor, 2, value.captureId)
                // type and status are required and always written, each through its own
                // serializer; only the nullable fields are conditional.
                encodeSerializableElement(descriptor, 3, BatchJobType.serializer(), value.type)
                encodeSerializableElement(descriptor, 4, BatchJobStatus.serializer(), value.status)
                encodeDoubleElement(descriptor, 5, value.createdAt)
                value.createdBy?.let {
                    encodeSerializableElement(descriptor, 6, UserTrackingInfoModel.serializer(), it)
                }
                // The timing fields are written only when set, so a job with no startedAt or
                // finishedAt value has no key for it.
                value.startedAt?.let { encodeDoubleElement(descriptor, 7, it) }
                value.finishedAt?.let { encodeDoubleElement(descriptor, 8, it) }
                value.error?.let { encodeStringElement(descriptor, 9, it) }
                value.agent?.let { encodeStringElement(descriptor, 10, it) }
                value.attempt?.let { encodeDoubleElement(descriptor, 11, it) }
                value.parentJobId?.let { encodeStringElement(descriptor, 12, it) }
                value.inpaintImageSize?.let { encodeIntElement(descriptor, 13, it) }
                value.numInferenceSteps?.let { encodeIntElement(descriptor, 14, it) }
                value.tomesdRatio?.let { encodeDoubleElement(descriptor, 15, it) }
                value.skyPrompt?.let { encodeStringElement(descriptor, 16, it) }
                value.groundPrompt?.let { encodeStringElement(descriptor, 17, it) }
            }
        }

        override fun deserialize(decoder: Decoder): PanoramaInpaintJob =
            decoder.decodeStructure(descriptor) {
                // All locals start null and the required ones are checked only after the loop, so
                // the order of fields in the input does not matter.
                var jobId: String? = null
                var workspace: WorkspaceId? = null
                var captureId: String? = null
                var type: BatchJobType? = null
                var status: BatchJobStatus? = null
                var createdAt: Double? = null
                var createdBy: UserTrackingInfoModel? = null
                var startedAt: Double? = null
                var finishedAt: Double? = null
                var error: String? = null
                var agent: String? = null
                var attempt: Double? = null
                var parentJobId: String? = null
                var inpaintImageSize: Int? = null
                var numInferenceSteps: Int? = null
                var tomesdRatio: Double? = null
                var skyPrompt: String? = null
                var groundPrompt: String? = null
                // Each index from decodeElementIndex fills one local. A repeated element keeps the
                // last value, and an unrecognised index throws.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> jobId = decodeStringElement(descriptor, 0)
                        1 -> workspace = decodeSerializableElement(descriptor, 1, WorkspaceId.serializer())
                        2 -> captureId = decodeStringElement(descriptor, 2)
                        3 -> type = decodeSerializableElement(descriptor, 3, BatchJobType.serializer())
                        4 -> status = decodeSerializableElement(descriptor, 4, BatchJobStatus.serializer())
                        5 -> createdAt = decodeDoubleElement(descriptor, 5)
                        6 -> createdBy = decodeSerializableElement(descriptor, 6, UserTrackingInfoModel.serializer())
                        7 -> startedAt = decodeDoubleElement(descriptor, 7)
                        8 -> finishedAt = decodeDoubleElement(descriptor, 8)
                        9 -> error = decodeStringElement(descriptor, 9)
                        10 -> agent = decodeStringElement(descriptor, 10)
                        11 -> attempt = decodeDoubleElement(descriptor, 11)
                        12 -> parentJobId = decodeStringElement(descriptor, 12)
                        13 -> inpaintImageSize = decodeIntElement(descriptor, 13)
                        14 -> numInferenceSteps = decodeIntElement(descriptor, 14)
                        15 -> tomesdRatio = decodeDoubleElement(descriptor, 15)
                        16 -> skyPrompt = decodeStringElement(descriptor, 16)
                        17 -> groundPrompt = decodeStringElement(descriptor, 17)
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                // Five required values are checked in argument order: id, captureId, type, status
                // and createdAt. The first missing one in that order is the one reported, so an
                // input lacking both id and status fails with the id message.
                PanoramaInpaintJob(
                    jobId ?: throw SerializationException("Missing field 'id'"),
                    workspace,
                    captureId ?: throw SerializationException("Missing field 'captureId'"),
                    type ?: throw SerializationException("Missing field 'type'"),
                    status ?: throw SerializationException("Missing field 'status'"),
                    createdAt ?: throw SerializationException("Missing field 'createdAt'"),
                    createdBy,
                    startedAt,
                    finishedAt,
                    error,
                    agent,
                    attempt,
                    parentJobId,
                    inpaintImageSize,
                    numInferenceSteps,
                    tomesdRatio,
                    skyPrompt,
                    groundPrompt
                )
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanoramaInpaintJob) return false

        // Compares all eighteen fields; createdAt, the only non-null Double, goes through
        // compareTo, so there NaN equals NaN and -0.0 differs from 0.0.
        if (jobId != other.jobId) return false
        if (workspace != other.workspace) return false
        if (captureId != other.captureId) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (createdAt.compareTo(other.createdAt) != 0) return false
        if (createdBy != other.createdBy) return false
        if (startedAt != other.startedAt) return false
        if (finishedAt != other.finishedAt) return false
        if (error != other.error) return false
        if (agent != other.agent) return false
        if (attempt != other.attempt) return false
        if (parentJobId != other.parentJobId) return false
        if (inpaintImageSize != other.inpaintImageSize) return false
        if (numInferenceSteps != other.numInferenceSteps) return false
        if (tomesdRatio != other.tomesdRatio) return false
        if (skyPrompt != other.skyPrompt) return false
        if (groundPrompt != other.groundPrompt) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the eighteen fields in constructor order as 31 * result + hash, with each null
        // contributing 0 and the Int arithmetic wrapping on overflow.
        var result = jobId.hashCode()
        result = 31 * result + (workspace?.hashCode() ?: 0)
        result = 31 * result + captureId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (startedAt?.hashCode() ?: 0)
        result = 31 * result + (finishedAt?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (agent?.hashCode() ?: 0)
        result = 31 * result + (attempt?.hashCode() ?: 0)
        result = 31 * result + (parentJobId?.hashCode() ?: 0)
        result = 31 * result + (inpaintImageSize?.hashCode() ?: 0)
        result = 31 * result + (numInferenceSteps?.hashCode() ?: 0)
        result = 31 * result + (tomesdRatio?.hashCode() ?: 0)
        result = 31 * result + (skyPrompt?.hashCode() ?: 0)
        result = 31 * result + (groundPrompt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels jobId as id, matching the serialized name rather than the property name.
        return "PanoramaInpaintJob(id=$jobId, workspace=$workspace, captureId=$captureId, type=$type, status=$status, createdAt=$createdAt, createdBy=$createdBy, startedAt=$startedAt, finishedAt=$finishedAt, error=$error, agent=$agent, attempt=$attempt, parentJobId=$parentJobId, inpaintImageSize=$inpaintImageSize, numInferenceSteps=$numInferenceSteps, tomesdRatio=$tomesdRatio, skyPrompt=$skyPrompt, groundPrompt=$groundPrompt)"
    }

    public fun toMap(): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["id"] = this.jobId
        // Nested workspace and createdBy are stored as the maps their own toMap returns, and like
        // every optional field here they are left out when null.
        this.workspace?.let { result["workspace"] = it.toMap() }
        result["captureId"] = this.captureId
        // type and status are stored as their value properties, not as the objects themselves.
        result["type"] = this.type.value
        result["status"] = this.status.value
        result["createdAt"] = this.createdAt
        this.createdBy?.let { result["createdBy"] = it.toMap() }
        this.startedAt?.let { result["startedAt"] = it }
        this.finishedAt?.let { result["finishedAt"] = it }
        this.error?.let { result["error"] = it }
        this.agent?.let { result["agent"] = it }
        this.attempt?.let { result["attempt"] = it }
        this.parentJobId?.let { result["parentJobId"] = it }
        // The inference settings are copied as they are and omitted when null, which gives the
        // same key set as the serialized form for these fields.
        this.inpaintImageSize?.let { result["inpaintImageSize"] = it }
        this.numInferenceSteps?.let { result["numInferenceSteps"] = it }
        this.tomesdRatio?.let { result["tomesdRatio"] = it }
        this.skyPrompt?.let { result["skyPrompt"] = it }
        this.groundPrompt?.let { result["groundPrompt"] = it }
        return result
    }
}
