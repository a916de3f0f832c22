/*
 * Describes an address-like record of ten optional strings and converts it to and from a
 * serialized structure and a plain string map. The companion's descriptor, serialize and
 * deserialize all walk the fields by position instead of by name. The name list in the descriptor,
 * the value list in serialize, the array slots in deserialize and the constructor argument order
 * must therefore stay aligned. A record with every field null round-trips to an empty structure
 * and an empty map.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = Placemark.Companion::class)
data class Placemark(
    val name: String?,
    val isoCountryCode: String?,
    val country: String?,
    val postalCode: String?,
    val administrativeArea: String?,
    val subAdministrativeArea: String?,
    val locality: String?,
    val subLocality: String?,
    val thoroughfare: String?,
    val subThoroughfare: String?,
) {
    companion object : KSerializer<Placemark> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Placemark") {
            // Each name becomes an optional nullable String element at its list position, giving
            // name index 0 through subThoroughfare index 9.
            listOf(
                "name", "isoCountryCode", "country", "postalCode", "administrativeArea",
                "subAdministrativeArea", "locality", "subLocality", "thoroughfare", "subThoroughfare",
            ).forEach { element<String?>(it, isOptional = true) }
        }

        override fun serialize(encoder: Encoder, value: Placemark) {
            encoder.encodeStructure(descriptor) {
                // forEachIndexed uses the list position as the element index, so postalCode at
                // position 3 is written as element 3, matching the descriptor. Null values are
                // skipped, so they produce no key.
                listOf(
                    value.name, value.isoCountryCode, value.country, value.postalCode, value.administrativeArea,
                    value.subAdministrativeArea, value.locality, value.subLocality, value.thoroughfare,
                    value.subThoroughfare,
                ).forEachIndexed { index, text -> text?.let { encodeStringElement(descriptor, index, it) } }
            }
        }

        override fun deserialize(decoder: Decoder): Placemark = decoder.decodeStructure(descriptor) {
            // All fields are optional strings, stored in element order.
            val values = arrayOfNulls<String>(10)
            while (true) {
                // The returned index doubles as the array slot; for example, locality arrives as 6
                // and is stored in values[6]. An explicit null is accepted through the nullable
                // serializer.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    in 0..9 -> values[index] = decodeSerializableElement(descriptor, index, String.serializer().nullable)
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            Placemark(
                values[0], values[1], values[2], values[3], values[4],
                values[5], values[6], values[7], values[8], values[9],
            )
        }
    }
    /**
     * Unlike the other toMap methods, this one has String values, because every field is a string
     * and null fields are left out rather than stored as null.
     */
    inline fun toMap(): LinkedHashMap<String, String> {
        return linkedMapOf<String, String>().apply {
            name?.let { put("name", it) }
            isoCountryCode?.let { put("isoCountryCode", it) }
            country?.let { put("country", it) }
            postalCode?.let { put("postalCode", it) }
            administrativeArea?.let { put("administrativeArea", it) }
            subAdministrativeArea?.let { put("subAdministrativeArea", it) }
            locality?.let { put("locality", it) }
            subLocality?.let { put("subLocality", it) }
            thoroughfare?.let { put("thoroughfare", it) }
            subThoroughfare?.let { put("subThoroughfare", it) }
        }
    }

}
