/*
 * Reads and writes Visibility values as plain strings for kotlinx.serialization; deserialize
 * routes the decoded text through fromValue, and serialize writes the value property.
 */
package ai.misato.schema

import app.schema.MapConverter
import app.schema.Visibility
import app.schema.VisibilityOther
import app.schema.VisibilityPrivate
import app.schema.VisibilityPublic
import app.schema.VisibilityUnlisted
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Visibility$Companion` : KSerializer<Visibility>, MapConverter {
    /**
     * "private", "public" and "unlisted" map to shared instances; matching is case-sensitive, so
     * "Public" or "hidden" is kept in a new VisibilityOther rather than rejected.
     */
    public fun fromValue(value: String): Visibility = when (value) {
        "private" -> VisibilityPrivate.instance
        "public" -> VisibilityPublic.instance
        "unlisted" -> VisibilityUnlisted.instance
        else -> VisibilityOther(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): Visibility = fromValue(decoder.decodeString())

    /**
     * STRING kind means a format writes, e.g., JSON "unlisted" rather than an object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.Visibility", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        `value`: Visibility,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [Visibility].
     */
    public fun serializer(): KSerializer<Visibility> = Visibility.Companion
}
