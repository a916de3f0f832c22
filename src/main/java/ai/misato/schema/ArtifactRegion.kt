/*
 * Converts region strings to ArtifactRegion values and back for kotlinx.serialization. deserialize
 * reads a string and routes it through fromValue, and serialize writes the value string of
 * whatever instance it is given.
 */
package ai.misato.schema

import app.schema.CaptureDeviceEnam1
import app.schema.Enam2ArtifactRegion
import app.schema.ArtifactRegionOther

import app.schema.ArtifactRegion
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor


public object `ArtifactRegion$Companion` : KSerializer<ArtifactRegion>, MapConverter {
        /**
         * Only "enam-1" and "enam-2" map to fixed instances, each from a differently named type.
         * Any other string, such as "enam-3" or "ENAM-1", becomes an ArtifactRegionOther holding
         * the text unchanged.
         */
        public fun fromValue(v: String): ArtifactRegion {
            return when(v) {
                "enam-1" -> CaptureDeviceEnam1.enam1
                "enam-2" -> Enam2ArtifactRegion.ENAM_2
                
                else -> ArtifactRegionOther(v)
            }
        }

        public override fun convert(v: Map<String, Any?>): ArtifactRegion {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): ArtifactRegion {
            return fromValue(decoder.decodeString())
        }
        
        /**
         * This is a getter, so each access builds a new STRING-kind descriptor under the fixed
         * serial name.
         */
        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.ArtifactRegion", PrimitiveKind.STRING)

        
        public override fun serialize(encoder: Encoder, value: ArtifactRegion) {
            encoder.encodeString(value.value)
        }
    }
