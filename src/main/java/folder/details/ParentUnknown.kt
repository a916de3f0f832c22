/*
 * Parent entry known only by an identifier, which is also its display name.
 */
package folder.details

data class ParentUnknown(val identifier: String) : FolderLoadResult {
    override val displayName: String
        get() = identifier

    override fun toString(): String = "Unknown(identifier=$identifier)"
}
