/*
 * Models a 3d generator job record and converts it to a Kotlin map or, through a hand-written
 * companion serializer, to any kotlinx.serialization format. Five fields are required in both
 * directions (id, captureId, type, status and createdAt); the other nine are left out of the map
 * and the encoded form when null. Nested values such as workspace, type and createdBy go through
 * their own serializers and their own toMap or value conversions, so changes to those types affect
 * this class. Indices 0 to 13 follow the descriptor order.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A 3d generator job with its type, status and timing. */
@Serializable(with = Model3dGeneratorJob.Companion::class)
public data class Model3dGeneratorJob(
    override val id: String,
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
    public val imageType: DeprecatedImageType?,
) : Identifiable {
  /** Convert an object into a map that has kotlin primitive values. */
  public fun toMap(): Map<String, Any> {
    // mutableMapOf gives an insertion-ordered map, so keys appear in property order with null
    // fields skipped.
    val map = mutableMapOf<String, Any>()

    map["id"] = id
    // Nested objects are stored as the result of their own toMap, not as the objects themselves.
    workspace?.let { map["workspace"] = it.toMap() }
    map["captureId"] = captureId
    // type and status are stored through their value property and imageType, further down, through
    // rawValue, so map readers see those values instead of the objects.
    map["type"] = type.value
    map["status"] = status.value
    map["createdAt"] = createdAt
    createdBy?.let { map["createdBy"] = it.toMap() }
    startedAt?.let { map["startedAt"] = it }
    finishedAt?.let { map["finishedAt"] = it }
    error?.let { map["error"] = it }
    agent?.let { map["agent"] = it }
    attempt?.let { map["attempt"] = it }
    parentJobId?.let { map["parentJobId"] = it }
    imageType?.let { map["imageType"] = it.rawValue }

    return map
  }

  public companion object : KSerializer<Model3dGeneratorJob> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.misato.schema.Model3dGeneratorJob") {
          element<String>("id")
          // Elements of custom types reuse that type's serializer descriptor, so the descriptor
          // here stays in step with how values are encoded at indices 1, 3, 4, 6 and 13.
          element("workspace", WorkspaceId.serializer().descriptor, isOptional = true)
          element<String>("captureId")
          element("type", BatchJobType.serializer().descriptor)
          element("status", BatchJobStatus.serializer().descriptor)
          element<Double>("createdAt")
          element("createdBy", UserTrackingInfoModel.serializer().descriptor, isOptional = true)
          element<Double>("startedAt", isOptional = true)
          element<Double>("finishedAt", isOptional = true)
          element<String>("error", isOptional = true)
          element<String>("agent", isOptional = true)
          element<Double>("attempt", isOptional = true)
          element<String>("parentJobId", isOptional = true)
          element("imageType", DeprecatedImageType.serializer().descriptor, isOptional = true)
        }

    /**
     * Required fields are always written and optional ones only when non-null, so a job with every
     * optional field null encodes indices 0 and 2 to 5 only.
     */
    override fun serialize(encoder: Encoder, value: Model3dGeneratorJob) {
      encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        value.workspace?.let {
          encodeSerializableElement(descriptor, 1, WorkspaceId.serializer(), it)
        }
        encodeStringElement(descriptor, 2, value.captureId)
        // type and status need no null check because the constructor requires them.
        encodeSerializableElement(descriptor, 3, BatchJobType.serializer(), value.type)
        encodeSerializableElement(descriptor, 4, BatchJobStatus.serializer(), value.status)
        encodeDoubleElement(descriptor, 5, value.createdAt)
        value.createdBy?.let {
          encodeSerializableElement(descriptor, 6, UserTrackingInfoModel.serializer(), it)
        }
        value.startedAt?.let { encodeDoubleElement(descriptor, 7, it) }
        value.finishedAt?.let { encodeDoubleElement(descriptor, 8, it) }
        value.error?.let { encodeStringElement(descriptor, 9, it) }
        value.agent?.let { encodeStringElement(descriptor, 10, it) }
        value.attempt?.let { encodeDoubleElement(descriptor, 11, it) }
        value.parentJobId?.let { encodeStringElement(descriptor, 12, it) }
        value.imageType?.let {
          encodeSerializableElement(descriptor, 13, DeprecatedImageType.serializer(), it)
        }
      }
    }

    /**
     * Each field starts as a nullable local and is filled as its index arrives, in any order; a
     * repeated index keeps the later value.
     */
    override fun deserialize(decoder: Decoder): Model3dGeneratorJob =
        decoder.decodeStructure(descriptor) {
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
          var imageType: DeprecatedImageType? = null
          while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              0 -> id = decodeStringElement(descriptor, 0)
              // workspace is set only when its index appears; its own serializer reads the nested
              // value.
              1 -> workspace = decodeSerializableElement(descriptor, 1, WorkspaceId.serializer())
              2 -> captureId = decodeStringElement(descriptor, 2)
              3 -> type = decodeSerializableElement(descriptor, 3, BatchJobType.serializer())
              4 -> status = decodeSerializableElement(descriptor, 4, BatchJobStatus.serializer())
              5 -> createdAt = decodeDoubleElement(descriptor, 5)
              6 ->
                  createdBy =
                      decodeSerializableElement(descriptor, 6, UserTrackingInfoModel.serializer())
              7 -> startedAt = decodeDoubleElement(descriptor, 7)
              8 -> finishedAt = decodeDoubleElement(descriptor, 8)
              9 -> error = decodeStringElement(descriptor, 9)
              10 -> agent = decodeStringElement(descriptor, 10)
              11 -> attempt = decodeDoubleElement(descriptor, 11)
              12 -> parentJobId = decodeStringElement(descriptor, 12)
              13 ->
                  imageType =
                      decodeSerializableElement(descriptor, 13, DeprecatedImageType.serializer())
              // Any index outside 0 to 13 other than DECODE_DONE stops decoding with
              // SerializationException.
              CompositeDecoder.DECODE_DONE -> break
              else -> throw SerializationException("Unexpected index $index")
            }
          }
          // Required fields are checked in constructor order after the input ends: input holding
          // id, captureId, type and status but no createdAt throws "Missing field 'createdAt'",
          // while a missing workspace simply stays null.
          Model3dGeneratorJob(
              id ?: throw SerializationException("Missing field 'id'"),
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
              imageType,
          )
        }
  }
}
