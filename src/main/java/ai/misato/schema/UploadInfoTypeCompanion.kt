/*
 * Maps upload-type strings, with the type imported as UploadInfoType, to objects and back for
 * kotlinx.serialization, keeping the encoded form a plain string. deserialize sends the decoded
 * text through fromValue, and serialize writes the value property.
 */
package ai.misato.schema

import app.schema.MapConverter
import app.schema.MultiPartUploadType
import app.schema.SimpleUploadType
import app.schema.UploadType as UploadInfoType
import app.schema.UploadInfoTypeOther
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `UploadInfoType$Companion` : KSerializer<UploadInfoType>, MapConverter {
    /**
     * Only "multiPart" and "simple" resolve to shared instances; matching is case-sensitive, so
     * "multipart" yields a new UploadInfoTypeOther("multipart") instead of failing.
     */
    public fun fromValue(value: String): UploadInfoType = when (value) {
        "multiPart" -> MultiPartUploadType.multiPart
        "simple" -> SimpleUploadType.simple
        else -> UploadInfoTypeOther(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): UploadInfoType = fromValue(decoder.decodeString())

    /**
     * Declares the wire form as a single string primitive, matching what serialize writes.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.UploadInfoType", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        `value`: UploadInfoType,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [UploadInfoType].
     */
    public fun serializer(): KSerializer<UploadInfoType> = UploadInfoType.Companion
}
