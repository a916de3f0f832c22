/*
 * Parent entry for a root folder, displayed by its workspace name.
 */
package folder.details

data class ParentRoot(val workspaceName: String) : FolderLoadResult {
    override val displayName: String
        get() = workspaceName

    override fun toString(): String = "Root(workspaceName=$workspaceName)"
}
