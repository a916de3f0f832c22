/*
 * Builds the capture editor's processing screen and the checks and job start behind it.
 * EditorScreen collects the upload view model's state, seeds the detail level and masking flag
 * from the running upload task or the saved job, tracks keyframes and a status message, and hands
 * all of it to EditorUploadContent. validateProcessing reports the first blocking condition.
 * startProcessing then registers a job in the shared CaptureStateRegistry, keyed by editor id, and
 * the job clears itself when it finishes. Section gives a title-over-content layout, and
 * EditorActions wires a folder selector view model to its view.
 */
package app.ui.items

import app.paywall.QuotaTuple as ProcessingQuota
import app.paywall.rememberQuota
import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.capture.actions.ActionLambda2
import app.capture.ui.PhotoSessionLimits as ProcessingLimits
import app.capturestate.CaptureStateRegistry
import app.misato.files.hasArtifact
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import app.navigation.currentNavigationContext
import app.schema.FullQuality
import app.schema.MediumQuality2
import app.schema.ProcessingOptionsDetail as ProcessingDetail
import app.schema.RawQuality
import app.schema.ReducedProcessingOptionsDetail
import app.schema.Reprocessed
import app.upload.folder.CaptureUpload
import app.upload.folder.Close
import app.upload.folder.InitSource
import app.upload.folder.SelectFolder
import app.upload.folder.UploadFolderSelectorViewModel as EditorActionsViewModel
import app.util2.AppHelpers.Companion.drawFolderSelector as EditorActionsView
import library.CaptureEditorViewModel as UploadOptionsViewModel

/** String resource shown for each processing detail level. */
val qualityLabels = mapOf(
    ReducedProcessingOptionsDetail.REDUCED to R.string.Optimized,
    MediumQuality2.INSTANCE to R.string.Medium,
    FullQuality.INSTANCE to R.string.Full,
    RawQuality.INSTANCE to R.string.Raw,
)

/**
 * Formats a date as abbreviated month and day of month, with no year and no leading zero on the
 * day.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")

@Composable
fun EditorScreen(
    editor: CaptureEditor,
    isDraft: Boolean,
    navigation: NavigationContext = currentNavigationContext(),
    context: Context = LocalContext.current
) {
    // The view model is scoped to the current ViewModelStoreOwner, so it outlives recomposition;
    // load runs again only when the editor id changes.
    val uploadViewModel = viewModel<UploadOptionsViewModel>()
    val uploadState = uploadViewModel.state.collectAsState()
    LaunchedEffect(editor.id) { uploadViewModel.load(editor) }
    val limits = currentProcessingLimits()

    // The running upload task wins over the saved options; medium detail is the fallback.
    val uploadTask = editor.uploadTask
    val options = editor.currentCapture().session.job
    // The remember has no keys, so these values are computed once per composition; later changes
    // to the upload task or the saved job do not reset the user's choice. With no task and a job
    // whose detail is null, the result is MediumQuality2.
    val (detail, setDetail) = remember {
        mutableStateOf(uploadTask?.detail ?: options?.detail ?: MediumQuality2.INSTANCE)
    }
    val (isAdvanced, setAdvanced) = remember {
        // When a task exists, its masking flag is used even if the saved job differs; otherwise a
        // missing job or flag gives false.
        mutableStateOf(if (uploadTask != null) uploadTask.objectMasking else options?.objectMasking ?: false)
    }

    // The keyframe list is read once; the message effect below reruns only when a new list is
    // assigned to this state.
    val keyframes = remember { mutableStateOf(editor.folder.keyframes()) }
    val (message, setMessage) = remember { mutableStateOf("") }
    LaunchedEffect(keyframes.value) { updateKeyframeMessage(setMessage, context, keyframes) }

    val quota = rememberQuota()
    val (sheet, setSheet) = remember { mutableStateOf<UploadState>(ReadyState.READY) }
    val (promptShown, setPromptShown) = remember { mutableStateOf(false) }
    // The starting tab is recomputed whenever the upload state or the draft flag changes.
    val selectedTab = remember(editor.getUploadState(), isDraft) { initialTab(editor, isDraft) }
    // Keeps the navigation context from the first composition, so the effect below always gets the
    // same instance.
    val initialNavigation = remember { navigation }
    // Restarts on each upload state change; the function returned by CaptureNavigationEffect is
    // applied to the effect scope, and its result is the dispose handle.
    DisposableEffect(editor.getUploadState()) {
        CaptureNavigationEffect(editor, setSheet, setPromptShown, isDraft, promptShown, initialNavigation)(this)
    }
    val (error, setError) = remember { mutableStateOf<ErrorType?>(null) }

    Column(
        Modifier.animateContentSize(tween(100)),
        content = {
            EditorUploadContent(
                selectedTab, isDraft, promptShown, navigation, editor, sheet, quota, keyframes,
                detail, setDetail, setAdvanced, isAdvanced, uploadState, setError, message, context, limits, error
            )
        }
    )
}

/** Reports the first reason processing cannot start through [setError]; true if it can. */
fun validateProcessing(
    context: Context,
    setError: (ErrorType) -> Unit,
    limits: ProcessingLimits,
    quota: ProcessingQuota,
    keyframes: MutableState<out List<*>>
): Boolean {
    // Checks run in a fixed order and stop at the first failure: an offline device with zero quota
    // reports DeviceOffline only.
    if (!isOnline(context)) {
        setError(ErrorType.DeviceOffline)
        return false
    }
    // Any list shorter than the configured minimum fails, including an empty one.
    if (keyframes.value.size < limits.minKeyframes) {
        setError(ErrorType.NotEnoughKeyframes)
        return false
    }
    // Fails at zero or negative remaining quota.
    if (quota.availableQuota < 1) {
        setError(ErrorType.QuotaExceeded)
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
    // getOrPut adds a null-valued flow on first use, so other observers of the registry see the
    // same flow for this editor.
    val job = CaptureStateRegistry.states.getOrPut(editor.id) { MutableStateFlow(null) }
    // A non-null value means a job is already running for this editor, so the call falls through
    // to false.
    if (job.value == null) {
        val status = editor.getUploadState()
        // Drafts are blocked only while uploading or processing; any other status that is not idle
        // also blocks.
        if (status is PhotoDraft) {
            val jobStatus = status.state
            if (jobStatus is UploadingState || jobStatus is ProcessingState) {
                return false
            }
        } else if (status !is IdleStatus) {
            return false
        }
        // Without force, an existing reprocessed artifact prevents a new job.
        if (force || !editor.folder.hasArtifact(Reprocessed.INSTANCE)) {
            // The completion callback resets the flow to null, which lets a later call start
            // another job.
            job.value = UploadTask(context, editor, createReceipt, detail, isAdvanced) { job.value = null }
            return true
        }
    }
    return false
}

@Composable
fun Section(@StringRes title: Int, content: @Composable () -> Unit) {
    // Resolves the string resource and delegates to the String overload.
    Section(stringResource(title), content)
}

@Composable
fun Section(title: String, content: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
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
    val state = actionsViewModel.uiState.collectAsState()
    // Points the selector at this editor's upload each time the editor changes.
    LaunchedEffect(editor) { actionsViewModel.dispatch(InitSource(CaptureUpload(editor))) }
    // Collects events for as long as this view model stays the effect key; a Close event marks the
    // navigation as dismissible.
    LaunchedEffect(actionsViewModel) { actionsViewModel.eventFlow.collect { if (it is Close) navigation.setDismissible(true) } }
    // Passes the current state, a dismiss callback, a folder selection callback and an
    // ActionLambda2 built with this view model and selector 0.
    EditorActionsView(
        state.value,
        { navigation.setDismissible(true) },
        { actionsViewModel.dispatch(SelectFolder(it)) },
        { ActionLambda2(actionsViewModel, 0).invoke() },
        null
    )
}
