package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element

@Md.g_2(with = PolyNotificationError.Companion::class)
data class PolyNotificationError(
    val code: String,
    val message: String
) {

    /**
     * Acts as the serializer for this type. Both elements are non-nullable, so decoding fails when
     * code or message is missing.
     */
    companion object: SchemaSerializer<PolyNotificationError> {

        /**
         * The serial name is a stable identifier in serialized form. Changing it breaks existing
         * payloads.
         */
        override val descriptor: Od.g_2 = U0.m_2.m(
            "ai.misato.schema.PolyNotificationError",
            *emptyArray<SerialDescriptor>()
        ) {
            this.element<String>("code")
            this.element<String>("message")
        }
    }
}
