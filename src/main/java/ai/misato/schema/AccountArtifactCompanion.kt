package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import schema.AccountArtifact
import app.schema.AccountArtifactLogo
import app.schema.AccountArtifactOther
import app.schema.AccountArtifactPicture
import app.schema.MapConverter
import app.utils.SerialDescriptorFactory

/**
 * Artifact names are file names. "picture.jpg" and "logo.jpg" map to singletons, and any other
 * name is kept in AccountArtifactOther, so decoding accepts any string.
 */
object AccountArtifactCompanion : KSerializer<AccountArtifact>, MapConverter<AccountArtifact> {
    fun fromValue(value: String): AccountArtifact {
        return when (value) {
            "picture.jpg" -> AccountArtifactPicture
            "logo.jpg" -> AccountArtifactLogo
            else -> AccountArtifactOther(value)
        }
    }

    override fun convert(
        map: Map<String, Any?>,
    ): AccountArtifact {
        return fromValue((map as String))
    }

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.findSerializerByName("ai.misato.schema.AccountArtifact")

    override fun deserialize(decoder: Decoder): AccountArtifact {
        return fromValue(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AccountArtifact) {
        // Encodes the string form, which fromValue maps back on decode.
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<AccountArtifact> {
        return AccountArtifact.Companion
    }
}
