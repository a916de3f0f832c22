/*
 * Turns artifact file names into AccountArtifact values and back, acting as a string-primitive
 * serializer for that type. The two known names map to shared singleton instances, and any other
 * name is wrapped in AccountArtifactOther.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.AccountArtifact
import app.schema.AccountArtifactLogo
import app.schema.AccountArtifactOther
import app.schema.AccountArtifactPicture
import app.schema.MapConverter
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object AccountArtifactCompanion : KSerializer<AccountArtifact>, MapConverter {
    /**
     * The match includes the ".jpg" extension, so "picture.png" or "picture" falls to the else
     * branch and becomes AccountArtifactOther.
     */
    fun fromValue(value: String): AccountArtifact {
        return when (value) {
            "picture.jpg" -> AccountArtifactPicture.instance
            "logo.jpg" -> AccountArtifactLogo.instance
            else -> AccountArtifactOther(value)
        }
    }

    override fun convert(
        map: Map<String, Any?>,
    ): AccountArtifact {
        return fromValue((map as String))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.AccountArtifact", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AccountArtifact {
        return fromValue(decoder.decodeString())
    }

    /**
     * The value property is the whole encoded form, which fits the STRING descriptor above.
     */
    override fun serialize(encoder: Encoder, value: AccountArtifact) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<AccountArtifact> {
        return AccountArtifact.Companion
    }
}
