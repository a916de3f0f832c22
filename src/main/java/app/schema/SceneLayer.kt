/*
 * Represents one identifiable scene layer and converts it between the data class, an ordered map
 * and JSON. id, name and hidden are always written and must be present when read. The optional
 * order, model, status, parent, transformation and lock fields are written only when non-null.
 * fromMap goes through JSON and deserialize, so a map must use the same keys and value shapes that
 * deserialize expects.
 */
package app.schema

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

@Serializable(with = SceneLayer.Companion::class)
data class SceneLayer(
    override val id: String,
    val name: String,
    val hidden: Boolean,
    val order: Int?,
    val model: SceneCaptureModel?,
    val processingStatus: BatchJobStatus?,
    val parentId: String?,
    val transformation: List<Double>?,
    val transformLocks: List<TransformLock>?,
) : Identifiable {

    // Required fields always, optional ones only when set.
    fun toMap(): Map<String, Any> {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // Required fields are written unconditionally, so they always lead the map in the order
        // id, name, hidden.
        map["id"] = id
        map["name"] = name
        map["hidden"] = hidden
        order?.also { map["order"] = it }
        // The model is stored as its own map; deserialize rebuilds it from the JSON map through
        // serializeMisatoSchemaUnsafe.
        model?.also { map["model"] = it.toMap() }
        processingStatus?.also { map["processingStatus"] = it.value }
        parentId?.also { map["parentId"] = it }
        transformation?.also { map["transformation"] = it }
        // Locks are stored as their values, so two locks become a two-element list of their
        // values. deserialize reads that list with intList and maps each entry back through
        // TransformLock.from.
        transformLocks?.also { map["transformLocks"] = it.map { lock -> lock.value } }
        return map
    }

    companion object : KSerializer<SceneLayer> {
        /**
         * Reads the stored map form through this serializer's JSON reading.
         */
        fun fromMap(map: Map<String, Any?>): SceneLayer = json.decodeFromJsonElement(this, toJsonElement(map))

        /**
         * The descriptor declares no elements; the layout is the JsonObject built in serialize.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.SceneLayer") {}

        override fun serialize(encoder: Encoder, value: SceneLayer) {
            val data = buildJsonObject {
                put("id", value.id)
                put("name", value.name)
                put("hidden", value.hidden)
                value.order?.also { put("order", it) }
                value.model?.also { put("model", json.encodeToJsonElement(it)) }
                value.processingStatus?.also { put("processingStatus", it.value) }
                value.parentId?.also { put("parentId", it) }
                value.transformation?.also { put("transformation", json.encodeToJsonElement(it)) }
                // This writes the same list of lock values as toMap, encoded as a JSON array.
                value.transformLocks?.also { put("transformLocks", json.encodeToJsonElement(it.map { lock -> lock.value })) }
            }

            data.serialize(encoder)
        }

        override fun deserialize(decoder: Decoder): SceneLayer {
            val data = decoder.decodeSerializableValue(JsonObject.serializer())
            // id, name and hidden use !!, so a JSON object missing any of them throws
            // NullPointerException. Every other key may be absent and then gives null.
            return SceneLayer(
                id = data.string("id")!!,
                name = data.string("name")!!,
                hidden = data.boolean("hidden")!!,
                order = data.int("order"),
                model = data.map("model")?.let { serializeMisatoSchemaUnsafe(it) },
                processingStatus = data.string("processingStatus")?.let { BatchJobStatus.from(it) },
                parentId = data.string("parentId"),
                transformation = data.doubleList("transformation"),
                transformLocks = data.intList("transformLocks")?.map { TransformLock.from(it) },
            )
        }
    }
}
