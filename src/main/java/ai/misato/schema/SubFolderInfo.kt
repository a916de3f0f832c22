/*
 * Serializable record of a subfolder's id and FolderType, with its namePath and idPath strings.
 */
package ai.misato.schema

import model.FolderType
import kotlinx.serialization.Serializable

@Serializable
data class SubFolderInfo(
    val id: String,
    val type: FolderType,
    val namePath: String,
    val idPath: String,
)
