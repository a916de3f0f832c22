package ai.misato.schema

import app.errors.Serializable2
import app.schema.MapConverter
import app.schema.SessionModeCustom
import model.ValueHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import descriptors.SerialDescriptorFactory

/**
 * Serialized as a bare string through its companion rather than as an object.
 */
@Serializable2(with = SessionMode.Companion::class)
abstract class SessionMode(final override val value: String) : ValueHolder<String> {
    companion object : KSerializer<SessionMode>, MapConverter<Map<String, Any?>, SessionMode> {
        /**
         * Lists the object instances among the sealed subclasses of the companion's own class, not
         * of SessionMode; built lazily on first access.
         */
        val values by lazy { this::class.sealedSubclasses.mapNotNull { it.objectInstance } }


        /**
         * Known strings return shared singletons; anything else becomes SessionModeCustom so newer
         * modes still decode. Matching is case-sensitive.
         */
        fun fromValue(value: String): SessionMode {
            return when (value) {
                "threeSixty" -> ThreeSixtySessionMode
                "imported" -> ImportedSessionMode
                "roomplan" -> RoomplanSessionMode
                "lidar" -> LidarSessionMode
                "photo" -> PhotoSessionMode
                "space" -> SpaceSessionMode
                "splat" -> SplatSessionMode
                "generated" -> GeneratedSessionMode
                else -> SessionModeCustom(value)
            }
        }

        fun serializer(): KSerializer<SessionMode> = SessionMode.Companion

        /**
         * The argument must be a String at runtime despite the declared map type.
         */
        override fun convert(map: Map<String, Any?>): SessionMode = fromValue(map as String)

        override fun deserialize(decoder: Decoder): SessionMode = fromValue(decoder.decodeString())

        override val descriptor: SerialDescriptor get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.SessionMode")

        override fun serialize(encoder: Encoder, value: SessionMode) {
            // Encodes value, so fromValue(value) returns the same mode.
            encoder.encodeString(value.value)
        }
    }
}
