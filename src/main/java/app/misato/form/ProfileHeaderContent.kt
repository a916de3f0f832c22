package app.misato.form

import actions.DismissAction
import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.facebook.imagepipeline.nativecode.b_2
import controls.ToolbarButtons
import graphics.ColorValue
import handlers.IndexedHandler
import labels.Labels
import layout.HeaderScope
import app.compose.ComposeSentinels
import session.ScanSession
import spacers.Spacers
import theme.Palette
import theme.PaletteLocal

class ProfileHeaderContent(
    val navigator: ScanSession,
    val navigationContext: NavigationContext,
    val viewModel: ProfileViewModel,
    val canSubmit: State<Boolean>,
    val isBusy: State<Boolean>,
) : (HeaderScope, Composer, Int) -> Unit {
    /**
     * Draws the profile toolbar: a dismiss button, the centered title between two flexible
     * spacers, then the save button.
     */
    override fun invoke(scope: HeaderScope, composer: Composer, changed: Int) {
        // When the caller left the scope change bits (mask 6) unset, 4 marks the scope as changed
        // and 2 marks it unchanged.
        val flags = if ((changed and 6) == 0) changed or (if (composer.K(scope)) 4 else 2) else changed
        // Skips the whole body only when nothing relevant changed and the composer allows
        // skipping.
        if ((flags and 0x13) == 18 && composer.t()) {
            composer.y()
        } else {
            composer.L(-1633490746)
            val dismissChanged = composer.l(navigator) or composer.l(navigationContext)
            var onDismiss = composer.g()
            val empty = ComposeSentinels.empty
            // The dismiss action is rebuilt only on first composition or when the navigator or
            // navigation context changes. Otherwise the cached instance is reused.
            if (dismissChanged || onDismiss == empty) {
                onDismiss = DismissAction(navigator, navigationContext)
                composer.E(onDismiss)
            }
            val dismiss = onDismiss as Function0<*>
            composer.D()
            ToolbarButtons.dismiss(null, 0, null, 0, null, null, null, null, dismiss, composer, 0, 16383)
            val scopeFlags = flags and 0xe
            Spacers.flexible(scope, null, composer, scopeFlags, 1)
            val textColor = (composer.m(PaletteLocal.palette) as Palette).textColor
            Labels.text(
                R.string.Profile, ColorValue(textColor), null, null, null, null, null, null, null, false,
                composer, 0, 0, 0, 134217724,
            )
            Spacers.flexible(scope, null, composer, scopeFlags, 1)
            // Save is enabled only when submitting is allowed and no work is in progress.
            val enabled = canSubmit.value && !isBusy.value
            composer.L(-1633490746)
            val saveChanged = composer.l(navigator) or composer.l(viewModel)
            var onSave = composer.g()
            // Same caching rule as dismiss, keyed on the navigator and the view model.
            if (saveChanged || onSave == empty) {
                onSave = IndexedHandler(12, navigator, viewModel)
                composer.E(onSave)
            }
            val save = onSave as Function0<*>
            composer.D()
            b_2.a(
                null, null, 0, null, enabled, save, null, null, null, null,
                null, null, null, null, null, ProfileSingletons.saveButtonLabel, composer, 0, 0, 48, 2097055,
            )
        }
    }
}
