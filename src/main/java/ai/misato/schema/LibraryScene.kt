/*
 * Pairs a Scene with its shared library type as one serializable record.
 */
package ai.misato.schema

import shared.LibraryType
import kotlinx.serialization.Serializable

@Serializable
data class LibraryScene(
    val type: LibraryType,
    val content: Scene
)
