/*
 * Reads and writes SceneUpdateModel objects as maps for a map-based format. deserialize requires a
 * FirebaseDecoder, takes its current value as a map and passes it to fromMap, which builds the
 * model from named fields; serialize requires a ValueEncoder and assigns value.toMap() to it. Any
 * other decoder or encoder type is refused with SerializationException.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.BoundingBox
import app.schema.MapConverter
import app.schema.FirebaseDecoder as MapDecoder
import app.schema.RenderInfo
import app.schema.SceneUpdateModel
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SceneUpdateModelCompanion : KSerializer<SceneUpdateModel>, MapConverter {
    /**
     * Nested maps are handed to BoundingBox.fromMap and RenderInfo.fromMap, so their own field
     * rules apply; for instance a renderInfo entry holding the string "x" still succeeds with
     * renderInfo null, because the map cast yields null without throwing.
     */
    fun fromMap(map: Map<String, Any?>): SceneUpdateModel {
        // type and modelId are required and throw SerializationException when absent. boundingBox and
        // renderInfo are optional: a missing or non-map value becomes null instead of an error.
        return SceneUpdateModel(type = (map["type"] as? String)?.let { ActionType.fromValue(it) } ?: throw SerializationException("Missing required field 'type' in UpdateModel"), modelId = map["modelId"] as? String ?: throw SerializationException("Missing required field 'modelId' in UpdateModel"), boundingBox = (map["boundingBox"] as? Map<String, Any?>)?.let { BoundingBox.fromMap(it) }, renderInfo = (map["renderInfo"] as? Map<String, Any?>)?.let { RenderInfo.fromMap(it) })
    }

    fun serializer(): KSerializer<SceneUpdateModel> = SceneUpdateModel.Companion

    override fun convert(map: Map<String, Any?>): SceneUpdateModel = fromMap(map)

    override fun deserialize(decoder: Decoder): SceneUpdateModel {
        if (decoder !is MapDecoder) {
            throw SerializationException("UpdateModel only supports FirebaseDecoder")
        }

        // A non-map or null decoded value throws SerializationException before any field is read.
        return fromMap(decoder.value as? Map<String, Any?> ?: throw SerializationException("Expected map for UpdateModel"))
    }

    override val descriptor: SerialDescriptor get() = SceneUpdateModel.DESCRIPTOR

    /**
     * The encoder type is checked before toMap is called, so a wrong encoder fails without
     * building the map.
     */
    override fun serialize(encoder: Encoder, value: SceneUpdateModel) {
        if (encoder !is ValueEncoder) {
            throw SerializationException("UpdateModel only supports FirebaseEncoder")
        }

        encoder.value = value.toMap()
    }
}
