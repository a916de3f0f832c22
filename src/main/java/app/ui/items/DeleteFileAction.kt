/*
 * Deletes a file from disk, then reports the list without it. When needed, it first reports a
 * smaller count.
 */
package app.ui.items

import java.io.File

class DeleteFileAction(
    private val limit: Int,
    private val file: File,
    private val content: List<File>,
    private val onCountChange: (Int) -> Unit,
    private val onContentChange: (List<File>) -> Unit
) : () -> Unit {

    override fun invoke() {
        file.delete()
        val updatedContent = mutableListOf<File>()
        content.forEach {
            if (it != file) {
                updatedContent.add(it)
            }
        }
        // With limit 2 and 3 files, 2 files remain, so 2 >= 2 holds and 1 is reported. A limit of
        // 0 never reports.
        if (limit > 0 && limit >= updatedContent.size) {
            onCountChange.invoke(updatedContent.size - 1)
        }
        onContentChange.invoke(updatedContent)
    }
}
