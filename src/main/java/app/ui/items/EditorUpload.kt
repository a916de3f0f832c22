/*
 * Gathers the capture editor's helpers: the error kinds its banner shows, a connectivity check,
 * the keyframe limits, the image-count message, the choice of opening tab, and the composable that
 * lays out the editor's body. EditorUploadContent builds CaptureListContent from its inputs and
 * invokes it in a full-size column. It passes the keyframes both as the current list and as the
 * state itself.
 */
package app.ui.items

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.capture.ui.PhotoSessionLimits
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail
import java.io.File
import library.PhotoDraftUiState

/** Why the editor's upload or processing failed or can't start, in the order of its banner's messages (ComposeLambda2 kind 3). */
enum class ErrorType { UploadFailed, ProcessingFailed, NotEnoughKeyframes, QuotaExceeded, DeviceOffline }

/** True when the device has a network that reaches the internet. */
fun isOnline(context: Context): Boolean {
    // A missing connectivity service, no active network or no capabilities all count as offline.
    val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
    // Only checks that the network declares internet capability, not that the connection has been
    // validated.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** How many keyframes a photo capture needs to be processed, and how many it may hold. */
@Composable
fun currentProcessingLimits(): PhotoSessionLimits = remember { PhotoSessionLimits(MIN_KEYFRAMES, MAX_KEYFRAMES) }

/**
 * A capture with 19 keyframes is below this minimum. Counts from 20 through 200 fall inside the
 * limits.
 */
const val MIN_KEYFRAMES = 20
const val MAX_KEYFRAMES = 200

/** "<n> Images": the editor's line under the keyframes. */
fun updateKeyframeMessage(setMessage: (String) -> Unit, context: Context, keyframes: State<List<*>>) {
    // Example: 35 files give "35 " followed by the Images string. The count is the list's size at
    // the moment of the call.
    setMessage("${keyframes.value.size} ${context.getString(R.string.Images)}")
}

/** The editor opens on the processing options for a draft, or a capture that is still a photo draft. */
fun initialTab(editor: CaptureEditor, isDraft: Boolean): Boolean = isDraft || editor.getUploadState() is PhotoDraft

/**
 * The editor's body: CaptureListContent (the capture's bar over the scrolling
 * SessionScreenContent: the processing options, then the upload panel picked by [sheet]).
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
    // keyframes.value is read here during composition, so a new list recomposes this content. The
    // state itself is also passed, cast to MutableState<Any?>, so CaptureListContent receives it
    // as well.
    @Suppress("UNCHECKED_CAST")
    val content = CaptureListContent(
        showOptions, isDraft, promptShown, navigation, editor, sheet, keyframes.value, quota,
        keyframes as MutableState<Any?>, detail, setDetail, setAdvanced, isAdvanced, uploadState, setError, message,
        context, limits, error,
    )
    // content is a column-scope function, invoked with this Column's scope and 0 as its change
    // flags.
    Column(Modifier.fillMaxSize()) { content(this, currentComposer, 0) }
}
