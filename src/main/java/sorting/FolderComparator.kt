/*
 * Compares folder list entries in the order selected by the comparator's kind.
 */
package sorting

import ai.misato.schema.Folder

/** The folder lists' orders, picked by [kind]: 9 subfolders by their names, ignoring case. */
class FolderComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // Both entries must be Folder.Sub, or the cast throws. For example, "beta" sorts before
        // "Gamma" because case is ignored.
        9 -> (a as Folder.Sub).value.name.compareTo((b as Folder.Sub).value.name, ignoreCase = true)
        else -> throw IllegalArgumentException("FolderComparator kind $kind")
    }
}
