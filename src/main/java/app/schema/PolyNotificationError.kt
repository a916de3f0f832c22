/*
 * Represents an error with a required code and message, which is read from a string-keyed map by
 * FirebaseDecoder and the generated serializer; the class has no toMap.
 */
package app.schema

import app.schema.FirebaseDecoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class PolyNotificationError(
    val code: String,
    val message: String
) {

    companion object {
        fun fromMap(map: Map<String, Any?>): PolyNotificationError = FirebaseDecoder(map).decodeSerializableValue(serializer())


        /**
         * Both elements are non-null strings, matching the constructor.
         */
        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.PolyNotificationError",
            *emptyArray<SerialDescriptor>()
        ) {
            this.element<String>("code")
            this.element<String>("message")
        }
    }
}
