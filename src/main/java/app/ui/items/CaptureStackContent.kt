/*
 * Builds the capture editor's top-bar row in Compose: a circle button, the capture's detail view,
 * a spacer, an export panel while the capture is in the cloud, and a final control tied to an item
 * action. CaptureHeaderContent is the composable lambda that hosts the row and unwraps its
 * nullable editor before drawing. isUploadEnabled supplies the panel's condition from the editor's
 * upload state.
 */
package app.ui.items

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.design.CircleButton
import app.sharing.ui.EditorPanel
import ai.misato.react.ReactNativeView
import app.capture.actions.draw
import spacing.FillSpacer
import com.facebook.imagepipeline.nativecode.b_2

@Composable
private fun RowScope.CaptureStackContent(
    showCapture: Boolean,
    processing: Boolean,
    navigation: NavigationContext,
    editor: CaptureEditor,
    progress: UploadState
) {
    // Remembering keyed on every captured input keeps the same action instance across
    // recompositions, so the button doesn't get a new onClick each time; a change to any key
    // builds a fresh one.
    val closeAction = remember(showCapture, processing, navigation, editor) {
        NavigateToCaptureAction(showCapture, processing, navigation, editor)
    }
    CircleButton(
            onClick = closeAction
    )

    val content = ReactNativeRoute.CaptureDetail(
        editor.captureId
    )
    ReactNativeView(content)
    FillSpacer()

    if (isUploadEnabled(editor)) {
        EditorPanel.EditorPanel(
            listOf(editor),
            null,
            null,
            null,
            0,
            SettingsComposables.downloadIconSmall,
            currentComposer,
            0,
        )
    }

    val padding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    // Inverts progress.enabled, so the control is enabled exactly when the upload state isn't.
    val enabled: Boolean? = !progress.enabled
    val itemAction = remember(navigation, showCapture, editor) {
        ItemAction(navigation, showCapture, editor)
    }
    b_2.a(
        null, null, 0, null, enabled, itemAction, null, null, null, null, null, null, null, padding, null,
        SettingsComposables.cameraAddIcon, currentComposer, 0, 0, 0, 0
    )
}

/**
 * The editor's top bar content, picked by [kind]: 1 is the capture's bar (CaptureStackContent).
 * [showOptions] is the editor's open tab, which the bar doesn't show.
 */
class CaptureHeaderContent(
    val showOptions: Boolean,
    val showCapture: Boolean,
    val processing: Boolean,
    val navigation: NavigationContext,
    val editor: CaptureEditor?,
    val progress: UploadState,
    val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.draw {
        // The editor property is nullable; the !! throws if the header is drawn without one.
        scope.CaptureStackContent(showCapture, processing, navigation, editor!!, progress)
    }
}

/** Whether the capture is in the cloud (uploaded, or processed there), so the editor offers its export. */
fun isUploadEnabled(editor: CaptureEditor): Boolean =
    editor.getUploadState().let { it == ReadyStatus.instance || it == RemoteStatus.instance }
