/*
 * Describes one batch job that processes a capture: its identity, state, timing, retry and parent
 * links, and an optional set of processing options and outputs. It implements Identifiable through
 * id. toMap flattens the job into an ordered plain map, and nested workspace and user values
 * become nested maps through their own toMap. The companion object is the kotlinx.serialization
 * serializer, with a hand-built descriptor of 26 elements. Five fields are required: id,
 * captureId, type, status and createdAt. The other 21 are nullable, and their absence is expressed
 * by leaving the key out rather than storing null.
 */
package app.schema

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable(with = ObjectCaptureJob.Companion::class)
data class ObjectCaptureJob constructor(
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
    val detail: ProcessingOptionsDetail? = null,
    val sampleOrdering: SampleOrdering? = null,
    val objectMasking: Boolean? = null,
    val featureSensitivity: FeatureSensitivity? = null,
    val maxPolygonCount: Int? = null,
    val maxTextureDimension: TextureDimension? = null,
    val outputTextureMaps: List<TextureMap>? = null,
    val maxImageDimension: Int? = null,
    val numKeyframes: Int? = null,
    val videoKeyframeFPS: Double? = null,
    val maxQueueTimeFactor: Double? = null,
    val sessionUrl: String? = null,
    val glb: String? = null
) : Identifiable {

    /**
     * Returns a read-only Map type over a LinkedHashMap, so callers see keys in constructor order.
     * The result holds between 5 keys (every nullable field null) and 26 keys (all set).
     */
    fun toMap() : Map<String, Any> = LinkedHashMap<String, Any>().apply {
        put("id", id)
        // workspace and createdBy are not flattened. Each becomes a nested map under its own key.
        if (this@ObjectCaptureJob.workspace != null) put("workspace", this@ObjectCaptureJob.workspace.toMap())
        put("captureId", captureId)
        // Enum-like fields are mapped to primitive forms. type, status, detail and
        // featureSensitivity use value, while sampleOrdering and maxTextureDimension use rawValue.
        // Each line must keep the accessor its type uses.
        put("type", type.value)
        put("status", status.value)
        put("createdAt", createdAt)
        if (this@ObjectCaptureJob.createdBy != null) put("createdBy", this@ObjectCaptureJob.createdBy.toMap())
        if (this@ObjectCaptureJob.startedAt != null) put("startedAt", this@ObjectCaptureJob.startedAt)
        if (this@ObjectCaptureJob.finishedAt != null) put("finishedAt", this@ObjectCaptureJob.finishedAt)
        if (this@ObjectCaptureJob.error != null) put("error", this@ObjectCaptureJob.error)
        if (this@ObjectCaptureJob.agent != null) put("agent", this@ObjectCaptureJob.agent)
        if (this@ObjectCaptureJob.attempt != null) put("attempt", this@ObjectCaptureJob.attempt)
        if (this@ObjectCaptureJob.parentJobId != null) put("parentJobId", this@ObjectCaptureJob.parentJobId)
        if (this@ObjectCaptureJob.detail != null) put("detail", this@ObjectCaptureJob.detail.value)
        if (this@ObjectCaptureJob.sampleOrdering != null) put("sampleOrdering", this@ObjectCaptureJob.sampleOrdering.rawValue)
        // Only null is skipped, so objectMasking = false is still written as false.
        if (this@ObjectCaptureJob.objectMasking != null) put("objectMasking", this@ObjectCaptureJob.objectMasking)
        if (this@ObjectCaptureJob.featureSensitivity != null) put("featureSensitivity", this@ObjectCaptureJob.featureSensitivity.value)
        if (this@ObjectCaptureJob.maxPolygonCount != null) put("maxPolygonCount", this@ObjectCaptureJob.maxPolygonCount)
        if (this@ObjectCaptureJob.maxTextureDimension != null) put("maxTextureDimension", this@ObjectCaptureJob.maxTextureDimension.rawValue)
        // The list becomes a list of each TextureMap's value. An empty, non-null list is still
        // written, as an empty list.
        if (this@ObjectCaptureJob.outputTextureMaps != null) put("outputTextureMaps", this@ObjectCaptureJob.outputTextureMaps.map { it.value })
        if (this@ObjectCaptureJob.maxImageDimension != null) put("maxImageDimension", this@ObjectCaptureJob.maxImageDimension)
        if (this@ObjectCaptureJob.numKeyframes != null) put("numKeyframes", this@ObjectCaptureJob.numKeyframes)
        if (this@ObjectCaptureJob.videoKeyframeFPS != null) put("videoKeyframeFPS", this@ObjectCaptureJob.videoKeyframeFPS)
        if (this@ObjectCaptureJob.maxQueueTimeFactor != null) put("maxQueueTimeFactor", this@ObjectCaptureJob.maxQueueTimeFactor)
        if (this@ObjectCaptureJob.sessionUrl != null) put("sessionUrl", this@ObjectCaptureJob.sessionUrl)
        if (this@ObjectCaptureJob.glb != null) put("glb", this@ObjectCaptureJob.glb)
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializer(forClass = ObjectCaptureJob::class)
    companion object : KSerializer<ObjectCaptureJob> {
        /**
         * Element order mirrors the constructor. The 21 nullable properties are exactly the
         * elements flagged optional, and the five required ones are not. Names must stay identical
         * to the toMap keys and the property names.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.ObjectCaptureJob") {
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
            element("attempt", Double.serializer().descriptor, isOptional = true)
            element("parentJobId", String.serializer().descriptor, isOptional = true)
            element("detail", ProcessingOptionsDetail.serializer().descriptor, isOptional = true)
            element("sampleOrdering", SampleOrdering.serializer().descriptor, isOptional = true)
            element("objectMasking", Boolean.serializer().descriptor, isOptional = true)
            element("featureSensitivity", FeatureSensitivity.serializer().descriptor, isOptional = true)
            element("maxPolygonCount", Int.serializer().descriptor, isOptional = true)
            element("maxTextureDimension", TextureDimension.serializer().descriptor, isOptional = true)
            // The list serializer wraps TextureMap's serializer, so the descriptor describes a
            // list of TextureMap values, matching the property's List type.
            element("outputTextureMaps", ListSerializer(TextureMap.serializer()).descriptor, isOptional = true)
            element("maxImageDimension", Int.serializer().descriptor, isOptional = true)
            element("numKeyframes", Int.serializer().descriptor, isOptional = true)
            element("videoKeyframeFPS", Double.serializer().descriptor, isOptional = true)
            element("maxQueueTimeFactor", Double.serializer().descriptor, isOptional = true)
            element("sessionUrl", String.serializer().descriptor, isOptional = true)
            element("glb", String.serializer().descriptor, isOptional = true)
        }
    }
}
