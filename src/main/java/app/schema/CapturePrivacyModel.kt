/*
 * Holds two privacy flags for a capture, read from a map through FirebaseDecoder; unlike the other
 * models here it defines no toMap.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class CapturePrivacyModel(
    val savable: Boolean?,
    val hideLocation: Boolean,
) {

    // hideLocation is hashed first, savable second
    override fun hashCode(): Int = hideLocation.hashCode() * 31 + (savable?.hashCode() ?: 0)

    override fun toString(): String = "CapturePrivacy(hideLocation=$hideLocation, savable=$savable)"

    companion object {

        /**
         * The generated serializer() drives decoding, so the map's keys line up with the property
         * names.
         */
        fun fromMap(map: Map<String, Any?>): CapturePrivacyModel = FirebaseDecoder(map).decodeSerializableValue(serializer())

        /**
         * This descriptor has a name but no elements, and it is a separate value from
         * serializer().descriptor.
         */
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.CapturePrivacy") {
            }
    }

}
