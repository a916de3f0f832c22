/*
 * Converts loosely typed maps into one of two folder variants and back. The companion reads the
 * map's "type" string to choose Root or Sub, each wrapping the matching RootFolderInfo or
 * SubFolderInfo, and each variant's toMap builds the map that gets written. Because the companion
 * is also the registered serializer, encoding always goes through toMap and decoding through
 * fromMap.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.MapConverter
import app.schema.RootFolderInfo
import app.schema.SubFolderInfo
import app.schema.UnionSerializer
import app.schema.UnknownFolderInfo
import app.schema.ValueEncoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FolderInfo.Companion::class)
abstract class FolderInfo {
    abstract fun toMap(): Map<String, Any?>

    companion object : UnionSerializer<FolderInfo>("ai.misato.schema.FolderInfo"), MapConverter {
        override fun convert(map: Map<String, Any?>): FolderInfo = fromMap(map as Map<String, Any?>)

        // Picks the subtype named by the map's "type" field; unknown types keep the raw map
        fun fromMap(map: Map<String, Any?>): FolderInfo {
            // If the key is missing or null, or holds a non-string such as 5, the as? cast gives
            // null, so decoding stops with SerializationException instead of picking a subtype.
            val type = map["type"] as? String ?: throw SerializationException("could not find type field")
            return when (type) {
                "root" -> Root(RootFolderInfo.fromMap(map))
                "sub" -> Sub(SubFolderInfo.fromMap(map))
                else -> UnknownFolderInfo(map)
            }
        }

        override fun decodeMap(decoder: Decoder, map: Map<String, Any?>): FolderInfo = fromMap(map)

        override fun serialize(encoder: Encoder, value: FolderInfo) {
            // Only a ValueEncoder can take a whole map as its value, so any other encoder is
            // rejected before toMap runs.
            if (encoder !is ValueEncoder) {
                throw SerializationException("FolderInfo only supports FirebaseEncoder")
            }
            encoder.value = value.toMap()
        }
    }

    @Serializable
    data class Root(
        val value: RootFolderInfo,
    ) : FolderInfo() {
        /**
         * Builds the map here from just id and the type's raw string, so no other field of
         * RootFolderInfo is written.
         */
        override fun toMap(): Map<String, Any?> = buildMap {
            put("id", value.id)
            put("type", value.type.rawValue)
        }
    }

    @Serializable
    data class Sub(
        val value: SubFolderInfo,
    ) : FolderInfo() {
        /**
         * Hands off to SubFolderInfo's own map form, unlike Root, which assembles its keys itself.
         */
        override fun toMap(): Map<String, Any?> = value.toMap()
    }
}
