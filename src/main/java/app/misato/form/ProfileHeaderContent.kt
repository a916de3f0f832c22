/*
 * Row content of the profile toolbar: a close button, a spacer, the Profile title in the color
 * scheme's content color, another spacer and a save control labelled by
 * ProfileSingletons.saveButtonLabel. The dismiss and save callbacks are each cached in a replace
 * group and rebuilt only when one of the objects they capture changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.misato.form

import actions.DismissAction
import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.facebook.imagepipeline.nativecode.b_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.focus.FocusManager
import app.http.pipeline.ColorSchemeLocal
import app.ui.controls.HeaderControls
import app.ui.text.Labels
import handlers.IndexedHandler
import spacers.Spacers

class ProfileHeaderContent(
    val navigator: FocusManager,
    val navigationContext: NavigationContext,
    val viewModel: ProfileViewModel,
    val canSubmit: State<Boolean>,
    val isBusy: State<Boolean>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val flags = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1633490746)
            // Uses or rather than || so that both changed() calls always run. Each call records
            // its value in the slot table, and skipping one would leave that slot out of step on
            // the next pass.
            val dismissChanged = composer.changed(navigator) or composer.changed(navigationContext)
            var onDismiss = composer.rememberedValue()
            val empty = Composer.Empty
            if (dismissChanged || onDismiss == empty) {
                onDismiss = DismissAction(navigator, navigationContext)
                composer.updateRememberedValue(onDismiss)
            }
            val dismiss = onDismiss as Function0<*>
            composer.endReplaceGroup()
            HeaderControls.closeButton(null, 0, null, 0, null, null, null, null, dismiss, composer, 0, 16383)
            // Only the scope bits of the flags are passed on to each spacer.
            val scopeFlags = flags and 0xe
            Spacers.spacer(scope, null, composer, scopeFlags, 1)
            val textColor = composer.consume(ColorSchemeLocal.local).contentColor
            Labels.label(
                R.string.Profile, textColor, null, null, null, null, null, null, null, false,
                composer, 0, 0, 0, 134217724,
            )
            Spacers.spacer(scope, null, composer, scopeFlags, 1)
            // Saving is offered only with canSubmit true and isBusy false, so canSubmit true while
            // busy still gives false.
            val enabled = canSubmit.value && !isBusy.value
            composer.startReplaceGroup(-1633490746)
            // Same caching pattern as the dismiss callback, keyed on the navigator and the view
            // model.
            val saveChanged = composer.changed(navigator) or composer.changed(viewModel)
            var onSave = composer.rememberedValue()
            if (saveChanged || onSave == empty) {
                onSave = IndexedHandler(12, navigator, viewModel)
                composer.updateRememberedValue(onSave)
            }
            val save = onSave as Function0<*>
            composer.endReplaceGroup()
            b_2.a(
                null, null, 0, null, enabled, save, null, null, null, null,
                null, null, null, null, null, ProfileSingletons.saveButtonLabel, composer, 0, 0, 48, 2097055,
            )
        }
    }
}
