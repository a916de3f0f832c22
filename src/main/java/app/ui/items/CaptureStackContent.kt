package app.ui.items

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.design.CircleButton
import app.sharing.ui.EditorPanel
import app.embed.EmbeddedRoute
import app.layout.FillSpacer
import app.presentation.PresentationStyle
import com.facebook.imagepipeline.nativecode.b_2

@Composable
private fun RowScope.CaptureStackContent(
    showCapture: Boolean,
    processing: Boolean,
    navigation: NavigationContext,
    editor: CaptureEditor,
    progress: UploadState
) {
    // Keyed on all four inputs so the click handler never acts on a stale editor or flag.
    val closeAction = remember(showCapture, processing, navigation, editor) {
        NavigateToCaptureAction(showCapture, processing, navigation, editor)
    }
    CircleButton(
            onClick = closeAction
    )

    val content = ReactNativeRoute.CaptureDetail(
        editor.captureId
    )
    EmbeddedRoute(
        null,
        null,
        content,
        PresentationStyle.FullScreen,
        false,
        PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    )
    FillSpacer()

    if (isUploadEnabled(editor)) {
        EditorPanel(
            listOf(editor),
            null,
            null,
            null,
            0,
            SettingsComposables.panelContent,
        )
    }

    val padding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    // Busy upload states disable the button, so it cannot be used mid-upload.
    val enabled: Boolean? = !progress.isBusy
    // Keyed without progress, so the action persists across progress updates.
    val itemAction = remember(navigation, showCapture, editor) {
        ItemAction(navigation, showCapture, editor)
    }
    b_2.a(
        enabled = enabled,
        onClick = itemAction,
        contentPadding = padding,
        content = SettingsComposables.buttonContent
    )
}
