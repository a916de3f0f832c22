package ai.misato.schema

import app.schema.MapConverter
import app.schema.MultiPartUploadType
import app.schema.SimpleUploadType
import schema.UploadInfoType
import app.schema.UploadInfoTypeOther
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for UploadInfoType as one string. Values other than "multiPart" and "simple" decode
 * to UploadInfoTypeOther holding the raw text.
 */
public object `UploadInfoType$Companion` : KSerializer<UploadInfoType>, MapConverter {
    /**
     * Case-sensitive matching; "multipart" in lowercase does not select MultiPartUploadType.
     */
    public fun fromValue(value: String): UploadInfoType = when (value) {
        "multiPart" -> MultiPartUploadType
        "simple" -> SimpleUploadType
        else -> UploadInfoTypeOther(value)
    }

    /**
     * Casts to String, so any other input type throws ClassCastException.
     */
    override fun convert(map: Map<*, *>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): UploadInfoType = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.UploadInfoType")

    override fun serialize(
        encoder: Encoder,
        `value`: UploadInfoType,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [UploadInfoType].
     */
    public fun serializer(): KSerializer<UploadInfoType> = UploadInfoType.Companion
}
