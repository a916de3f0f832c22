/*
 * Builds a JsonObject from putElement calls that alternate between key and value. While
 * expectingKey is set, a primitive's content becomes the pending key and an object or array
 * throws. The next call stores its element under that key and flips back to expecting a key.
 */
package app.json.tree

import app.json.ArrayElementSerializer
import app.json.JsonFormat
import app.json.ObjectElementSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonObjectWriter(
    json: JsonFormat,
    nodeConsumer: (JsonElement) -> Unit,
    mode: Int
) : TreeWriterBase(json, nodeConsumer, mode) {

    private lateinit var pendingKey: String
    private var expectingKey = true

    /**
     * The key argument is never read, because keys come from every other element.
     */
    override fun putElement(key: String, element: JsonElement) {
        if (expectingKey) {
            // expecting key, only primitives allowed
            when (element) {
                is JsonPrimitive -> {
                    // content is the primitive's text, so the number 5 and the string "5" both
                    // give the key "5".
                    pendingKey = element.content
                    expectingKey = false
                }

                is JsonObject -> throw JsonExceptions.invalidKeyKind(ObjectElementSerializer.descriptor)
                is JsonArray -> throw JsonExceptions.invalidKeyKind(ArrayElementSerializer.descriptor)
            }
        } else {
            // expect value
            content[pendingKey] = element
            expectingKey = true
        }
    }

    /**
     * If the last call left a key pending, that key never reaches content and is dropped.
     */
    override fun buildResult(): JsonElement {
        return JsonObject(content)
    }
}
