/*
 * Maps InvitationType to and from a single string: encoding writes the value field, and decoding
 * turns "invitation" and "mention" into their cases and any other string, such as "reply", into
 * Unknown holding that string.
 */
package ai.misato.client.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class InvitationTypeCompanion : KSerializer<InvitationType> {
    /**
     * A primitive STRING descriptor makes formats read and write a bare string, not an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ai.misato.client.core.InvitationType", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: InvitationType,
    ) {
        encoder.encodeString(value.value)
    }

    // Unrecognised values are kept as Unknown instead of failing
    override fun deserialize(decoder: Decoder): InvitationType = when (val s = decoder.decodeString()) {
        "invitation" -> InvitationType.Invitation
        "mention" -> InvitationType.Mention
        else -> InvitationType.Unknown(s)
    }

    fun serializer(): KSerializer<InvitationType> = InvitationType.Companion
}
