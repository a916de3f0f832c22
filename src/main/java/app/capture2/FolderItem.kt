/*
 * FolderItem holds a folder whose id, name and path never change, while its display name,
 * selection, info and subtitle sit in Compose state that the UI can observe and update. Equality
 * and hashing read the current state values. Two items match only when id, display name, selection
 * and current info agree, and name, path and subtitle are ignored. The companion derives a short
 * title from a Folder.
 */
package app.capture2

import ai.misato.schema.Folder
import ai.misato.schema.FolderInfo
import androidx.compose.runtime.mutableStateOf
import app.schema.Identifiable
import app.schema.OtherFolder
import app.schema.RootFolderInfo
import app.text.StringUtils
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow

class FolderItem(
    val folderId: String,
    val name: String,
    val path: String,
    displayName: String,
    selected: Boolean,
    info: Folder,
    subtitle: String,
) : Identifiable {
    /**
     * Identity for list keys is the folder id alone, unlike equals below.
     */
    override val id: String get() = folderId
    val displayName = mutableStateOf(displayName)
    val selected = mutableStateOf(selected)
    private val internalInfo = MutableStateFlow(info)
    /**
     * The same MutableStateFlow object is exposed, so collectors hold a writable flow rather than
     * a read-only view.
     */
    val infoFlow = internalInfo
    val info = mutableStateOf(info)
    private val internalSubtitle = MutableStateFlow(subtitle)
    val subtitle = mutableStateOf(subtitle)

    val isSelected: Boolean get() = selected.value
    val currentInfo: Folder get() = info.value

    /**
     * Because mutable state feeds equals and hashCode, toggling selection or renaming changes the
     * hash; an item stored as a hash key must not change while stored.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is FolderItem &&
                folderId == other.folderId &&
                displayName.value == other.displayName.value &&
                isSelected == other.isSelected &&
                currentInfo == other.currentInfo
        )

    override fun hashCode(): Int =
        Objects.hash(folderId, displayName.value, isSelected, currentInfo)

    /**
     * A root folder is wrapped as FolderInfo.Root, which falls to the empty-string branch. For a
     * sub-folder, the descriptor's path is passed as both arguments to StringUtils.lastSegment.
     * Any other Folder type throws NoWhenBranchMatchedException.
     */
    companion object {
        // Only sub-folders get a title; root and other folders yield an empty string.
        fun folderTitle(folder: Folder): String =
            when (val info = when (folder) {
                is Folder.Root -> FolderInfo.Root(RootFolderInfo(folder.value.id, folder.value.name))
                is Folder.Sub -> folder.value.descriptor
                is OtherFolder -> null
                else -> throw NoWhenBranchMatchedException()
            }) {
                is FolderInfo.Sub -> StringUtils.lastSegment(info.value.path, info.value.path)
                else -> ""
            }
    }
}
