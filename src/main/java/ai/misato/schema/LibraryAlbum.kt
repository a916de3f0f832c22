package ai.misato.schema

import app.schema.LibraryItemType as LibraryType
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be present when decoding.
 */
@Serializable
/**
 * An album as it exists in a users library.
 * @property {T.LibraryType} type - The library type.
 * @property {Album} content - The actual album content.
 */
data class LibraryAlbum (
    val type: LibraryType,
    val content: Album
)
