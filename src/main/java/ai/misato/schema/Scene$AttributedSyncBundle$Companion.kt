/*
 * Converts AttributedSyncBundle between the model and its plain map form for ValueEncoder and
 * FirebaseDecoder, and gives the same parsing to MapConverter callers. deserialize and convert
 * both lead to parseAttributedSyncBundle. That method reads the shared attribution fields, then
 * turns each entry of the layers list into a SceneLayer. serialize writes value.toMap() into the
 * encoder. The object holds no state.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.AttributedSyncBundle
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneLayer
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object `Scene$AttributedSyncBundle$Companion` : KSerializer<AttributedSyncBundle>, MapConverter {
    fun parseAttributedSyncBundle(map: Map<String, Any?>): AttributedSyncBundle {
        val createdAtValue = map["createdAt"] as? Number
            ?: throw SerializationException("Missing required field 'createdAt' in AttributedSyncBundle")
        val createdAt = createdAtValue.toDouble()
        val createdBy = map["createdBy"] as? String
            ?: throw SerializationException("Missing required field 'createdBy' in AttributedSyncBundle")
        val createdOnPlatformRaw = map["createdOnPlatform"] as? String
        val createdOnPlatform = createdOnPlatformRaw?.let { DevicePlatform.fromValue(it) }
        val groupId = map["groupId"] as? String
        val groupName = map["groupName"] as? String
        val typeRaw = map["type"] as? String
            ?: throw SerializationException("Missing required field 'type' in AttributedSyncBundle")
        val type = ActionType.fromValue(typeRaw)
        // layers is required and must be a List. An empty list is accepted and yields a bundle
        // with no layers.
        val layers = map["layers"] as? List<*> ?: throw SerializationException("Missing required field 'layers' in AttributedSyncBundle")        
        // Elements are converted in list order, so a list of two maps yields two SceneLayers in
        // the same positions.
        val layersTyped = layers.map { raw ->
            val itemMap = raw as Map<String, Any?>
            SceneLayer.fromMap(itemMap)
        }
        // Arguments are positional and must follow the constructor's parameter order.
        return AttributedSyncBundle(createdAt, createdBy, createdOnPlatform, groupId, groupName, type, layersTyped)
    }

    override fun convert(map: Map<String, Any?>): Any {
        return parseAttributedSyncBundle(map)
    }

    override fun serialize(encoder: Encoder, value: AttributedSyncBundle) {
        // FirebaseEncoder in the message below is the import alias of ValueEncoder.
        if (encoder is ValueEncoder) {
            encoder.value = value.toMap()
            return
        }
        throw SerializationException("AttributedSyncBundle only supports FirebaseEncoder")
    }

    override fun deserialize(decoder: Decoder): AttributedSyncBundle {
        if (decoder is FirebaseDecoder) {
            // A null or non-map decoder value becomes a SerializationException.
            val inputMap = decoder.value as? Map<String, Any?>
                ?: throw SerializationException("Expected map for AttributedSyncBundle")
            return parseAttributedSyncBundle(inputMap)
        }
        throw SerializationException("AttributedSyncBundle only supports FirebaseDecoder")
    }

    override val descriptor: SerialDescriptor
        get() = AttributedSyncBundle.descriptor

    fun serializer(): KSerializer<AttributedSyncBundle> = AttributedSyncBundle.serializer()

}
