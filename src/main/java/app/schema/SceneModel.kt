/*
 * Holds a scene model's options, bounding box, render info and optional source, and converts it
 * between the data class, an ordered map and JSON. The first three fields are required in both
 * directions. source is written only when set and read as null when absent. The nested box and
 * render info become maps in toMap but JSON elements in serialize. deserialize rebuilds them from
 * their JSON maps through serializeMisatoSchemaUnsafe.
 */
package app.schema
import ai.misato.schema.BoundingBox
import ai.misato.schema.RenderInfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

// ---------------------------------------------------------------------------------------------------------------------
// Schema
// ---------------------------------------------------------------------------------------------------------------------

@Serializable(with = SceneModel.Companion::class)
data class SceneModel(
    val options: SceneModelOptions,
    val boundingBox: BoundingBox,
    val renderInfo: RenderInfo,
    val source: String?,
) {
    // Required fields always, the source only when set.
    fun toMap(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        // Options are stored by value and read back as a string through SceneModelOptions.from.
        map["options"] = options.value
        map["boundingBox"] = boundingBox.toMap()
        map["renderInfo"] = renderInfo.toMap()
        source?.also { map["source"] = it }
        return map
    }

    companion object : KSerializer<SceneModel> {

        /**

         * Reads the stored map form through this serializer's JSON reading.

         */

        fun fromMap(map: Map<String, Any?>): SceneModel = json.decodeFromJsonElement(this, toJsonElement(map))

        /**
         * The descriptor declares no elements; the JsonObject built in serialize defines the keys.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.SceneModel") {}

        override fun serialize(encoder: Encoder, value: SceneModel) {
            val data = buildJsonObject {
                put("options", value.options.value)
                put("boundingBox", json.encodeToJsonElement(value.boundingBox))
                put("renderInfo", json.encodeToJsonElement(value.renderInfo))
                value.source?.also { put("source", it) }
            }

            data.serialize(encoder)
        }

        override fun deserialize(decoder: Decoder): SceneModel {
            val data = decoder.decodeSerializableValue(JsonObject.serializer())
            // The !! after each nested lookup makes boundingBox and renderInfo required. An absent
            // key leaves the let unrun, the chain yields null and !! throws NullPointerException.
            // The options key is required the same way.
            return SceneModel(
                options = SceneModelOptions.from(data.string("options")!!),
                boundingBox = data.map("boundingBox")?.let { serializeMisatoSchemaUnsafe(it) }!!,
                renderInfo = data.map("renderInfo")?.let { serializeMisatoSchemaUnsafe(it) }!!,
                source = data.string("source"),
            )
        }
    }
}
