/*
 * Holds render counts and texture-consumption figures, and converts them to and from a
 * string-keyed map using the generated serializer.
 */
package ai.misato.schema

import app.schema.FirebaseDecoder
import app.schema.ValueEncoder
import kotlinx.serialization.Serializable

@Serializable
data class RenderInfo(
    val fullVertexIndexCount: Int,
    val halfVertexIndexCount: Int,
    val plainVertexCount: Int,
    val texturedVertexCount: Int,
    val baseTextureConsumption: Float,
    val litTextureConsumption: Float
) {
    /**
     * Encodes this instance into a new ValueEncoder, then casts the encoder's value to a map
     * without checking its type.
     */
    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>

    companion object {
        // Reverses toMap by decoding the map with the same serializer.
        fun fromMap(map: Map<String, Any?>): RenderInfo = FirebaseDecoder(map).decodeSerializableValue(serializer())
    }
}
