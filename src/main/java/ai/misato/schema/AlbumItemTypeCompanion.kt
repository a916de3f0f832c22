/*
 * Maps album item type strings to AlbumItemType values and serves as their serializer, encoding
 * each value as a single string.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.AlbumItemType
import app.schema.AlbumItemTypeOther
import app.schema.CaptureSource
import app.schema.MapConverter
import app.schema.SceneSource

object AlbumItemTypeCompanion : KSerializer<AlbumItemType>, MapConverter {
    /**
     * Unknown strings are kept rather than rejected: "video" becomes AlbumItemTypeOther("video").
     */
    fun fromValue(value: String): AlbumItemType {
        return when (value) {
            "capture" -> CaptureSource.INSTANCE
            "scene" -> SceneSource.INSTANCE
            else -> AlbumItemTypeOther(value)
        }
    }

    override fun convert(data: Map<String, Any?>): AlbumItemType {
        return AlbumItemTypeCompanion.fromValue(data as String)
    }

    /**
     * A STRING descriptor matches serialize and deserialize, which read and write one string
     * value.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.AlbumItemType", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: AlbumItemType) =
        encoder.encodeString(value.rawValue)
    override fun deserialize(decoder: Decoder): AlbumItemType =
        AlbumItemTypeCompanion.fromValue(decoder.decodeString())
}
