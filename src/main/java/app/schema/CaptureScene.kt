/*
 * Converts a capture scene's camera transform and active mesh type between the data class, an
 * ordered map and JSON. The companion object is the class's serializer. serialize builds a
 * JsonObject holding only the non-null fields, and deserialize reads a JsonObject back. fromMap
 * turns a map into JSON and then runs deserialize, so the map and JSON forms share one reading
 * path.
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

@Serializable(with = CaptureScene.Companion::class)
data class CaptureScene(
    val initialCameraTransform: List<Double>?,
    val activeMeshType: ActiveMeshType?,
) {

    // Only fields that are set end up in the map.
    fun toMap(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        initialCameraTransform?.also { map["initialCameraTransform"] = it }
        // The mesh type is stored by its rawValue and rebuilt with ActiveMeshType.from, so both
        // forms hold the raw value rather than the object itself.
        activeMeshType?.also { map["activeMeshType"] = it.rawValue }
        return map
    }

    companion object : KSerializer<CaptureScene> {

        /**

         * Reads the stored map form through this serializer's JSON reading.

         */

        fun fromMap(map: Map<String, Any?>): CaptureScene = json.decodeFromJsonElement(this, toJsonElement(map))

        /**
         * The descriptor declares no elements; the field layout comes from the JsonObject built in
         * serialize and read in deserialize.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.CaptureScene") {}

        override fun serialize(encoder: Encoder, value: CaptureScene) {
            val data = buildJsonObject {
                value.initialCameraTransform?.also { put("initialCameraTransform", json.encodeToJsonElement(it)) }
                value.activeMeshType?.also { put("activeMeshType", it.rawValue) }
            }

            data.serialize(encoder)
        }

        override fun deserialize(decoder: Decoder): CaptureScene {
            // The whole input is read as one JsonObject, so this serializer only works with a
            // decoder that can produce JSON elements.
            val data = decoder.decodeSerializableValue(JsonObject.serializer())
            // Both fields are optional here: an absent key leaves its field null.
            return CaptureScene(
                initialCameraTransform = data.doubleList("initialCameraTransform"),
                activeMeshType = data.string("activeMeshType")?.let { ActiveMeshType.from(it) },
            )
        }
    }
}
