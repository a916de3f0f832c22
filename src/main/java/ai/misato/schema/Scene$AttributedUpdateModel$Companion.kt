/*
 * Converts AttributedUpdateModel values to and from the plain string-keyed maps used by
 * FirebaseDecoder and ValueEncoder, serving as both a KSerializer and a MapConverter. Both
 * deserialize and convert pass through decode, so map input gets the same checks whichever entry
 * point is used. serialize stores value.toMap() as the encoder's value, and any other Decoder or
 * Encoder kind is rejected with SerializationException.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.AttributedUpdateModel
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$AttributedUpdateModel$Companion` : KSerializer<AttributedUpdateModel>, MapConverter {

    /**
     * Required fields throw SerializationException when absent or of the wrong type; optional fields fall
     * back to null instead. A createdAt stored as a Long such as 1700 becomes 1700.0.
     */
    public fun decode(map: Map<String, Any?>): AttributedUpdateModel {
        // Fields are read in order, so when several required fields are missing, the exception
        // names the first one checked: createdAt before createdBy, type and modelId.
        val createdAt: Double = (map["createdAt"] as? Number)?.toDouble()
            ?: throw SerializationException("Missing required field 'createdAt' in AttributedUpdateModel")
        val createdBy: String = map["createdBy"] as? String
            ?: throw SerializationException("Missing required field 'createdBy' in AttributedUpdateModel")
        // An absent or non-string platform leaves createdOnPlatform null instead of failing;
        // groupId and groupName follow the same rule.
        val createdOnPlatform: DevicePlatform? = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) }
        val groupId: String? = map["groupId"] as? String
        val groupName: String? = map["groupName"] as? String
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in AttributedUpdateModel")
        val modelId: String = map["modelId"] as? String
            ?: throw SerializationException("Missing required field 'modelId' in AttributedUpdateModel")
        // The as? cast only confirms that the value is a Map; its key and value types are not
        // checked, so a map of any shape reaches BoundingBox.fromMap.
        val boundingBox: BoundingBox? = (map["boundingBox"] as? Map<String, Any?>)?.let { BoundingBox.fromMap(it) }
        val renderInfo: RenderInfo? = (map["renderInfo"] as? Map<String, Any?>)?.let { RenderInfo.fromMap(it) }
        return AttributedUpdateModel(createdAt, createdBy, createdOnPlatform, groupId, groupName, type, modelId, boundingBox, renderInfo)
    }

    override fun convert(map: Map<String, Any?>): AttributedUpdateModel = decode(map)

    override fun deserialize(decoder: Decoder): AttributedUpdateModel {
        return when (decoder) {
            is FirebaseDecoder -> {
                // A decoder value that is not a Map, including null, throws here before any field
                // is read.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for AttributedUpdateModel")
                decode(map)
            }
            else -> throw SerializationException("AttributedUpdateModel only supports FirebaseDecoder")
        }
    }

    override val descriptor: SerialDescriptor get() = AttributedUpdateModel.descriptor

    override fun serialize(encoder: Encoder, value: AttributedUpdateModel) {
        // FirebaseEncoder in the error message is an import alias for the same ValueEncoder type
        // that this branch tests.
        when (encoder) {
            is ValueEncoder -> encoder.value = value.toMap()
            else -> throw SerializationException("AttributedUpdateModel only supports FirebaseEncoder")
        }
    }

    public fun serializer(): KSerializer<AttributedUpdateModel> = AttributedUpdateModel.Companion
}
