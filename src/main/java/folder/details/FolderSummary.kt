/*
 * Counts of folders, captures and scenes for one folder id, printed under the label Folder.
 */
package folder.details

data class FolderSummary(val folderId: String, val additionalFolderCount: Int, val captureCount: Int, val sceneCount: Int) {
    override fun toString(): String =
        "Folder(folderId=$folderId, additionalFolderCount=$additionalFolderCount, captureCount=$captureCount, sceneCount=$sceneCount)"
}
