/*
 * Wraps four library variants (album, capture, folder and scene) around their surrogate types and
 * converts them to and from plain string-keyed maps. Reading goes through parseItem, reached from
 * either convert or decodeMap, which picks the variant from the map's "type" entry. Writing goes
 * through serialize, which asks the item for its getFieldMap and hands that map to a ValueEncoder.
 * Each variant's map carries only a "type" string and a "content" map.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.LibraryAlbumSurrogate
import app.schema.LibraryCaptureSurrogate
import app.schema.LibraryFolder as LibraryFolderSurrogate
import app.schema.UnknownAccount as LibraryItemOther
import app.schema.LibraryScene as LibrarySceneSurrogate
import app.schema.MapConverter
import app.schema.UnionSerializer
import app.schema.ValueEncoder

/**
 * The companion object is the serializer for the whole hierarchy, so every subtype is written
 * through its serialize method.
 */
@Serializable(with = LibraryItem.Companion::class)
abstract class LibraryItem {
    // Map form handed to ValueEncoder when serializing
    abstract fun getFieldMap(): Map<String, Any?>

    @Serializable
    data class LibraryAlbum(val value: LibraryAlbumSurrogate) : LibraryItem() {
        // Writes the raw type string and the surrogate's content as a nested map. No other
        // surrogate fields are included, so fromMap on the result sees only these two keys.
        override fun getFieldMap(): Map<String, Any?> {
            val surrogate = this.value
            val map = mutableMapOf<String, Any?>()
            map.put("type", surrogate.type.rawValue)
            map.put("content", surrogate.content.toMap())
            return map
        }
    }

    @Serializable
    data class LibraryCapture(val value: LibraryCaptureSurrogate) : LibraryItem() {
        /**
         * Same shape as LibraryAlbum: a type string and a content map.
         */
        override fun getFieldMap(): Map<String, Any?> {
            val surrogate = this.value
            val map = mutableMapOf<String, Any?>()
            map.put("type", surrogate.type.rawValue)
            map.put("content", surrogate.content.toMap())
            return map
        }
    }

    @Serializable
    data class LibraryFolder(val value: LibraryFolderSurrogate) : LibraryItem() {
        override fun getFieldMap(): Map<String, Any?> {
            val surrogate = this.value
            val map = mutableMapOf<String, Any?>()
            map.put("type", surrogate.type.rawValue)
            map.put("content", surrogate.content.toMap())
            return map
        }
    }

    @Serializable
    data class LibraryScene(val value: LibrarySceneSurrogate) : LibraryItem() {
        override fun getFieldMap(): Map<String, Any?> {
            val surrogate = this.value
            val map = mutableMapOf<String, Any?>()
            map.put("type", surrogate.type.rawValue)
            map.put("content", surrogate.content.toMap())
            return map
        }
    }

    companion object : UnionSerializer<LibraryItem>("ai.misato.schema.LibraryItem"), MapConverter {
        @Suppress("UNCHECKED_CAST")
        override fun convert(data: Map<String, Any?>): Any? = parseItem(data as Map<String, Any?>)


        /**
         * The decoder is not consulted; the variant depends on the map alone.
         */
        override fun decodeMap(decoder: Decoder,
                                data: Map<String, Any?>): LibraryItem {
            return parseItem(data)
        }

        // The "type" field picks the variant; unknown types keep the raw map
        fun parseItem(map: Map<String, Any?>): LibraryItem {
            // A missing "type" key, or one holding a non-string such as a number, fails here with
            // SerializationException before any surrogate is built.
            val typeName = map["type"] as? String ?: throw SerializationException("could not find type field")
            // Matching is exact and case-sensitive, and the whole map goes to fromMap, not just
            // "content". For example, {"type": "Scene", ...} yields LibraryScene, while "scene"
            // falls to the else branch.
            return when (typeName) {
                "Album" -> LibraryAlbum(LibraryAlbumSurrogate.fromMap(map))
                "Capture" -> LibraryCapture(LibraryCaptureSurrogate.fromMap(map))
                "Folder" -> LibraryFolder(LibraryFolderSurrogate.fromMap(map))
                "Scene" -> LibraryScene(LibrarySceneSurrogate.fromMap(map))
                else -> LibraryItemOther(map)
            }
        }

        override fun serialize(encoder: Encoder, value: LibraryItem) {
            // Only a ValueEncoder can take the result, because the item is emitted as a map
            // assigned to encoder.value rather than through encoder calls. Any other encoder, such
            // as a JSON one, gets a SerializationException.
            if (encoder is ValueEncoder) {
                encoder.value = value.getFieldMap()
            } else {
                throw SerializationException("LibraryItem only supports FirebaseEncoder")
            }
        }
    }

}
