/*
 * Renders a titled list item followed by two b_2.a calls, as a content body that receives a
 * ColumnScope. The first call gets ButtonKind.Action, ControlSize.Medium and a CaptureActionClick
 * handler built from the editor, context, navigation, quota, settings and scope. The second gets a
 * handler that only calls navigation.setDismissible(true). Both handlers are remembered in the
 * composer and rebuilt only when the inputs they capture change, so recomposition reuses the same
 * lambda instances. PickerContent creates this body for its READY and FAILED states.
 */
package app.ui.items

import androidx.compose.runtime.internal.composableLambda

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import app.buttons.ButtonKind
import app.capture.ui.PhotoSessionLimits
import app.http.pipeline.ColorSchemeLocal
import app.components.ItemComponents
import app.capture.actions.ComposeLambda2
import app.paywall.QuotaTuple
import app.schema.ProcessingOptionsDetail
import app.ui3.AppIcons
import controls.ControlSize
import com.facebook.imagepipeline.nativecode.b_2

class CaptureActionsContent(
    val title: String,
    val editor: CaptureEditor,
    val context: Context,
    val onAction: (Any?) -> Unit,
    val viewModel: PhotoSessionLimits,
    val uploader: QuotaTuple,
    val navigation: NavigationContext,
    val settings: ProcessingOptionsDetail,
    val isEnabled: Boolean,
    val scope: MutableState<Any?>,
    val listener: ErrorType?,

    ): Function3<ColumnScope, Composer, Int, Unit> {


    @OptIn(InternalComposeApi::class)
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // The body is skipped only when the incoming flags mask to 0x10 and the composer allows
        // skipping; skipToGroupEnd then keeps the previous output.
        if (i and 0x11 != 0x10 || !composer.skipping) {
            ItemComponents.ListItemContent(
                title, composer.consume(ColorSchemeLocal.local).accent, AppIcons.Title,
                null, null, null, null, null, null, null, null, null, false, null,
                composer, 384, 0, 0, 134217720
            )
            val kind = ButtonKind.Action
            val size = ControlSize.Medium
            // The group key isolates this remembered slot; rememberedValue reads slots in call
            // order, so the remember blocks must keep this order between startReplaceGroup and
            // endReplaceGroup.
            composer.startReplaceGroup(-1224400529)
            // The infix or does not short-circuit, so every changed or changedInstance call runs
            // and records its current value for the next comparison; the handler is rebuilt if any
            // one of them differs.
            val invalid = composer.changedInstance(editor) or composer.changedInstance(context) or
                composer.changed(onAction) or composer.changed(viewModel) or
                composer.changedInstance(uploader) or composer.changedInstance(navigation) or
                composer.changed(settings) or composer.changed(isEnabled)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on first composition, so a handler is
            // built even when no input changed.
            if (invalid || onClick === Composer.Empty) {
                onClick = CaptureActionClick(
                    editor, context, navigation, onAction, viewModel, uploader, scope, settings, isEnabled
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // The listener and onAction go into ComposeLambda2 variant 3, wrapped by
            // composableLambda with a fixed key so that content can be tracked across
            // recompositions.
            b_2.a(
                kind, size, 0, null, null, onClick as () -> Unit,
                null, null, null, null, null, null, null, null, null,
                composableLambda(composer, 585123034, true, ComposeLambda2(3, listener, onAction)),
                composer, 54, 0, 48, 2097084
            )
            composer.startReplaceGroup(5004770)
            val navigationChanged = composer.changedInstance(navigation)
            var onDismiss = composer.rememberedValue()
            // The dismiss handler captures only navigation, so only a new navigation instance
            // forces a new lambda.
            if (navigationChanged || onDismiss === Composer.Empty) {
                val dismiss: () -> Unit = { navigation.setDismissible(true) }
                composer.updateRememberedValue(dismiss)
                onDismiss = dismiss
            }
            composer.endReplaceGroup()
            b_2.a(
                null, null, 0, null, null, onDismiss as () -> Unit,
                null, null, null, null, null, null, null, null, null,
                SettingsComposables.uploadLaterButton,
                composer, 0, 0, 48, 2097087
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
