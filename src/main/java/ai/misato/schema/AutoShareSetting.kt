package ai.misato.schema

import app.*
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import util.SerialDescriptorFactory

@Serializable(with = AutoShareSetting.Companion::class)
public abstract class AutoShareSetting(
    override val value: String
) : ValueHolder {

    public companion object : KSerializer<AutoShareSetting>, MapConverter {
        /**
         * Unrecognized settings are kept as AutoShareSettingCustom rather than rejected, so
         * decoding never fails on an unfamiliar string here.
         */
        public fun fromValue(v: String): AutoShareSetting {
            return when(v) {
                "optional" -> AutoShareSettingOptional
                "recommended" -> AutoShareSettingRecommended
                "required" -> AutoShareSettingRequired
                
                else -> AutoShareSettingCustom(v)
            }
        }

        public override fun convert(v: kotlin.collections.Map<String, Any>): AutoShareSetting {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): AutoShareSetting {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.AutoShareSetting")

        
        /**
         * Each known singleton must hold the same string that selects it in fromValue, or an
         * encode followed by a decode would not return the same object.
         */
        public override fun serialize(encoder: Encoder, value: AutoShareSetting) {
            encoder.encodeString(value.value)
        }
    }
}
