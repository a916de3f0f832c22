/*
 * Translates batch job kind strings such as "remesh" or "basis-encode" into BatchJobType values
 * for kotlinx.serialization. Both directions go through plain strings: deserialize feeds the
 * decoded text to fromValue, and serialize writes the instance's value.
 */
package ai.misato.schema
import app.schema.GaussianSplatting
import app.schema.MaterialGenerator
import app.schema.Model3DGenerator
import app.schema.ObjectCapture
import app.schema.PanoramaInpaint
import app.schema.RoofDetectOption
import app.schema.TextureCodecBasisEncode
import app.schema.UpdateMediaBatchJobType

import app.schema.RemeshOption
import app.schema.Lidar

import app.schema.BatchJobType
import app.schema.MapConverter
import app.schema.GenericOption as BatchJobTypeGeneric
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor


public object `BatchJobType$Companion` : KSerializer<BatchJobType>, MapConverter {
        /**
         * Ten hyphenated names map to fixed instances. The lookup compares the whole string, so
         * "model3d-generator" matches but "model3d_generator" or "Remesh" do not.
         */
        public fun fromValue(v: String): BatchJobType {
            // Any other name is wrapped in GenericOption, imported under the alias
            // BatchJobTypeGeneric, so decoding never fails on an unknown job type.
            return when(v) {
                "basis-encode" -> TextureCodecBasisEncode.instance
                "gaussian-splatting" -> GaussianSplatting.INSTANCE
                "lidar" -> Lidar.INSTANCE
                "material-generator" -> MaterialGenerator.INSTANCE
                "model3d-generator" -> Model3DGenerator.INSTANCE
                "object-capture" -> ObjectCapture.INSTANCE
                "panorama-inpaint" -> PanoramaInpaint.INSTANCE
                "remesh" -> RemeshOption.INSTANCE
                "roof-detect" -> RoofDetectOption.INSTANCE
                "update-media" -> UpdateMediaBatchJobType.UPDATE_MEDIA
                
                else -> BatchJobTypeGeneric(v)
            }
        }

        public override fun convert(v: Map<String, Any?>): BatchJobType {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): BatchJobType {
            return fromValue(decoder.decodeString())
        }
        
        /**
         * The kind is STRING, which tells formats that the value is encoded as a single string
         * under this fixed serial name.
         */
        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.BatchJobType", PrimitiveKind.STRING)

        
        public override fun serialize(encoder: Encoder, value: BatchJobType) {
            encoder.encodeString(value.value)
        }
    }
