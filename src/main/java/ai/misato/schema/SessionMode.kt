/*
 * Defines SessionMode as an abstract string-backed value type whose companion also acts as its
 * kotlinx.serialization serializer, wired in through the @Serializable(with) annotation. Decoding
 * reads a string and maps it through fromValue to one of eight shared singleton instances or a
 * SessionModeCustom wrapper; encoding writes value back as a string. The value property is final,
 * so subclasses cannot change what gets serialized.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable
import app.schema.MapConverter
import app.schema.SessionModeCustom
import app.schema.ValueHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@Serializable(with = SessionMode.Companion::class)
abstract class SessionMode(final override val value: String) : ValueHolder {
    companion object : KSerializer<SessionMode>, MapConverter {
        /**
         * Lists the shared singleton instances of the known session modes; built lazily on first access.
         */
        val values by lazy {
            listOf(
                ThreeSixtySessionMode.instance,
                ImportedSessionMode.instance,
                RoomplanSessionMode.instance,
                LidarSessionMode.instance,
                PhotoSessionMode.instance,
                SpaceSessionMode.instance,
                SplatSessionMode.instance,
                GeneratedSessionMode.instance,
            )
        }


        /**
         * Alias that delegates to fromValue and returns the same result.
         */
        fun from(value: String): SessionMode = fromValue(value)

        /**
         * Every string matched here has its instance in values, so known modes resolve to the same
         * objects that list holds; unrecognized text, for example "drone", is wrapped in
         * SessionModeCustom and never appears in values.
         */
        fun fromValue(value: String): SessionMode {
            return when (value) {
                "threeSixty" -> ThreeSixtySessionMode.instance
                "imported" -> ImportedSessionMode.instance
                "roomplan" -> RoomplanSessionMode.instance
                "lidar" -> LidarSessionMode.instance
                "photo" -> PhotoSessionMode.instance
                "space" -> SpaceSessionMode.instance
                "splat" -> SplatSessionMode.instance
                "generated" -> GeneratedSessionMode.instance
                else -> SessionModeCustom(value)
            }
        }


        override fun convert(map: Map<String, Any?>): SessionMode = fromValue(map as String)

        override fun deserialize(decoder: Decoder): SessionMode = fromValue(decoder.decodeString())

        override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SessionMode", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: SessionMode) {
            encoder.encodeString(value.value)
        }
    }
}
