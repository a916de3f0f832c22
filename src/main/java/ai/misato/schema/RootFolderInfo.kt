/*
 * Serializable pair of a folder's id and type.
 */
package ai.misato.schema

import common.FolderType
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding requires both.
 */
@Serializable
data class RootFolderInfo(
    val id: String,
    val type: FolderType,
)
