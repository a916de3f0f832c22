/*
 * Parent entry for a subfolder: its display name and an optional breadcrumb path.
 */
package folder.details

data class ParentSub(val name: String, val breadcrumb: String?) : FolderLoadResult {
    override val displayName: String
        get() = name

    override fun toString(): String = "Sub(name=$name, breadcrumb=$breadcrumb)"
}
