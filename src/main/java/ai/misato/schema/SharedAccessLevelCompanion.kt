/*
 * Converts shared access levels between strings and SharedAccessLevel values for
 * kotlinx.serialization: deserialize decodes a string through fromValue, and serialize writes the
 * value back with encodeString.
 */
package ai.misato.schema

import app.schema.CustomAccessMode
import app.schema.EditMode
import app.schema.MapConverter
import app.schema.SharedAccessLevel
import app.schema.ViewMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SharedAccessLevelCompanion : KSerializer<SharedAccessLevel>, MapConverter {
    /**
     * "edit" and "view" return the shared EditMode and ViewMode instances; any other string
     * becomes a CustomAccessMode holding it.
     */
    fun fromValue(value: String): SharedAccessLevel {
        return when (value) {
            "edit" -> EditMode.INSTANCE
            "view" -> ViewMode.INSTANCE
            else -> CustomAccessMode(value)
        }
    }

    fun serializer(): KSerializer<SharedAccessLevel> = SharedAccessLevel.Companion

    override fun convert(map: Map<String, Any?>): SharedAccessLevel = fromValue(map as String)

    override fun deserialize(decoder: Decoder): SharedAccessLevel = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SharedAccessLevel", PrimitiveKind.STRING)

    /**
     * Unlike the sibling serializers, this one writes the rawValue property rather than value.
     */
    override fun serialize(encoder: Encoder, value: SharedAccessLevel) {
        encoder.encodeString(value.rawValue)
    }
}
