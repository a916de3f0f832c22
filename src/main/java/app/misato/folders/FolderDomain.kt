/*
 * Plain holder tying a folder's id and name to its schema info.
 */
package app.misato.folders

import ai.misato.schema.FolderInfo

internal data class FolderDomain(val id: String, val name: String, val folderInfo: FolderInfo)
