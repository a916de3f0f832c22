/*
 * Renders the profile screen in one of two layouts chosen by screenMode. Mode 0 puts
 * ProfileHeaderContent in a toolbar above a scroll column of ProfileFieldsContent. Any other mode
 * fills the space with a nested instance of this class in mode 0 and, while isBusy is true, draws
 * a full-size scrim overlay after it. The nested instance therefore reuses the column layout, and
 * because it is always built with mode 0 the nesting stops after one level. The scope argument is
 * never read.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.misato.form

import ai.misato.navigation.NavigationContext
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.focus.FocusManager
import app.http.pipeline.ColorSchemeLocal
import com.facebook.imagepipeline.nativecode.insets
import com.facebook.imagepipeline.nativecode.withAlpha
import scrolling.ScrollContainers
import toolbars.Toolbars
import com.facebook.imagepipeline.nativecode.b_2
import app.ui3.Percent
import app.schema.UserAccount
import app.misato.session.PolyUser

class ProfileScreenContent(
    val navigator: FocusManager,
    val navigationContext: NavigationContext,
    val viewModel: ProfileViewModel,
    val canSubmit: State<Boolean>,
    val isBusy: State<Boolean>,
    val state2: State<*>,
    val state3: State<*>,
    val state4: State<*>,
    val state5: State<*>,
    val contactInfo: PolyUser,
    val account: UserAccount,
    val state6: State<*>,
    val screenMode: Int,
) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (screenMode) {
            0 -> VStackContent(composer, changed)
            else -> ZStackContent(composer, changed)
        }
    }

    private fun VStackContent(composer: Composer, changed: Int) {
        // No scope flags are computed here because neither branch uses the scope, so 0x11 equal to
        // 16 is the only skip case.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Toolbars.toolbar(
                null, null, null, null, null, 0,
                composableLambda(
                    composer, 574720363, true,
                    ProfileHeaderContent(navigator, navigationContext, viewModel, canSubmit, isBusy),
                ),
                composer, 1572864, 63,
            )
            val padding = 16f
            // The same 16 on every side of the scrolling column.
            val insets = insets(padding, padding, padding, padding)
            ScrollContainers.scrollColumn(
                null, null, null, null, null, null, insets,
                composableLambda(
                    composer, 865204061, true,
                    ProfileFieldsContent(viewModel, isBusy, state2, state3, state4 as State<String>, state5 as State<String>, contactInfo, account, state6),
                ),
                composer, 0, 805306368, 1572863,
            )
        }
    }

    private fun ZStackContent(composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fullWidth = Percent(100)
            val fullHeight = Percent(100)
            b_2.e(
                null, null, 0, null, null, null, fullWidth, null, fullHeight,
                null, null, null, null, null, null, false,
                composableLambda(
                    composer, -1797773773, true,
                    ProfileScreenContent(
                        navigator, navigationContext, viewModel, canSubmit, isBusy,
                        state2, state3, state4, state5, contactInfo, account, state6, 0,
                    ),
                ),
                composer, 100663296, 6, 3072, 8387327,
            )
            // Dimmed overlay while busy
            if (isBusy.value) {
                // isBusy is read during composition, so the overlay is added or removed when that
                // State flips and this content recomposes.
                val overlayHeight = Percent(100)
                val overlayWidth = Percent(100)
                // The scheme's scrim color at 0.7 alpha, so the form below stays partly visible
                // under the overlay.
                val background = withAlpha(composer.consume(ColorSchemeLocal.local).scrim, 0.7f)
                val overlay = ProfileSingletons.scrimContent
                b_2.e(
                    null, Alignment.CenterVertically, 0, null, null, null, overlayWidth, null,
                    overlayHeight, null, background, null, null, null, null, false, overlay, composer, 100663344, 6, 3072,
                    8370941,
                )
            }
        }
    }
}
