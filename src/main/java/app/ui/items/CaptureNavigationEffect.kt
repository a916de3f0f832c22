/*
 * Runs as a Compose disposable-effect body that reads the editor's upload state once and routes it
 * either to UI callbacks or to navigation. A photo draft's inner state becomes an upload-state
 * value through onStateChange, and only the uploading and processing cases also call
 * onReady(true). Uploaded or ready captures replace the current screen with the capture route only
 * when both autoReplace and replaceIfDone are set, and otherwise report ready. Idle captures
 * replace it whenever autoReplace is set, and deleted captures make the screen dismissible.
 */
package app.ui.items

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.replace
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class CaptureNavigationEffect(
    private val editor: CaptureEditor,
    private val onStateChange: (UploadState) -> Unit,
    private val onReady: (Boolean) -> Unit,
    private val autoReplace: Boolean,
    private val replaceIfDone: Boolean,
    private val navigation: NavigationContext,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (val status = editor.getUploadState()) {
            is PhotoDraft -> {
                when (val state = status.state) {
                    DraftState.INSTANCE -> {
                        onStateChange(ReadyState.READY)
                    }
                    is UploadingState -> {
                        onStateChange(ProgressUpdate(state.progress))
                        onReady(true)
                    }
                    ProcessingState.INSTANCE -> {
                        onStateChange(ProcessingState2.PROCESSING)
                        onReady(true)
                    }
                    FailedState.INSTANCE -> {
                        onStateChange(FailedState2.FAILED)
                    }
                }
            }
            RemoteStatus.instance,
            ReadyStatus.instance -> {
                if (autoReplace && replaceIfDone) {
                    navigation.replace(ReactNativeRoute.Capture(
                        editor.captureId,
                        editor.capture
                    ))
                } else {
                    onStateChange(ReadyState.READY)
                }
            }
            DeletedStatus.instance -> {
                navigation.setDismissible(true)
            }
            is IdleStatus -> {
                if (autoReplace) {
                    navigation.replace(ReactNativeRoute.Capture(
                        editor.captureId,
                        editor.capture
                    ))
                }
            }
        }
        // The effect holds nothing to release, so disposal is a no-op and all its work happens
        // when the effect starts.
        return scope.onDispose {}
    }
}
