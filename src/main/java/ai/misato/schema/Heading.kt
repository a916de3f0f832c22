/*
 * Serializable heading that round-trips through plain maps: toMap encodes with ValueEncoder, and
 * fromMap decodes with FirebaseDecoder.
 */
package ai.misato.schema

import app.schema.FirebaseDecoder
import app.schema.ValueEncoder
import kotlinx.serialization.Serializable

@Serializable
data class Heading(
    val trueHeading: Double,
    val headingAccuracy: Double
) {
    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>

    companion object {
        fun fromMap(map: Map<String, Any?>): Heading = FirebaseDecoder(map).decodeSerializableValue(serializer())
    }
}
