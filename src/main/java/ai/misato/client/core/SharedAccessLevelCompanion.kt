/*
 * Maps SharedAccessLevel to and from a single string: encoding writes the value field, and
 * decoding turns "edit" and "view" into their cases and any other string, such as "admin", into
 * Unknown with that string.
 */
package ai.misato.client.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SharedAccessLevelCompanion : KSerializer<SharedAccessLevel> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ai.misato.client.core.SharedAccessLevel", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: SharedAccessLevel,
    ) {
        // Only the wrapped string is written, so which case held it leaves no mark in the output.
        encoder.encodeString(value.value)
    }

    // Unrecognised values are kept as Unknown instead of failing
    override fun deserialize(decoder: Decoder): SharedAccessLevel = when (val s = decoder.decodeString()) {
        "edit" -> SharedAccessLevel.Edit
        "view" -> SharedAccessLevel.View
        else -> SharedAccessLevel.Unknown(s)
    }

    fun serializer(): KSerializer<SharedAccessLevel> = SharedAccessLevel.Companion
}
