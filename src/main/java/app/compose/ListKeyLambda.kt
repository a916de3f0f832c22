/*
 * Returns the folder id at the given index, so each row keeps the same key when rows move within
 * the list.
 */
package app.compose

import app.upload.folder.FolderRowUi

/** The key of the folder list's item at an index (kind 13, for BridgeLambda kind 13): the folder's id. */
class ListKeyLambda(val items: List<*>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = (items[index] as FolderRowUi).id
}
