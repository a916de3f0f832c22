/*
 * Holds an optional messageId and an optional nested PolyNotificationError. Both are decoded from
 * a string-keyed map through FirebaseDecoder and the generated serializer, and the class has no
 * toMap.
 */
package app.schema

import app.schema.FirebaseDecoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.nullable

@Serializable
data class PolyNotificationSendResponse(
    val messageId: String?,
    val error: PolyNotificationError?,
) {

    companion object {

        fun fromMap(map: Map<String, Any?>): PolyNotificationSendResponse = FirebaseDecoder(map).decodeSerializableValue(serializer())


        /**
         * The error element reuses PolyNotificationError's own descriptor, marked nullable because
         * the error property is nullable.
         */
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.PolyNotificationSendResponse",
            *emptyArray<SerialDescriptor>()
        ) {
            this.element<String?>("messageId")
            this.element(
                "error", PolyNotificationError.descriptor.nullable
            )
        }
    }

}
