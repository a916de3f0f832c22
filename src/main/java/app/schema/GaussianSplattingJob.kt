/*
 * Represents a batch job record with six required fields (id, captureId, type, status, createdAt
 * and numKeyframes) and nineteen optional ones, and implements Identifiable through id. toMap
 * turns it into an ordered map of values and nested maps, while the companion object serializes it
 * with kotlinx.serialization. The descriptor assigns indexes 0 to 24 in declaration order, and
 * serialize and deserialize address every field by those indexes, so the three lists must change
 * together. Decoding fails if any required field is absent.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * The with argument binds this class to the hand-written companion serializer below. A constructor
 * field added with a default but left out of the descriptor, serialize and deserialize would never
 * be written and would always decode to its default.
 */
@Serializable(with = GaussianSplattingJob.Companion::class)
data class GaussianSplattingJob(
    override val id: String,
    val workspace: WorkspaceId? = null,
    val captureId: String,
    val type: BatchJobType,
    val status: BatchJobStatus,
    val createdAt: Double,
    val createdBy: UserTrackingInfoModel? = null,
    val startedAt: Double? = null,
    val finishedAt: Double? = null,
    val error: String? = null,
    val agent: String? = null,
    val attempt: Double? = null,
    val parentJobId: String? = null,
    val maxImageDimension: Int? = null,
    val maxQueueTimeFactor: Double? = null,
    val numKeyframes: Int,
    val videoKeyframeFPS: Double? = null,
    val implementation: GaussianSplattingImplementation? = null,
    val sampleOrdering: SampleOrdering? = null,
    val preset: GaussianSplattingPreset? = null,
    val customOptions: GaussianSplattingCustomOptions? = null,
    val objectCaptureChildJobId: String? = null,
    val sessionUrl: String? = null,
    val computeMetrics: Boolean? = null,
    val metrics: GaussianSplattingMetrics? = null,
) : Identifiable {

    /**
     * Keys follow declaration order through LinkedHashMap, and each null optional field is left
     * out because the map holds only non-null values. For example, a job with id "j1", captureId
     * "c1", createdAt 10.0, numKeyframes 40 and no optional fields yields six keys: id, captureId,
     * type, status, createdAt, numKeyframes. The declared return type is the read-only Map, so
     * callers cannot add keys without a cast.
     */
    fun toMap(): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("id", id)
            workspace?.toMap()?.let { put("workspace", it) }
            put("captureId", captureId)
            // type, status, implementation and preset are stored through value, while
            // sampleOrdering uses rawValue. workspace, createdBy, customOptions and metrics become
            // nested maps via their own toMap.
            put("type", type.value)
            put("status", status.value)
            put("createdAt", createdAt)
            createdBy?.toMap()?.let { put("createdBy", it) }
            startedAt?.let { put("startedAt", it) }
            finishedAt?.let { put("finishedAt", it) }
            error?.let { put("error", it) }
            agent?.let { put("agent", it) }
            // attempt is declared Double, so a count such as 2 is stored in the map as 2.0.
            attempt?.let { put("attempt", it) }
            parentJobId?.let { put("parentJobId", it) }
            maxImageDimension?.let { put("maxImageDimension", it) }
            maxQueueTimeFactor?.let { put("maxQueueTimeFactor", it) }
            put("numKeyframes", numKeyframes)
            videoKeyframeFPS?.let { put("videoKeyframeFPS", it) }
            implementation?.let { put("implementation", it.value) }
            sampleOrdering?.let { put("sampleOrdering", it.rawValue) }
            preset?.let { put("preset", it.value) }
            customOptions?.toMap()?.let { put("customOptions", it) }
            objectCaptureChildJobId?.let { put("objectCaptureChildJobId", it) }
            sessionUrl?.let { put("sessionUrl", it) }
            computeMetrics?.let { put("computeMetrics", it) }
            metrics?.toMap()?.let { put("metrics", it) }
        }
    }

    // The companion is the serializer; optional fields are written only when set.
    companion object : KSerializer<GaussianSplattingJob> {
        /**
         * Positions 0 to 24 here are the indexes passed in serialize and deserialize; for example,
         * maxImageDimension is element 13 and numKeyframes is element 15. Inserting an element in
         * the middle shifts every later index, so all three blocks must be edited together.
         * isOptional flags the nineteen nullable fields that a format may find absent.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.GaussianSplattingJob") {
                element<String>("id")
                element<WorkspaceId?>("workspace", isOptional = true)
                element<String>("captureId")
                element<BatchJobType>("type")
                element<BatchJobStatus>("status")
                element<Double>("createdAt")
                element<UserTrackingInfoModel?>("createdBy", isOptional = true)
                element<Double?>("startedAt", isOptional = true)
                element<Double?>("finishedAt", isOptional = true)
                element<String?>("error", isOptional = true)
                element<String?>("agent", isOptional = true)
                element<Double?>("attempt", isOptional = true)
                element<String?>("parentJobId", isOptional = true)
                element<Int?>("maxImageDimension", isOptional = true)
                element<Double?>("maxQueueTimeFactor", isOptional = true)
                element<Int>("numKeyframes")
                element<Double?>("videoKeyframeFPS", isOptional = true)
                element<GaussianSplattingImplementation?>("implementation", isOptional = true)
                element<SampleOrdering?>("sampleOrdering", isOptional = true)
                element<GaussianSplattingPreset?>("preset", isOptional = true)
                element<GaussianSplattingCustomOptions?>("customOptions", isOptional = true)
                element<String?>("objectCaptureChildJobId", isOptional = true)
                element<String?>("sessionUrl", isOptional = true)
                element<Boolean?>("computeMetrics", isOptional = true)
                element<GaussianSplattingMetrics?>("metrics", isOptional = true)
            }

        /**
         * Required fields are written unconditionally, and a null optional field produces no
         * element at all rather than an explicit null. Enum-like and nested fields go through
         * serializer<T>() for their non-null type, since the let block has already excluded null.
         */
        override fun serialize(encoder: Encoder, value: GaussianSplattingJob) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                value.workspace?.let { encodeSerializableElement(descriptor, 1, serializer<WorkspaceId>(), it) }
                encodeStringElement(descriptor, 2, value.captureId)
                encodeSerializableElement(descriptor, 3, serializer<BatchJobType>(), value.type)
                encodeSerializableElement(descriptor, 4, serializer<BatchJobStatus>(), value.status)
                encodeDoubleElement(descriptor, 5, value.createdAt)
                value.createdBy?.let { encodeSerializableElement(descriptor, 6, serializer<UserTrackingInfoModel>(), it) }
                value.startedAt?.let { encodeDoubleElement(descriptor, 7, it) }
                value.finishedAt?.let { encodeDoubleElement(descriptor, 8, it) }
                value.error?.let { encodeStringElement(descriptor, 9, it) }
                value.agent?.let { encodeStringElement(descriptor, 10, it) }
                value.attempt?.let { encodeDoubleElement(descriptor, 11, it) }
                value.parentJobId?.let { encodeStringElement(descriptor, 12, it) }
                value.maxImageDimension?.let { encodeIntElement(descriptor, 13, it) }
                value.maxQueueTimeFactor?.let { encodeDoubleElement(descriptor, 14, it) }
                encodeIntElement(descriptor, 15, value.numKeyframes)
                value.videoKeyframeFPS?.let { encodeDoubleElement(descriptor, 16, it) }
                value.implementation?.let {
                    encodeSerializableElement(descriptor, 17, serializer<GaussianSplattingImplementation>(), it)
                }
                value.sampleOrdering?.let { encodeSerializableElement(descriptor, 18, serializer<SampleOrdering>(), it) }
                value.preset?.let { encodeSerializableElement(descriptor, 19, serializer<GaussianSplattingPreset>(), it) }
                value.customOptions?.let {
                    encodeSerializableElement(descriptor, 20, serializer<GaussianSplattingCustomOptions>(), it)
                }
                value.objectCaptureChildJobId?.let { encodeStringElement(descriptor, 21, it) }
                value.sessionUrl?.let { encodeStringElement(descriptor, 22, it) }
                value.computeMetrics?.let { encodeBooleanElement(descriptor, 23, it) }
                value.metrics?.let { encodeSerializableElement(descriptor, 24, serializer<GaussianSplattingMetrics>(), it) }
            }
        }

        override fun deserialize(decoder: Decoder): GaussianSplattingJob {
            return decoder.decodeStructure(descriptor) {
                // Every field starts as null in a local, so one that never arrives stays null.
                // Required fields are validated only once the loop ends.
                var id: String? = null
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
                var maxImageDimension: Int? = null
                var maxQueueTimeFactor: Double? = null
                var numKeyframes: Int? = null
                var videoKeyframeFPS: Double? = null
                var implementation: GaussianSplattingImplementation? = null
                var sampleOrdering: SampleOrdering? = null
                var preset: GaussianSplattingPreset? = null
                var customOptions: GaussianSplattingCustomOptions? = null
                var objectCaptureChildJobId: String? = null
                var sessionUrl: String? = null
                var computeMetrics: Boolean? = null
                var metrics: GaussianSplattingMetrics? = null
                // Fields may arrive in any order because each pass asks the decoder for the next
                // index, and a repeated index overwrites the earlier value. DECODE_DONE leaves the
                // loop, and any index beyond 24 throws.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> id = decodeStringElement(descriptor, 0)
                        1 -> workspace = decodeSerializableElement(descriptor, 1, serializer<WorkspaceId?>())
                        2 -> captureId = decodeStringElement(descriptor, 2)
                        3 -> type = decodeSerializableElement(descriptor, 3, serializer<BatchJobType>())
                        4 -> status = decodeSerializableElement(descriptor, 4, serializer<BatchJobStatus>())
                        5 -> createdAt = decodeDoubleElement(descriptor, 5)
                        6 -> createdBy = decodeSerializableElement(descriptor, 6, serializer<UserTrackingInfoModel?>())
                        // Optional fields are read with nullable serializers, so an explicit null
                        // in the input decodes to null instead of failing. Required fields use the
                        // non-null readers.
                        7 -> startedAt = decodeSerializableElement(descriptor, 7, serializer<Double?>())
                        8 -> finishedAt = decodeSerializableElement(descriptor, 8, serializer<Double?>())
                        9 -> error = decodeSerializableElement(descriptor, 9, serializer<String?>())
                        10 -> agent = decodeSerializableElement(descriptor, 10, serializer<String?>())
                        11 -> attempt = decodeSerializableElement(descriptor, 11, serializer<Double?>())
                        12 -> parentJobId = decodeSerializableElement(descriptor, 12, serializer<String?>())
                        13 -> maxImageDimension = decodeSerializableElement(descriptor, 13, serializer<Int?>())
                        14 -> maxQueueTimeFactor = decodeSerializableElement(descriptor, 14, serializer<Double?>())
                        // numKeyframes is required and read with the plain Int reader, so unlike
                        // maxImageDimension it has no nullable path.
                        15 -> numKeyframes = decodeIntElement(descriptor, 15)
                        16 -> videoKeyframeFPS = decodeSerializableElement(descriptor, 16, serializer<Double?>())
                        17 -> implementation =
                            decodeSerializableElement(descriptor, 17, serializer<GaussianSplattingImplementation?>())
                        18 -> sampleOrdering = decodeSerializableElement(descriptor, 18, serializer<SampleOrdering?>())
                        19 -> preset = decodeSerializableElement(descriptor, 19, serializer<GaussianSplattingPreset?>())
                        20 -> customOptions =
                            decodeSerializableElement(descriptor, 20, serializer<GaussianSplattingCustomOptions?>())
                        21 -> objectCaptureChildJobId = decodeSerializableElement(descriptor, 21, serializer<String?>())
                        22 -> sessionUrl = decodeSerializableElement(descriptor, 22, serializer<String?>())
                        23 -> computeMetrics = decodeSerializableElement(descriptor, 23, serializer<Boolean?>())
                        24 -> metrics = decodeSerializableElement(descriptor, 24, serializer<GaussianSplattingMetrics?>())
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // The elvis checks run in argument order, so the first missing required field is
                // the one reported: input with neither id nor numKeyframes fails on id. Optional
                // fields are passed through as decoded, or null when absent.
                GaussianSplattingJob(
                    id = id ?: throw SerializationException("Field 'id' is missing"),
                    workspace = workspace,
                    captureId = captureId ?: throw SerializationException("Field 'captureId' is missing"),
                    type = type ?: throw SerializationException("Field 'type' is missing"),
                    status = status ?: throw SerializationException("Field 'status' is missing"),
                    createdAt = createdAt ?: throw SerializationException("Field 'createdAt' is missing"),
                    createdBy = createdBy,
                    startedAt = startedAt,
                    finishedAt = finishedAt,
                    error = error,
                    agent = agent,
                    attempt = attempt,
                    parentJobId = parentJobId,
                    maxImageDimension = maxImageDimension,
                    maxQueueTimeFactor = maxQueueTimeFactor,
                    numKeyframes = numKeyframes ?: throw SerializationException("Field 'numKeyframes' is missing"),
                    videoKeyframeFPS = videoKeyframeFPS,
                    implementation = implementation,
                    sampleOrdering = sampleOrdering,
                    preset = preset,
                    customOptions = customOptions,
                    objectCaptureChildJobId = objectCaptureChildJobId,
                    sessionUrl = sessionUrl,
                    computeMetrics = computeMetrics,
                    metrics = metrics,
                )
            }
        }
    }
}
