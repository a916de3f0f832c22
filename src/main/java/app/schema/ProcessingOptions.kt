/*
 * Holds one optional string field that defaults to null, so ProcessingOptions() can be built with
 * no arguments. fromMap decodes an instance through FirebaseDecoder and the generated serializer,
 * and the descriptor marks the field optional.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class ProcessingOptions(
    val unused: String? = null
) {
    companion object {
        fun fromMap(map: Map<String, Any?>): ProcessingOptions = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.ProcessingOptions") {
                element<String>("unused", isOptional = true)
            }
    }
}
