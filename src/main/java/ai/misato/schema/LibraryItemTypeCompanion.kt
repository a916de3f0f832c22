/*
 * Maps library item type strings to LibraryItemType values and back, serialized as a single
 * primitive string. Both deserialize and convert go through fromValue, and serialize writes the
 * value's rawValue.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.AlbumItem
import app.schema.CaptureItem
import app.schema.FolderItem
import app.schema.LibraryItemType
import app.schema.LibraryItemTypeOther
import app.schema.LibraryItemTypeScene
import app.schema.MapConverter
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object LibraryItemTypeCompanion : KSerializer<LibraryItemType>, MapConverter {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.LibraryItemType", PrimitiveKind.STRING)

    /**
     * The match is exact and case-sensitive: "Folder" gives FolderItem.INSTANCE, while "folder"
     * becomes LibraryItemTypeOther("folder") instead of an error.
     */
    fun fromValue(value: String): LibraryItemType =
		when (value) {
			"Album" -> AlbumItem.INSTANCE
			"Capture" -> CaptureItem.INSTANCE
			"Folder" -> FolderItem.INSTANCE
			"Scene" -> LibraryItemTypeScene.scene
			else -> LibraryItemTypeOther(value)
		}

    override fun convert(data: Map<String, Any?>): Any? = fromValue(data as String)
    override fun deserialize(decoder: Decoder): LibraryItemType = fromValue(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LibraryItemType) {
        encoder.encodeString(value.rawValue)
    }

    /**
     * Returns this object, so callers asking for serializer() get the same singleton.
     */
    fun serializer(): KSerializer<LibraryItemType> = this
}
