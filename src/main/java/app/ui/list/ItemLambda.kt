package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.capture.actions.draw
import app.upload.folder.FolderRowUi
import app.util2.AppHelpers

/**
 * The folder list's item at an index (BridgeLambda kind 13): its row, tinted when its id is
 * [selectedFolderId], [onClick] on a tap.
 */
class ItemLambda(val selectedFolderId: String?, val items: List<*>, val onClick: Function1<*, *>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val folder = items[index] as FolderRowUi
        @Suppress("UNCHECKED_CAST")
        composer.draw { AppHelpers.drawFolderItem(folder, folder.id == selectedFolderId, onClick as (FolderRowUi) -> Unit) }
    }
}
