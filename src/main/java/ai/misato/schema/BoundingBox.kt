/*
 * Serializable box described by center and half-extent lists, converted to and from untyped maps
 * by the app's encoder and decoder.
 */
package ai.misato.schema

import app.schema.FirebaseDecoder
import app.schema.ValueEncoder
import kotlinx.serialization.Serializable

@Serializable
data class BoundingBox(
    val center: List<Double>,
    val halfExtent: List<Double>,
) {
    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>

    companion object {
        // Decodes a box from the map with FirebaseDecoder and the generated serializer.
        fun fromMap(map: Map<String, Any?>): BoundingBox = FirebaseDecoder(map).decodeSerializableValue(serializer())
    }
}
