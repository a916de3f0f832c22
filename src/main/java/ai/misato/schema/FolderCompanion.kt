/*
 * Serializes the Folder union through a map form. decodeMap and convert both route to fromMap,
 * which chooses the variant, and serialize stores the folder's toMap result on the encoder.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.MapConverter
import app.schema.RootFolder as RootFolderCompanion
import app.schema.SubFolder as SubFolderCompanion
import app.schema.UnionSerializer
import app.schema.UnknownFolder as UnrecognizedFolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class FolderCompanion(of: String) : UnionSerializer<Folder>(of), MapConverter {
    public override fun convert(`value`: Map<String, Any?>): Folder =
    fromMap(value)

    public override fun decodeMap(decoder: Decoder, map: Map<String, Any?>): Folder =
    fromMap(map)

    /**
     * Any encoder other than FirebaseEncoder throws SerializationException before value is
     * assigned; the check also smart-casts encoder so that its value can be set.
     */
    public override fun serialize(encoder: Encoder, `value`: Folder) {
        encoder is FirebaseEncoder || throw SerializationException("Folder only supports FirebaseEncoder")
        encoder.value = value.toMap()
    }

    public fun serializer(): KSerializer<Folder> = this

    companion object {
        /** Picks the folder variant from the map's "type" field. */
        @JvmStatic
        public fun fromMap(map: Map<String, Any?>): Folder {
            // A missing "type" key or a non-string value throws. "root" and "sub" pick the two
            // Folder variants, and any other string, such as "shared", yields an
            // UnrecognizedFolder built over the whole map.
            val discriminator =
            (map["type"] as? kotlin.String) ?: throw SerializationException("could not find type field")
            return when (discriminator) {
                "root" -> Folder.Root(RootFolderCompanion.fromMap(map))
                "sub" -> Folder.Sub(SubFolderCompanion.fromMap(map))
                else -> UnrecognizedFolder(map)
            }
        }
    }
}
