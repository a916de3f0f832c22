package ai.misato.schema

import app.schema.MapConverter
import schema.Visibility
import app.schema.VisibilityOther
import app.schema.VisibilityPrivate
import app.schema.VisibilityPublic
import app.schema.VisibilityUnlisted
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for Visibility as one string. Anything other than "private", "public" or "unlisted"
 * decodes to VisibilityOther rather than throwing.
 */
public object `Visibility$Companion` : KSerializer<Visibility>, MapConverter {
    /**
     * Exact lowercase matching only, so "Public" becomes VisibilityOther("Public").
     */
    public fun fromValue(value: String): Visibility = when (value) {
        "private" -> VisibilityPrivate
        "public" -> VisibilityPublic
        "unlisted" -> VisibilityUnlisted
        else -> VisibilityOther(value)
    }

    /**
     * Casts to String; a real Map causes ClassCastException.
     */
    override fun convert(map: Map<*, *>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): Visibility = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.Visibility")

    override fun serialize(
        encoder: Encoder,
        `value`: Visibility,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [Visibility].
     */
    public fun serializer(): KSerializer<Visibility> = Visibility.Companion
}
