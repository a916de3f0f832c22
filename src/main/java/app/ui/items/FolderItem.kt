/*
 * Wraps a FolderInfo as a SceneNode whose id is the map entry "id", so a missing or non-String id
 * throws during construction.
 */
package app.ui.items

import ai.misato.schema.FolderInfo

class FolderItem(val folder: FolderInfo): SceneNode(folder.toMap()["id"] as String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderItem) return false

        if (folder != other.folder) return false

        return true
    }

    override fun hashCode(): Int {
        return folder.hashCode()
    }

    override fun toString(): String {
        return "Folder(content=$folder)"
    }

}
