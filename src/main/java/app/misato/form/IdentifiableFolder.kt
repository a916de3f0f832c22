/*
 * Exposes a Folder as Identifiable: root and sub folders give their inner id, a LocalFolder gives
 * an empty id, and anything else throws.
 */
package app.misato.form

import ai.misato.schema.Folder
import models.Identifiable
import models.LocalFolder

data class IdentifiableFolder(val folder: Folder) : Identifiable {
    override val id: String
        get() = when (folder) {
            is Folder.Root -> folder.root.id
            is Folder.Sub -> folder.sub.id
            is LocalFolder -> ""
            else -> throw NoWhenBranchMatchedException()
        }
}
