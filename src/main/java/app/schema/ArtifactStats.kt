/*
 * Holds a size, a timestamp, a checksum string and an optional region, with a hand-written
 * serializer and a map view. The descriptor fixes element indices 0 to 3 in declaration order, and
 * serialize and the when branches in deserialize must use the same numbers. Reordering elements in
 * one place but not the others would put values in the wrong fields. Size, timestamp and md5 are
 * required and region may be absent. toMap uses the same key names as the serialized form.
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

@Serializable(with = ArtifactStats.Companion::class)
public class ArtifactStats(
    public val size: Int,
    public val timestamp: Double,
    public val md5: String,
    public val region: ArtifactRegion?
) {
    public companion object : KSerializer<ArtifactStats> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.ArtifactStats") {
                element("size", Int.serializer().descriptor)
                element("timestamp", Double.serializer().descriptor)
                element("md5", String.serializer().descriptor)
                // isOptional lets decoding succeed when region is absent, and serialize relies on
                // this by writing nothing for a null region.
                element("region", ArtifactRegion.serializer().descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: ArtifactStats) {
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.size)
                encodeDoubleElement(descriptor, 1, value.timestamp)
                encodeStringElement(descriptor, 2, value.md5)
                value.region?.let { encodeSerializableElement(descriptor, 3, ArtifactRegion.serializer(), it) }
            }
        }

        override fun deserialize(decoder: Decoder): ArtifactStats =
            decoder.decodeStructure(descriptor) {
                var size: Int? = null
                var timestamp: Double? = null
                var md5: String? = null
                // Stays null unless index 3 is seen, which is how an absent region becomes null
                // rather than an error. If an index repeats, the later value overwrites the
                // earlier one.
                var region: ArtifactRegion? = null
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> size = decodeIntElement(descriptor, 0)
                        1 -> timestamp = decodeDoubleElement(descriptor, 1)
                        2 -> md5 = decodeStringElement(descriptor, 2)
                        3 -> region = decodeSerializableElement(descriptor, 3, ArtifactRegion.serializer())
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                ArtifactStats(
                    size ?: throw SerializationException("Missing field 'size'"),
                    timestamp ?: throw SerializationException("Missing field 'timestamp'"),
                    md5 ?: throw SerializationException("Missing field 'md5'"),
                    region
                )
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtifactStats) return false

        if (size != other.size) return false
        // compareTo rather than == treats two NaN timestamps as equal and 0.0 and -0.0 as
        // different, which matches the Double.hashCode used below.
        if (timestamp.compareTo(other.timestamp) != 0) return false
        if (md5 != other.md5) return false
        if (region != other.region) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from size and folds in each field as 31 * result + hash, with a null region
        // adding 0; the Int arithmetic wraps on overflow.
        var result = size
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + md5.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArtifactStats(size=$size, timestamp=$timestamp, md5=$md5, region=$region)"
    }

    public fun toMap(): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["size"] = this.size
        result["timestamp"] = this.timestamp
        result["md5"] = this.md5
        // The map gets region's value property rather than the region object itself, and the key
        // is left out entirely when region is null.
        this.region?.let { result["region"] = it.value }
        return result
    }
}
