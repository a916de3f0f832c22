package app.misato.form

import ai.misato.navigation.NavigationContext
import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.facebook.imagepipeline.nativecode.b_2
import composables.ComposableBodies
import app.ui3.Percent
import forms.Forms
import graphics.ColorValue
import headers.Headers
import layout.EdgeInsets
import app.schema.UserAccount
import session.ScanSession
import support.ContactInfo
import theme.Palette
import theme.PaletteLocal

class ProfileScreenContent(
    val navigator: ScanSession,
    val navigationContext: NavigationContext,
    val viewModel: ProfileViewModel,
    val canSubmit: State<Boolean>,
    val isBusy: State<Boolean>,
    val state2: State<*>,
    val state3: State<*>,
    val state4: State<*>,
    val state5: State<*>,
    val contactInfo: ContactInfo,
    val account: UserAccount,
    val state6: State<*>,
    val screenMode: Int,
) : (Any, Composer, Int) -> Unit {
    /**
     * screenMode 0 draws the header and form. Any other value draws the stacked layout with a busy
     * overlay.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (screenMode) {
            0 -> VStackContent(composer, changed)
            else -> ZStackContent(composer, changed)
        }
    }

    private fun VStackContent(composer: Composer, changed: Int) {
        // Skips only when the change bits (mask 0x11) report no change and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            Headers.bar(
                null, null, null, null, null, 0,
                ComposableBodies.rememberBody(
                    574720363,
                    ProfileHeaderContent(navigator, navigationContext, viewModel, canSubmit, isBusy),
                    composer,
                ),
                composer, 1572864, 63,
            )
            val padding = 16f
            val insets = EdgeInsets(padding, padding, padding, padding)
            // The form scrolls inside 16 of padding on every side.
            Forms.scroll(
                null, null, null, null, null, null, insets,
                ComposableBodies.rememberBody(
                    865204061,
                    ProfileFormContent(viewModel, isBusy, state2, state3, state4, state5, contactInfo, account, state6),
                    composer,
                ),
                composer, 0, 805306368, 1572863,
            )
        }
    }

    /**
     * Wraps a mode-0 instance of this same class at 100% width and height, so the form always sits
     * beneath the overlay.
     */
    private fun ZStackContent(composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val fullWidth = Percent(100)
            val fullHeight = Percent(100)
            b_2.e(
                null, null, 0, null, null, null, fullWidth, null, fullHeight,
                null, null, null, null, null, null, false,
                ComposableBodies.rememberBody(
                    -1797773773,
                    ProfileScreenContent(
                        navigator, navigationContext, viewModel, canSubmit, isBusy,
                        state2, state3, state4, state5, contactInfo, account, state6, 0,
                    ),
                    composer,
                ),
                composer, 100663296, 6, 3072, 8387327,
            )
            // Dimmed overlay while busy
            if (isBusy.value) {
                val overlayHeight = Percent(100)
                val overlayWidth = Percent(100)
                // The scrim uses the palette scrim color at 0.7 alpha, so the form stays faintly
                // visible.
                val scrimColor = ColorValue.withAlpha((composer.m(PaletteLocal.palette) as Palette).scrimColor, 0.7f)
                val background = ColorValue(scrimColor)
                val overlay = ProfileSingletons.scrimContent
                // The overlay fills the whole area and centers its content.
                b_2.e(
                    null, Alignments.center, 0, null, null, null, overlayWidth, null,
                    overlayHeight, null, background, null, null, null, null, false, overlay, composer, 100663344, 6, 3072,
                    8370941,
                )
            }
        }
    }
}
