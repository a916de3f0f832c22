/*
 * Keyframe with a transform float list, converted to and from a string-keyed map.
 */
package ai.misato.schema

import app.schema.FirebaseDecoder
import app.schema.ValueEncoder
import kotlinx.serialization.Serializable

@Serializable
data class TrailerKeyframe(
  val transform: List<Float>
) {
    /**
     * The unchecked cast relies on ValueEncoder producing a map for this object.
     */
    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>

    companion object {
        fun fromMap(map: Map<String, Any?>): TrailerKeyframe = FirebaseDecoder(map).decodeSerializableValue(serializer())
    }
}
