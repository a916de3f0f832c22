/*
 * Starts a photo capture's upload as soon as it is constructed. The init block creates a temp zip
 * file named after the capture and launches an UploadSessionCoroutine in a new scope on the
 * Default dispatcher. The task itself is the state shared with that coroutine, exposing the
 * detail, masking flag, start time and progress flow the coroutine reads and writes.
 */
package app.ui.items

import ai.misato.library.CaptureEditor
import ai.misato.library.PhotoSessionUploadTask
import android.content.Context
import app.schema.ProcessingOptionsDetail
import app.location.AppHelpers
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UploadTask(
    context: Context,
    editor: CaptureEditor,
    createReceipt: suspend () -> Unit,
    private val detail: ProcessingOptionsDetail,
    private val objectMasking: Boolean,
    finish: suspend () -> Unit,
) : PhotoSessionUploadTask {

    private val startTime: Long = AppHelpers.currentTimeMillis()
    /**
     * Starts as a zero-progress value; the session coroutine ends by setting it to a failure value
     * or to null.
     */
    private val progress = MutableStateFlow<Any?>(ProgressUpdate2(0.0f))

    // PhotoSessionUploadTask is a Java interface: its getters are overridden as functions.
    override fun getDetail() = detail
    override fun getObjectMasking() = objectMasking
    override fun getStartTime() = startTime
    override fun getProgress() = progress

    init {
        val scope = CoroutineScope(Dispatchers.Default)
        val file = Files.createTempFile(
            "${'$'}" + editor.captureId + ".session",
            ".zip"
        ).toFile()
        scope.launch {
            UploadSessionCoroutine(
                editor,
                context,
                this@UploadTask,
                file,
                createReceipt,
                finish
            ).run()
        }
    }
}
