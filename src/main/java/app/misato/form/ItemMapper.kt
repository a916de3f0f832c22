/*
 * Maps a raw schema value to a UI item, with the branch chosen by the constructor's kind: captures
 * become capture editors, folders become folder items, albums become album view models and scenes
 * become capture items. Each branch reads its image spec or session from the owner, and a null
 * result means the value yields no item.
 */
package app.misato.form

import ai.misato.library.CaptureEditor
import ai.misato.schema.Album
import ai.misato.schema.Capture
import ai.misato.schema.Folder
import ai.misato.schema.Scene
import app.album.AlbumViewModel
import app.capture2.FolderItem
import app.folder.FolderNames
import app.misato.files.ImageSpec
import app.scene.CaptureItem
import app.schema.SpecialFolder
import app.schema.UserAccount

class ItemMapper(private val owner: UserContextImpl, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val capture = value as Capture
            // Looks up the stored image spec by the capture's id; the cast throws if the lookup
            // gives null or any other type.
            val spec = owner.storage.captures().get(capture.id) as ImageSpec
            CaptureEditor.createCaptureEditor(owner, capture, spec, owner.analytics)
        }

        1 -> {
            val capture = value as Capture
            val spec = owner.storage.captures().get(capture.id) as ImageSpec
            CaptureEditor.createCaptureEditor(owner, capture, spec, owner.analytics)
        }

        2 -> {
            val identifiable = value as IdentifiableFolder
            val folderType = identifiable.folder
            // Special folders produce null, so no item is built for them.
            if (folderType is SpecialFolder) {
                null
            } else {
                // With no active session, both the name and the path passed to FolderItem are
                // null.
                val session = owner.activeSessionFlow.value as UserAccount?
                val userName = session?.displayName
                val userPath = session?.username
                FolderItem(
                    FolderNames.folderId(folderType),
                    userName,
                    userPath,
                    FolderNames.displayName(folderType, userName, userPath),
                    folderType is Folder.Root,
                    folderType,
                    FolderItem.folderTitle(folderType)
                )
            }
        }

        3 -> {
            val album = value as Album
            val viewModel = AlbumViewModel(owner, album)
            // An album whose view model is not loaded maps to null instead of an item.
            if (viewModel.isLoaded) viewModel else null
        }

        else -> {
            val scene = value as Scene
            CaptureItem(
                owner, scene, owner.storage.scenes().get(scene.id) as ImageSpec
            )
        }
    }
}
