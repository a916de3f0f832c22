/*
 * Represents a geographic point with required latitude and longitude and four optional Doubles:
 * altitude, the two accuracies and a timestamp. The companion serializer writes elements 0 to 5
 * and skips any null optional one. It reads elements back in whatever order the decoder reports,
 * so a round trip restores null for each skipped field. toMap mirrors that output as a plain map
 * with the same keys and the same omissions. No value is range-checked, so any Double, including
 * NaN, is accepted for latitude or longitude.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = Location.Companion::class)
public class Location(
    public val latitude: Double,
    public val longitude: Double,
    public val altitude: Double?,
    public val horizontalAccuracy: Double?,
    public val verticalAccuracy: Double?,
    public val timestamp: Double?
) {
    public companion object : KSerializer<Location> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Location") {
                element("latitude", Double.serializer().descriptor)
                element("longitude", Double.serializer().descriptor)
                // Elements 2 to 5 are marked optional, so an input carrying only latitude and
                // longitude still decodes and the four optional fields stay null.
                element("altitude", Double.serializer().descriptor, isOptional = true)
                element("horizontalAccuracy", Double.serializer().descriptor, isOptional = true)
                element("verticalAccuracy", Double.serializer().descriptor, isOptional = true)
                element("timestamp", Double.serializer().descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: Location) {
            encoder.encodeStructure(descriptor) {
                encodeDoubleElement(descriptor, 0, value.latitude)
                encodeDoubleElement(descriptor, 1, value.longitude)
                // Each optional value is written only when non-null, so an absent altitude
                // produces no key at all rather than an explicit null.
                value.altitude?.let { encodeDoubleElement(descriptor, 2, it) }
                value.horizontalAccuracy?.let { encodeDoubleElement(descriptor, 3, it) }
                value.verticalAccuracy?.let { encodeDoubleElement(descriptor, 4, it) }
                value.timestamp?.let { encodeDoubleElement(descriptor, 5, it) }
            }
        }

        override fun deserialize(decoder: Decoder): Location =
            decoder.decodeStructure(descriptor) {
                var latitude: Double? = null
                var longitude: Double? = null
                var altitude: Double? = null
                var horizontalAccuracy: Double? = null
                var verticalAccuracy: Double? = null
                var timestamp: Double? = null
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // Decoding stops only at DECODE_DONE; an index outside 0 to 5 throws, and
                        // a repeated index keeps the last value read.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> latitude = decodeDoubleElement(descriptor, 0)
                        1 -> longitude = decodeDoubleElement(descriptor, 1)
                        2 -> altitude = decodeDoubleElement(descriptor, 2)
                        3 -> horizontalAccuracy = decodeDoubleElement(descriptor, 3)
                        4 -> verticalAccuracy = decodeDoubleElement(descriptor, 4)
                        5 -> timestamp = decodeDoubleElement(descriptor, 5)
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                // Only latitude and longitude are checked here, and a missing one throws a
                // SerializationException naming that field.
                Location(
                    latitude ?: throw SerializationException("Missing field 'latitude'"),
                    longitude ?: throw SerializationException("Missing field 'longitude'"),
                    altitude,
                    horizontalAccuracy,
                    verticalAccuracy,
                    timestamp
                )
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location) return false

        // The two required coordinates use compareTo, so NaN matches NaN and 0.0 differs from
        // -0.0, consistent with their hash codes; the nullable fields use != instead.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (altitude != other.altitude) return false
        if (horizontalAccuracy != other.horizontalAccuracy) return false
        if (verticalAccuracy != other.verticalAccuracy) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds all six fields in constructor order with factor 31, and a null optional
        // field contributes 0.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (altitude?.hashCode() ?: 0)
        result = 31 * result + (horizontalAccuracy?.hashCode() ?: 0)
        result = 31 * result + (verticalAccuracy?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Location(latitude=$latitude, longitude=$longitude, altitude=$altitude, horizontalAccuracy=$horizontalAccuracy, verticalAccuracy=$verticalAccuracy, timestamp=$timestamp)"
    }

    public fun toMap(): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["latitude"] = this.latitude
        result["longitude"] = this.longitude
        // Optional keys are added only for non-null values, so latitude 1.5 and longitude 2.0 with
        // nothing else give a map with exactly those two entries.
        this.altitude?.let { result["altitude"] = it }
        this.horizontalAccuracy?.let { result["horizontalAccuracy"] = it }
        this.verticalAccuracy?.let { result["verticalAccuracy"] = it }
        this.timestamp?.let { result["timestamp"] = it }
        return result
    }
}
