/*
 * Bundles an optional location, placemark and heading, and maps them to and from a serialized
 * structure and a nested plain map. Its companion serves as the serializer, with all three
 * elements marked optional in the descriptor. A null property is left out on every path: serialize
 * skips it, deserialize keeps its local at null when the element is absent, and toMap adds no key
 * for it. Location is referred to through the Location2 alias throughout.
 */
package app.schema
import ai.misato.schema.Heading

import app.schema.Location as Location2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = GeoData.Companion::class)
data class GeoData(
    val location: Location2?,
    val placemark: Placemark?,
    val heading: Heading?,
) {
    companion object : KSerializer<GeoData> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.GeoData") {
            // isOptional lets the decoder accept input with none of these keys, which deserialize
            // turns into a GeoData with all three properties null.
            element<Location2?>("location", isOptional = true)
            element<Placemark?>("placemark", isOptional = true)
            element<Heading?>("heading", isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: GeoData) {
            encoder.encodeStructure(descriptor) {
                value.location?.let { encodeSerializableElement(descriptor, 0, Location2.serializer(), it) }
                value.placemark?.let { encodeSerializableElement(descriptor, 1, Placemark.serializer(), it) }
                value.heading?.let { encodeSerializableElement(descriptor, 2, Heading.serializer(), it) }
            }
        }

        override fun deserialize(decoder: Decoder): GeoData = decoder.decodeStructure(descriptor) {
            var location: Location2? = null
            var placemark: Placemark? = null
            var heading: Heading? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Reading through nullable serializers also accepts an explicit null for a
                    // key, which gives the same result as omitting it.
                    0 -> location = decodeSerializableElement(descriptor, 0, Location2.serializer().nullable)
                    1 -> placemark = decodeSerializableElement(descriptor, 1, Placemark.serializer().nullable)
                    2 -> heading = decodeSerializableElement(descriptor, 2, Heading.serializer().nullable)
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            GeoData(location, placemark, heading)
        }
    }
    inline fun toMap(): LinkedHashMap<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            this@GeoData.location?.let { put("location", it.toMap()) }
            this@GeoData.placemark?.let { put("placemark", it.toMap()) }
            // Heading gets no toMap call here. Its map is built inline from trueHeading and
            // headingAccuracy, in that key order, so any other Heading property does not reach the
            // result.
            this@GeoData.heading?.let { put("heading", linkedMapOf<String, Any?>().apply {
            put("trueHeading", this@GeoData.heading.trueHeading)
            put("headingAccuracy", this@GeoData.heading.headingAccuracy)
            }) }
        }
    }

}
