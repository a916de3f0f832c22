/*
 * Supplies the actions of a confirmation alert: a cancel action and a Yes action. Clicking Yes
 * runs a SaveAction (variant 1) built from the context, callback, limits, quota, scope, editor and
 * settings. That SaveAction is remembered and rebuilt only when one of the compared inputs
 * changes.
 */
package app.ui.items

import ai.misato.R
import ai.misato.library.CaptureEditor
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.alert.AlertScope
import app.capture.ui.PhotoSessionLimits
import app.components.ItemComponents
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail

class ConfirmDialogContent (

    val context: Context,
    val onConfirm: (Any?) -> Unit,
    val viewModel: PhotoSessionLimits,
    val repository: QuotaTuple,
    val editor: CaptureEditor,
    val settings: ProcessingOptionsDetail,
    val isEnabled: Boolean,
    val scope: MutableState<Any?>

): Function3<AlertScope, Composer, Int, Unit> {

    override fun invoke(alert: AlertScope, composer: Composer, i: Int) {
        var flags = i
        if (flags and 6 == 0) {
            // Bit 8 picks how the receiver is compared: without it the alert goes through changed,
            // with it through changedInstance.
            val alertChanged = if (flags and 8 == 0) composer.changed(alert) else composer.changedInstance(alert)
            flags = flags or (if (alertChanged) 4 else 2)
        }
        if (flags and 0x13 != 0x12 || !composer.skipping) {
            // Only the receiver's change bits (mask 0xe) are passed on, because CancelAction and
            // ActionItem take the same alert as their first argument.
            val alertFlags = flags and 0xe
            ItemComponents.CancelAction(alert, 0L, composer, alertFlags)
            composer.startReplaceGroup(-1224400529)
            val invalid = composer.changedInstance(context) or composer.changed(onConfirm) or
                composer.changed(viewModel) or composer.changedInstance(repository) or
                composer.changedInstance(editor) or composer.changed(settings) or composer.changed(isEnabled)
            var onYes = composer.rememberedValue()
            // A missing slot (Composer.Empty) or any changed input builds a fresh SaveAction;
            // otherwise the stored one is reused as the Yes handler.
            if (invalid || onYes === Composer.Empty) {
                val action = SaveAction(
                    context, onConfirm, viewModel, repository, scope, editor, settings, isEnabled, 1
                )
                composer.updateRememberedValue(action)
                onYes = action
            }
            composer.endReplaceGroup()
            ItemComponents.ActionItem(alert, R.string.Yes, 0L, onYes as () -> Unit, composer, alertFlags, 2)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
