/*
 * Holds one snapshot of the library screen: header state, visible items, sort choice, the RBAC
 * folders gate and folder navigation. Callers change it by `copy` inside `uiState.update`. Its two
 * derived properties are recomputed from the stored fields on every read.
 */
package library

import app.config.ConfigEvent
import ai.misato.schema.FolderInfo
import app.config.ConfigLoaded
import app.ui.items.FolderItem
import app.ui.items.SceneNode

data class LibraryUiState(
    val headerState: ConfigEvent,
    val libraryItems: List<SceneNode>,
    @JvmField val sortBy: EnumValuesSupplierOther,
    val rbacFoldersGate: ConfigEvent,
    @JvmField val currentFolderId: String?,
    val folderNavigationPath: List<String>
) {

    /**
     * True only when a folder is open and the gate has loaded, and then it equals the gate's
     * Boolean. For example, folder "a" with `ConfigLoaded(true)` gives true, with
     * `ConfigLoaded(false)` gives false, and with a loading gate gives false.
     */
    public final val isCurrentFolderLocked: Boolean
        get() {
            val currentFolderId = this.currentFolderId
            val rbacFoldersGate = this.rbacFoldersGate
            val locked = if (currentFolderId != null && rbacFoldersGate is ConfigLoaded<*>) {
                rbacFoldersGate.value as Boolean
            } else {
                false
            }
            return locked
        }

    /** The open folder's info, from its item in the list (null at the root or before its item loads). */
    val currentFolderInfo: FolderInfo?
        get() = libraryItems.filterIsInstance<FolderItem>().find { it.id == currentFolderId }?.folder
}
