/*
 * Holds one createdAt number and converts it to and from a plain map by running its generated
 * serializer through ValueEncoder and FirebaseDecoder.
 */
package ai.misato.schema

import app.schema.FirebaseDecoder
import app.schema.ValueEncoder
import kotlinx.serialization.Serializable

@Serializable
data class CreatedAt(
  val createdAt: Double
) {
    /**
     * Generic erasure makes the cast to Map<String, Any?> unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>

    companion object {
        fun fromMap(map: Map<String, Any?>): CreatedAt = FirebaseDecoder(map).decodeSerializableValue(serializer())
    }
}
