/*
 * A callable use case that takes folderInfoFlow's stream for an editor and a folder and moves its
 * upstream work onto the injected dispatcher. Collectors still receive the ItemListState values in
 * their own context.
 */
package upload

import ai.misato.library.CaptureEditor
import ai.misato.schema.FolderInfo
import app.misato.folders.ItemListState
import app.misato.folders.folderInfoFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Puts a capture in a folder: its upload with the folder's info (folderInfoFlow), run on [dispatcher]. */
class UploadUseCase(private val dispatcher: CoroutineDispatcher) {
    operator fun invoke(editor: CaptureEditor, folder: FolderInfo): Flow<ItemListState> =
        folderInfoFlow(editor, folder).flowOn(dispatcher)
}
