/*
 * Pairs folder content with its shared library type as one serializable record.
 */
package ai.misato.schema

import shared.LibraryType
import kotlinx.serialization.Serializable

@Serializable
data class LibraryFolder(
    val type: LibraryType,
    val content: FolderContent
)
