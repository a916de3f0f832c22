package app.schema

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable

@Md.g_2(with = PolyNotificationSendResponse.Companion::class)
data class PolyNotificationSendResponse(
    val messageId: String?,
    val error: PolyNotificationError?,
) {

    companion object: SchemaSerializer<PolyNotificationSendResponse> {

        /**
         * Both fields are optional, so a response may carry messageId, error, both, or neither.
         * Nothing here enforces that exactly one is present.
         */
        override val descriptor: Od.g_2 = U0.m_2.m(
            "ai.misato.schema.PolyNotificationSendResponse",
            *emptyArray<SerialDescriptor>()
        ) {
            this.element<String?>("messageId")
            // Reuses the error type's descriptor marked nullable to match the optional property.
            this.element(
                "error", PolyNotificationError.descriptor.nullable
            )
        }
    }

}
