package app.ui.items

import account.ProcessingQuota
import account.rememberReceipts
import actions.EditorActionsViewModel
import actionsview.EditorActionsView
import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import animation.DurationSpec
import billing.rememberQuota
import capture.hasMarker
import com.facebook.imagepipeline.nativecode.e
import com.facebook.imagepipeline.nativecode.q
import config.ProcessingLimits
import flows.collectState
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import limits.currentProcessingLimits
import model.FullDetail
import model.MediumDetail
import model.OptimizedDetail
import model.ProcessedMarker
import model.ProcessingDetail
import model.RawDetail
import nav.currentNavigationContext
import upload.UploadOptionsViewModel
import util.KeyedEffect
import util.isOnline
import util.rememberKeyed
import util.rememberNullableState
import util.rememberValueState

/** String resource shown for each processing detail level. */
val qualityLabels = mapOf(
    OptimizedDetail to R.string.Optimized,
    MediumDetail to R.string.Medium,
    FullDetail to R.string.Full,
    RawDetail to R.string.Raw,
)

val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")

@Composable
fun EditorScreen(
    editor: CaptureEditor,
    isDraft: Boolean,
    navigation: NavigationContext = currentNavigationContext(),
    context: Context = LocalContext.current
) {
    val uploadViewModel = viewModel<UploadOptionsViewModel>()
    val uploadState = collectState(uploadViewModel.state)
    // Keyed on the editor id so the options reload when another editor is shown, not on every
    // recomposition.
    LaunchedEffect(editor.id) { uploadViewModel.load(editor) }
    val limits = currentProcessingLimits()

    // The running upload task wins over the saved options; medium detail is the fallback.
    val uploadTask = editor.uploadTask
    val options = editor.metadata.processing.options
    val (detail, setDetail) = rememberValueState(
        uploadTask?.detail ?: options?.detail ?: MediumDetail
    )
    // Same precedence as the detail: the running task's flag, then the saved option, then false.
    val (isAdvanced, setAdvanced) = rememberValueState(
        if (uploadTask != null) uploadTask.isAdvanced else options?.isAdvanced ?: false
    )

    // The keyframe list is read once per composition lifetime; later changes go through this
    // state, which the keyed effect below watches.
    val keyframes = remember { mutableStateOf(q(editor.capture)) }
    val (message, setMessage) = rememberValueState("")
    KeyedEffect(keyframes.value) { updateKeyframeMessage(setMessage, context, keyframes) }

    val quota = rememberQuota()
    val receipts = rememberReceipts()
    val (sheet, setSheet) = rememberValueState<UploadSheet>(NoUploadSheet)
    val (promptShown, setPromptShown) = rememberValueState(false)
    // The initial tab is recomputed only when the editor status or draft flag changes.
    val selectedTab = rememberKeyed(editor.status, isDraft) { initialTab(editor, isDraft) }
    // Captured once, so status changes act on the navigation context from first composition rather
    // than a later one.
    val initialNavigation = remember { navigation }
    KeyedEffect(editor.status) {
        onStatusChanged(editor, setSheet, setPromptShown, isDraft, promptShown, initialNavigation)
    }
    val (error, setError) = rememberNullableState<UploadError>()

    e(
        enterSpec = DurationSpec(100),
        exitSpec = DurationSpec(100),
        content = {
            EditorUploadContent(
                selectedTab, isDraft, promptShown, navigation, editor, sheet, receipts, quota, keyframes,
                detail, setDetail, setAdvanced, isAdvanced, uploadState, setError, message, context, limits, error
            )
        }
    )
}

/** Reports the first reason processing cannot start through [setError]; true if it can. */
fun validateProcessing(
    context: Context,
    setError: (UploadError) -> Unit,
    limits: ProcessingLimits,
    quota: ProcessingQuota,
    keyframes: MutableState<out List<*>>
): Boolean {
    // Checks run in a fixed order and only the first failure is reported: offline, then too few
    // keyframes, then no quota left.
    if (!isOnline(context)) {
        setError(UploadError.DeviceOffline)
        return false
    }
    if (keyframes.value.size < limits.minKeyframes) {
        setError(UploadError.NotEnoughKeyframes)
        return false
    }
    // A remaining quota of zero or less blocks processing; one unit is enough to start.
    if (quota.remaining < 1) {
        setError(UploadError.QuotaExceeded)
        return false
    }
    return true
}

/** Starts an upload job for [editor] unless one is already running; true if a job was started. */
fun startProcessing(
    context: Context,
    editor: CaptureEditor,
    quota: ProcessingQuota,
    detail: ProcessingDetail,
    isAdvanced: Boolean,
    force: Boolean
): Boolean {
    val createReceipt = quota.createReceipt
    // One shared flow per editor id, created on first use, so later calls see the job a previous
    // call started.
    val job = UploadJobs.jobs.getOrPut(editor.id) { MutableStateFlow(null) }
    // A job already in the flow means processing is under way; the call falls through and reports
    // false.
    if (job.value == null) {
        val status = editor.status
        if (status is JobCaptureStatus) {
            val jobStatus = status.status
            // Uploading or processing statuses block a new job; other job statuses, such as a
            // finished or failed one, allow a restart.
            if (jobStatus is UploadingStatus || jobStatus is ProcessingStatus) {
                return false
            }
        } else if (status != IdleCaptureStatus) {
            return false
        }
        // A capture that already carries the processed marker is only reprocessed when force is
        // set.
        if (force || !hasMarker(editor.capture, ProcessedMarker)) {
            // The completion callback clears the flow, so the next call for this editor can start
            // a new job.
            job.value = UploadJob(context, editor, createReceipt, detail, isAdvanced) { job.value = null }
            return true
        }
    }
    return false
}

@Composable
fun Section(@StringRes title: Int, content: @Composable () -> Unit) {
    // Resolves the resource and defers to the string overload so both share one layout.
    Section(stringResource(title), content)
}

@Composable
fun Section(title: String, content: @Composable () -> Unit) {
    e(
        spacing = 4,
        content = {
            Text(title)
            content()
        }
    )
}

@Composable
fun EditorActions(editor: CaptureEditor) {
    val navigation = currentNavigationContext()
    val actionsViewModel = viewModel<EditorActionsViewModel>()
    val state = collectState(actionsViewModel.state)
    // Reloads whenever the editor instance changes; observation below is keyed on the view model
    // and starts once per instance.
    LaunchedEffect(editor) { actionsViewModel.load(editor) }
    LaunchedEffect(actionsViewModel) { actionsViewModel.observe(navigation) }
    EditorActionsView(
        state.value,
        { actionsViewModel.dismiss() },
        { actionsViewModel.select(it) },
        { actionsViewModel.confirm() },
        null
    )
}
