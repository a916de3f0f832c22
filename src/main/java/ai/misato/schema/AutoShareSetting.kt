/*
 * Maps auto-share setting strings to AutoShareSetting values for kotlinx.serialization.
 * deserialize reads a string and hands it to fromValue, and serialize writes back the value string
 * of the instance, so the format only sees a plain string.
 */
package ai.misato.schema
import app.schema.OptionalAutoShareSetting
import app.schema.RecommendedAutoShareSetting
import app.schema.RequiredAutoShareSetting

import app.schema.AutoShareSetting
import app.schema.MapConverter
import app.schema.CustomAutoShareSetting as AutoShareSettingCustom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor


public object `AutoShareSetting$Companion` : KSerializer<AutoShareSetting>, MapConverter {
        /**
         * The three known words "optional", "recommended" and "required" return shared instances.
         * Anything else, including a differently cased "Required", is wrapped in
         * CustomAutoShareSetting, imported here as AutoShareSettingCustom, rather than rejected.
         */
        public fun fromValue(v: String): AutoShareSetting {
            return when(v) {
                "optional" -> OptionalAutoShareSetting.OPTIONAL
                "recommended" -> RecommendedAutoShareSetting.RECOMMENDED
                "required" -> RequiredAutoShareSetting.REQUIRED
                
                else -> AutoShareSettingCustom(v)
            }
        }

        public override fun convert(v: Map<String, Any?>): AutoShareSetting {
            return fromValue(v as String)
        }

        /**
         * Unknown input never fails here, so a caller that needs one of the three known settings
         * must check the returned type.
         */
        public override fun deserialize(decoder: Decoder): AutoShareSetting {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.AutoShareSetting", PrimitiveKind.STRING)

        
        public override fun serialize(encoder: Encoder, value: AutoShareSetting) {
            encoder.encodeString(value.value)
        }
    }
