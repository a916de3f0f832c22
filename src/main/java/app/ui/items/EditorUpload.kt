package app.ui.items

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.capture.ui.PhotoSessionLimits
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail
import java.io.File
import library.PhotoDraftUiState

/** Why processing can't start, in the order the editor checks. */
enum class ErrorType(@StringRes val message: Int) {
    DeviceOffline(R.string.WebConnectionRequiredToUploadCaptures),
    NotEnoughKeyframes(R.string.ImagesRequiredForProcessing),
    QuotaExceeded(R.string.PhotoCaptureQuotaExceeded),
}

/** True when the device has a network that reaches the internet. */
fun isOnline(context: Context): Boolean {
    val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** How many keyframes a photo capture needs to be processed, and how many it may hold. */
@Composable
fun currentProcessingLimits(): PhotoSessionLimits = remember { PhotoSessionLimits(MIN_KEYFRAMES, MAX_KEYFRAMES) }

const val MIN_KEYFRAMES = 20
const val MAX_KEYFRAMES = 200

/** "<n> Images": the editor's line under the keyframes. */
fun updateKeyframeMessage(setMessage: (String) -> Unit, context: Context, keyframes: State<List<*>>) {
    setMessage("${keyframes.value.size} ${context.getString(R.string.Images)}")
}

/** The editor opens on the processing options for a draft, or a capture that is still a photo draft. */
fun initialTab(editor: CaptureEditor, isDraft: Boolean): Boolean = isDraft || editor.getUploadState() is PhotoDraft

/**
 * The editor's body: the processing options (detail, object masking), then the upload panel picked
 * by [sheet]: the process button (ready), the upload's progress (uploading), or a failure with retry.
 */
@Composable
fun EditorUploadContent(
    showOptions: Boolean,
    isDraft: Boolean,
    promptShown: Boolean,
    navigation: NavigationContext,
    editor: CaptureEditor,
    sheet: UploadState,
    quota: QuotaTuple,
    keyframes: MutableState<List<File>>,
    detail: ProcessingOptionsDetail,
    setDetail: (ProcessingOptionsDetail) -> Unit,
    setAdvanced: (Boolean) -> Unit,
    isAdvanced: Boolean,
    uploadState: State<PhotoDraftUiState>,
    setError: (ErrorType?) -> Unit,
    message: String,
    context: Context,
    limits: PhotoSessionLimits,
    error: ErrorType?,
) {
    var confirmReprocess by remember { mutableStateOf(false) }
    val onError: (Any?) -> Unit = { setError(it as ErrorType?) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(editor.titleState.value)
        Text(message)
        if (uploadState.value.shouldDisplayUploadFolderSelector) Text(uploadState.value.uploadFolderName)
        if (showOptions) {
            Section(R.string.PhotosPerCapture) {
                for ((option, label) in qualityLabels) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = option == detail, onClick = { setDetail(option) })
                        Text(stringResource(label))
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Switch(checked = isAdvanced, onCheckedChange = setAdvanced)
                    Text(stringResource(R.string.ObjectMasking))
                }
            }
            Text("${quota.availableQuota} " + stringResource(R.string.photoCapturesLeft))
        }
        error?.let { Text(stringResource(it.message)) }
        when {
            sheet is ProgressUpdate -> UploadProgressRow(sheet.progress.collectAsState().value)
            sheet == ProcessingState2.PROCESSING -> Text(stringResource(R.string.Processing))
            sheet == FailedState2.FAILED -> Text(stringResource(R.string.ProcessingFailedTryAgain))
        }
        if (sheet == ReadyState.READY || sheet == FailedState2.FAILED) {
            // Kind 0 starts the first processing; kind 1 forces a new job, so a capture that was
            // processed before is only processed again once the user confirms.
            val process = SaveAction(context, onError, limits, quota, keyframes, editor, detail, isAdvanced, 0)
            val reprocess = SaveAction(context, onError, limits, quota, keyframes, editor, detail, isAdvanced, 1)
            val processed = editor.getUploadState() !is PhotoDraft
            Button(onClick = { if (processed) confirmReprocess = true else process.invoke() }) {
                Text(stringResource(if (processed) R.string.Reprocess else R.string.Process))
            }
            if (confirmReprocess) {
                AlertDialog(
                    onDismissRequest = { confirmReprocess = false },
                    title = { Text(stringResource(R.string.AreYouSure)) },
                    confirmButton = { TextButton({ confirmReprocess = false; reprocess.invoke() }) { Text(stringResource(R.string.Yes)) } },
                    dismissButton = { TextButton({ confirmReprocess = false }) { Text(stringResource(R.string.Cancel)) } },
                )
            }
        }
    }
}

/** The running upload: preparing (zipping), uploading, or its failure. */
@Composable
private fun UploadProgressRow(value: Any?) {
    val label = when (value) {
        is ProgressUpdate2 -> R.string.Preparing
        is ProcessingUpdate -> R.string.Uploading
        is UploadFailed -> R.string.UploadFailedTryAgain
        is ProcessingFailed -> R.string.ProcessingFailedTryAgain
        else -> R.string.Processing
    }
    Text(stringResource(label))
    // Before the size is known (a total of 0) the fraction isn't a number: the bar runs indeterminate.
    if (value is Dimension && value.size.isFinite()) LinearProgressIndicator(progress = { value.size }, modifier = Modifier.fillMaxWidth())
    else if (value is Dimension) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    Text(stringResource(R.string.PleaseKeepThisScreenOpen))
}
