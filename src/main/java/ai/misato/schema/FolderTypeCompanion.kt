/*
 * Maps a folder type's wire string to a FolderType and back. It serves both as a kotlinx
 * serializer that reads and writes a bare string and as a MapConverter. Unrecognised strings are
 * kept rather than rejected.
 */
package ai.misato.schema

import app.schema.FolderType
import app.schema.FolderTypeOther
import app.schema.MapConverter
import app.schema.RootNode
import app.schema.SubNode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class FolderTypeCompanion : KSerializer<FolderType>, MapConverter {
    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    /**
     * Matching is exact and case-sensitive: "sub" gives SubNode.INSTANCE, while "Sub" or "archive"
     * become a FolderTypeOther holding that text.
     */
    fun fromValue(value: String): FolderType = when (value) {
        "root" -> RootNode.INSTANCE
        "sub" -> SubNode.INSTANCE
        else -> FolderTypeOther(value)
    }
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.FolderType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): FolderType = fromValue(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: FolderType) { encoder.encodeString(value.rawValue) }
}
