/*
 * Converts the CaptureMetadata type, imported as CurrentVersion, to and from a plain map;
 * Capture.fromMap uses it for its currentVersion field. It follows Capture's companion:
 * deserialize and convert both end in fromMap, and serialize stores the record's toMap result in
 * the encoder's value.
 */
package ai.misato.schema

import app.schema.CaptureMetadata as CurrentVersion
import app.schema.FirebaseDecoder
import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CurrentVersionCompanion : KSerializer<CurrentVersion>, MapConverter {

    /**
     * id and thumbnail are required and throw SerializationException when missing or not strings,
     * while videoTrailer is null in either case. The three values go to the constructor by
     * position, in the order id, thumbnail, videoTrailer.
     */
    fun fromMap(
        map: Map<String, Any?>
    ): CurrentVersion {
        val id = map["id"] as? String
            ?: throw SerializationException("Missing required field 'id' in CurrentVersion")
        val thumbnail = map["thumbnail"] as? String
            ?: throw SerializationException("Missing required field 'thumbnail' in CurrentVersion")
        val videoTrailer = map["videoTrailer"] as? String
        return CurrentVersion(id, thumbnail, videoTrailer)
    }

    override fun convert(
        map: MutableMap<String, Any?>
    ): Any = fromMap(map)

    override fun deserialize(
        decoder: Decoder
    ): CurrentVersion {
        // Only FirebaseDecoder exposes the prebuilt map through value, so any other decoder is
        // rejected.
        if (decoder !is FirebaseDecoder) throw SerializationException("CurrentVersion only supports FirebaseDecoder")
        @Suppress("UNCHECKED_CAST")
        val map = decoder.value as? Map<String, Any?>
            ?: throw SerializationException("Expected map for CurrentVersion")
        return fromMap(map)
    }

    /**
     * A getter, so it returns CurrentVersion's own descriptor on each access instead of building
     * one here.
     */
    override val descriptor: SerialDescriptor
        get() = CurrentVersion.descriptor

    override fun serialize(
        encoder: Encoder,
        value: CurrentVersion
    ) {
        if (encoder !is FirebaseEncoder) throw SerializationException("CurrentVersion only supports FirebaseEncoder")
        encoder.value = value.toMap()
    }
}
