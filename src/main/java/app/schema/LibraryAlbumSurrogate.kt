/*
 * Pairs a LibraryItemType tag with Album content for one library entry. fromMap decodes it from a
 * map through FirebaseDecoder, and the descriptor declares both elements under the LibraryAlbum
 * serial name, which toString also prints.
 */
package app.schema

import ai.misato.schema.Album
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class LibraryAlbumSurrogate (
    val type: LibraryItemType,
    val content: Album,
) {

    override fun toString(): String = "LibraryAlbum(type=$type, content=$content)"

    companion object {

        fun fromMap(map: Map<String, Any?>): LibraryAlbumSurrogate = FirebaseDecoder(map).decodeSerializableValue(serializer())


        /**
         * Elements are declared in constructor order, type first and then content.
         */
        val descriptor = buildClassSerialDescriptor(
            serialName = "ai.misato.schema.LibraryAlbum",
            builderAction = {
                element(
                    "type",
                    LibraryItemType.serializer().descriptor
                )
                element(
                    "content",
                    Album.serializer().descriptor
                )
            }
        )
    }
}
