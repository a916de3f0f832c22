/*
 * Bridges kotlinx JSON trees and the store's plain maps: toJsonElement and fromJsonElement convert
 * each way, and the JsonObject getters read typed fields leniently. serialize and
 * serializeMisatoSchemaUnsafe choose the map path or the JSON path by the encoder or serializer in
 * hand.
 */
package app.schema

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

/**
 * The JSON format of the schema's records: keys that a record does not know are skipped.
 */
val json: Json = Json { ignoreUnknownKeys = true }

/**
 * Writes this object as the record's serialized form: a JSON encoder takes it as it is, the
 * database's ValueEncoder as the stored map value.
 */
fun JsonObject.serialize(encoder: Encoder) {
    if (encoder is ValueEncoder) encoder.value = fromJsonElement(this)
    else encoder.encodeSerializableValue(JsonObject.serializer(), this)
}

/**
 * Each getter gives null for a missing key, a nested object or array, JSON null, or a primitive
 * that does not parse; {"n":"7"} reads as int 7 because intOrNull parses the content, while
 * {"n":7.5} reads as null.
 */
fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

fun JsonObject.float(key: String): Float? = (this[key] as? JsonPrimitive)?.floatOrNull

fun JsonObject.double(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull

fun JsonObject.boolean(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull

fun JsonObject.map(key: String): JsonObject? = this[key] as? JsonObject

/**
 * List elements are read strictly: a nested element throws ClassCastException, and one that does
 * not parse throws NullPointerException from !!.
 */
fun JsonObject.doubleList(key: String): List<Double>? = (this[key] as? JsonArray)?.map { (it as JsonPrimitive).doubleOrNull!! }

fun JsonObject.intList(key: String): List<Int>? = (this[key] as? JsonArray)?.map { (it as JsonPrimitive).intOrNull!! }

/**
 * Decodes a nested record of the type the caller expects from its JSON object. A union record
 * (UnionSerializer, such as CaptureBatchJob) reads only through the map decoder: it gets the
 * object's stored map form.
 */
inline fun <reified T : Any> serializeMisatoSchemaUnsafe(value: JsonObject): T = serializer<T>().let {
    // Every other type decodes straight from the JsonObject with the json instance above, so
    // unknown keys are skipped.
    if (it is UnionSerializer<*>) it.deserialize(FirebaseDecoder(fromJsonElement(value))) else json.decodeFromJsonElement(it, value)
}

/**
 * The JSON form of a stored map value: maps, lists, strings, numbers, booleans and null.
 */
fun toJsonElement(value: Any?): JsonElement = when (value) {
    // Map keys become their toString text and keep their order, since associate builds a
    // LinkedHashMap; values of types not listed, such as Char, fall through to their toString
    // text.
    null -> JsonNull
    is JsonElement -> value
    is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key.toString() to toJsonElement(item) })
    is List<*> -> JsonArray(value.map { toJsonElement(it) })
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    else -> JsonPrimitive(value.toString())
}

/**
 * The stored map value of a JSON element; whole numbers come back as Long, others as Double.
 */
fun fromJsonElement(element: JsonElement): Any? = when (element) {
    // JsonNull is matched first because it is itself a JsonPrimitive.
    JsonNull -> null
    is JsonObject -> element.mapValues { fromJsonElement(it.value) }
    is JsonArray -> element.map { fromJsonElement(it) }
    is JsonPrimitive -> when {
        // Quoted text stays a String even when it reads "true" or "12".
        element.isString -> element.content
        element.booleanOrNull != null -> element.booleanOrNull
        // A whole number within Long range becomes a Long, e.g. 12 gives 12L; 12.0 and 1e3 fail
        // longOrNull and become the Doubles 12.0 and 1000.0.
        element.longOrNull != null -> element.longOrNull
        else -> element.doubleOrNull
    }
}
