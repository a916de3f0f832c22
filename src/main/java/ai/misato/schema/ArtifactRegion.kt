package ai.misato.schema

import app.*
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import util.SerialDescriptorFactory

@Serializable(with = ArtifactRegion.Companion::class)
public abstract class ArtifactRegion(
    override val value: String
) : ValueHolder {

    public companion object : KSerializer<ArtifactRegion>, MapConverter {
        /**
         * Matching is exact and case-sensitive: "Enam-1" is not "enam-1" and becomes an
         * ArtifactRegionOther carrying that text.
         */
        public fun fromValue(v: String): ArtifactRegion {
            return when(v) {
                "enam-1" -> Enam1Artifact
                "enam-2" -> Enam2Artifact
                
                else -> ArtifactRegionOther(v)
            }
        }

        public override fun convert(v: kotlin.collections.Map<String, Any>): ArtifactRegion {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): ArtifactRegion {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.ArtifactRegion")

        
        /**
         * Writing value.value lets an ArtifactRegionOther keep its original string through a
         * decode and encode cycle.
         */
        public override fun serialize(encoder: Encoder, value: ArtifactRegion) {
            encoder.encodeString(value.value)
        }
    }
}
