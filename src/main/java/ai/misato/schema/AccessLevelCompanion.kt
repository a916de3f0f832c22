/*
 * Converts between plain strings and AccessLevel values, so kotlinx.serialization can read and
 * write the type as a single string primitive. Decoding passes the decoder's string to fromValue.
 * Encoding writes the value's value property.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.AccessLevel
import app.schema.AccessLevelValue
import app.schema.EditAction
import app.schema.MapConverter
import app.schema.OwnerRole
import app.schema.ViewAccessLevel
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object AccessLevelCompanion : KSerializer<AccessLevel>, MapConverter {
    /**
     * Matching is exact and case-sensitive. For example, "Owner" misses the "owner" branch and
     * becomes AccessLevelValue("Owner"), so an unrecognised level is kept rather than rejected.
     */
    fun fromValue(value: String): AccessLevel {
        return when (value) {
            "owner" -> OwnerRole.OWNER
            "view" -> ViewAccessLevel.view
            "edit" -> EditAction.EDIT
            else -> AccessLevelValue(value)
        }
    }

    override fun convert(
        map: Map<String, Any?>,
    ): AccessLevel {
        return fromValue((map as String))
    }

    /**
     * A new descriptor is built on every access. Its STRING kind tells formats to expect a bare
     * string, not an object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.AccessLevel", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AccessLevel {
        return fromValue(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AccessLevel) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<AccessLevel> {
        return AccessLevel.Companion
    }
}
