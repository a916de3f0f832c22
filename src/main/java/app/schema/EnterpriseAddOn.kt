/*
 * Reads an enterprise add-on, whose single required field is its type, from a JSON object. The
 * companion object is the class's serializer and turns the type string into an
 * EnterpriseAddOnType.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

// ---------------------------------------------------------------------------------------------------------------------
// Schema
// ---------------------------------------------------------------------------------------------------------------------

@Serializable(with = EnterpriseAddOn.Companion::class)
data class EnterpriseAddOn(
    val type: EnterpriseAddOnType,
) {
    companion object : KSerializer<EnterpriseAddOn> {
        /**
         * The descriptor declares no elements; the JSON object read in deserialize defines the
         * layout.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.EnterpriseAddOn") {}

        override fun serialize(encoder: Encoder, value: EnterpriseAddOn) {
            // no-op
        }

        override fun deserialize(decoder: Decoder): EnterpriseAddOn {
            val data = decoder.decodeSerializableValue(JsonObject.serializer())
            // The type key is required: if data.string gives null for it, !! throws
            // NullPointerException before EnterpriseAddOnType.from runs.
            return EnterpriseAddOn(
                type = EnterpriseAddOnType.from(data.string("type")!!),
            )
        }
    }
}
