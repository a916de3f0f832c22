/*
 * Wraps a capture editor as an upload source, taking the account id and folder from the editor's
 * capture and excluding no folders.
 */
package app.upload.folder

import ai.misato.library.CaptureEditor
import ai.misato.schema.FolderInfo

data class CaptureUpload(val editor: CaptureEditor) : UploadSource {
    override val accountId: String = editor.capture.account.id
    override val folderInfo: FolderInfo? = editor.capture.folder
    override val excludeFolderIds: Set<String> = emptySet()

    override fun toString(): String = "CaptureUpload(editor=Editor(captureEditor=$editor))"
}
