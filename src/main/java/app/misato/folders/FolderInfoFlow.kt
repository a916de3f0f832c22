/*
 * Turns one folder upload into a cold flow: each collection starts the upload, waits for it, then
 * emits ItemsFetched or Failure.
 */
package app.misato.folders

import ai.misato.library.CaptureEditor
import ai.misato.schema.FolderInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun folderInfoFlow(editor: CaptureEditor, info: FolderInfo): Flow<ItemListState> {
    return flow {

        var error: Throwable? = null
        try {

            CaptureEditor.startUpload(editor, folderInfo = info).let { job ->
                job.invokeOnCompletion {
                    error = it
                }
                job.join()
            }

            error?.let {
                if (it is CancellationException) throw it
                // throwables that are not exceptions are wrapped so they reach the error branch
                throw ((it as? Exception) ?: RuntimeException(it))
            } ?: run {
                emit(ItemsFetched)
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(Failure(e))
        }
    }
}
