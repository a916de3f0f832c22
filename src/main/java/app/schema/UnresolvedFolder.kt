/*
 * Stands for an unloaded folder, and its map form is always empty.
 */
package app.schema

import ai.misato.schema.Folder

/** A folder reference whose folder is not (or not yet) loaded: it has no fields and no owner. */
object UnresolvedFolder : Folder() {
    override fun toMap(): Map<*, *> = emptyMap<String, Any?>()
}
