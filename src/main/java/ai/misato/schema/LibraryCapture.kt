/*
 * Tags a Capture with an app.schema.LibraryItemType, imported under the alias LibraryType, as one
 * serializable record.
 */
package ai.misato.schema

import app.schema.LibraryItemType as LibraryType
import kotlinx.serialization.Serializable

@Serializable
data class LibraryCapture(
    val type: LibraryType,
    val content: Capture
)
