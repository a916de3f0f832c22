/*
 * Wraps one required ArtifactRegion called main and gives it a hand-written kotlinx.serialization
 * serializer, defined in the class's own companion object. Serializing writes main as element 0.
 * Deserializing reads elements until the decoder reports it is done, and it fails if main never
 * arrived. Equality, hash and string form all depend on main alone.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = ArtifactRegionSettings.Companion::class)
public class ArtifactRegionSettings(
    public val main: ArtifactRegion
) {
    public companion object : KSerializer<ArtifactRegionSettings> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.ArtifactRegionSettings") {
                element("main", ArtifactRegion.serializer().descriptor)
            }

        override fun serialize(encoder: Encoder, value: ArtifactRegionSettings) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, ArtifactRegion.serializer(), value.main)
            }
        }

        override fun deserialize(decoder: Decoder): ArtifactRegionSettings =
            decoder.decodeStructure(descriptor) {
                var main: ArtifactRegion? = null
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> main = decodeSerializableElement(descriptor, 0, ArtifactRegion.serializer())
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                // Reaching the end of the structure without element 0 throws rather than building
                // an instance, because main is not nullable.
                ArtifactRegionSettings(main ?: throw SerializationException("Missing field 'main'"))
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtifactRegionSettings) return false

        if (main != other.main) return false

        return true
    }

    override fun hashCode(): Int {
        // With a single field the hash is just main's hash, so two settings with equal regions
        // hash alike.
        var result = main.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArtifactRegionSettings(main=$main)"
    }
}
