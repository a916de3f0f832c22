package ai.misato.schema

import app.*
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import util.SerialDescriptorFactory

@Serializable(with = BatchJobType.Companion::class)
public abstract class BatchJobType(
    override val value: String
) : ValueHolder {

    public companion object : KSerializer<BatchJobType>, MapConverter {
        /**
         * The keys are hyphenated wire names, for example "model3d-generator" gives
         * Model3dGenerator. Any other spelling, including "model3dGenerator", falls through to
         * BatchJobTypeGeneric.
         */
        public fun fromValue(v: String): BatchJobType {
            return when(v) {
                "basis-encode" -> BasisEncode
                "gaussian-splatting" -> GaussianSplatting
                "lidar" -> Lidar
                "material-generator" -> MaterialGenerator
                "model3d-generator" -> Model3dGenerator
                "object-capture" -> ObjectCapture
                "panorama-inpaint" -> PanoramaInpaint
                "remesh" -> Remesh
                "roof-detect" -> RoofDetect
                "update-media" -> UpdateMedia
                
                else -> BatchJobTypeGeneric(v)
            }
        }

        public override fun convert(v: kotlin.collections.Map<String, Any>): BatchJobType {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): BatchJobType {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.BatchJobType")

        
        /**
         * Both known and generic job types are written by their stored string, so the output
         * matches what fromValue accepts.
         */
        public override fun serialize(encoder: Encoder, value: BatchJobType) {
            encoder.encodeString(value.value)
        }
    }
}
