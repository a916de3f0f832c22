/*
 * Decides how the editor's process button starts processing. The capture folder is checked for the
 * Reprocessed artifact. Without it, SaveAction runs straight away. With it, an overlay alert asks
 * first, and ConfirmDialogContent gets the same inputs SaveAction would so that the confirmed path
 * can start the job itself. Both paths report through the same [onAction].
 */
package app.ui.items

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.alert.AlertScope
import app.capture.ui.PhotoSessionLimits
import app.misato.files.hasArtifact
import app.navigation.NavigationMode
import app.navigation.currentNavigationContext
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail
import app.schema.Reprocessed

/**
 * The editor's process button: a capture processed before is only processed again once the user
 * confirms (ConfirmDialogContent's "Yes" forces a new job); any other starts processing at once
 * (SaveAction kind 0). A refusal goes to [onAction].
 */
class CaptureActionClick(
    val editor: CaptureEditor,
    val context: Context,
    val navigation: NavigationContext,
    val onAction: (Any?) -> Unit,
    val limits: PhotoSessionLimits,
    val quota: QuotaTuple,
    val keyframes: MutableState<Any?>,
    val detail: ProcessingOptionsDetail,
    val isAdvanced: Boolean,
) : () -> Unit {

    override fun invoke() {
        // No Reprocessed artifact means no question is asked, and the return keeps the dialog from
        // opening as well.
        if (!editor.folder.hasArtifact(Reprocessed.INSTANCE)) {
            SaveAction(context, onAction, limits, quota, keyframes, editor, detail, isAdvanced, 0).invoke()
            return
        }
        // The dialog content is composed inside the overlay, so it reads the overlay's own
        // navigation context rather than [navigation].
        navigation.present(NavigationMode.Overlay, true, null) {
            val alertNavigation = currentNavigationContext()
            // This alert scope goes both to onDismissRequest and to ConfirmDialogContent, so every
            // way of closing the dialog goes through it.
            val alert = AlertScope { alertNavigation.setDismissible(true) }
            AlertDialog(
                onDismissRequest = alert.dismiss,
                title = { Text(stringResource(R.string.AreYouSure)) },
                confirmButton = {
                    Row {
                        // The dialog has only this confirm slot. ConfirmDialogContent draws its
                        // buttons in the row and receives the alert so that it can close it.
                        ConfirmDialogContent(context, onAction, limits, quota, editor, detail, isAdvanced, keyframes)
                            .invoke(alert, currentComposer, 0)
                    }
                },
            )
        }
    }
}
