/*
 * Composes an album screen's header row: a close button, the album title stretched over the free
 * width, an edit button shown only when the current user owns the album, a details button and the
 * sharing panel. It is called as row content with the RowScope, the Composer and the change bits.
 * Both buttons get AlbumNavigationAction instances held in the composition and rebuilt only when
 * the navigation context or the album instance changes: kind 2 for editing, kind 3 for details.
 */
package app.album

import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.location.AppHelpers
import app.sharing.ui.SharingPanel
import app.theme.Texts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.ui.theme.TypographyTokens
import app.ui.controls.HeaderControls
import com.facebook.imagepipeline.nativecode.b_2

class AlbumHeaderContent(
    @JvmField val album: AlbumViewModel,
    @JvmField val navigationContext: NavigationContext,
) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val headerScope = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Bits 2 and 4 carry the scope's change state; when the caller sent neither, the scope is
        // compared here, e.g. changed = 0 with the same scope gives flags = 2.
        val flags = if ((changed and 6) == 0) changed or (if (composer.changed(headerScope)) 4 else 2) else changed
        // The row is skipped only when the masked bits equal 18 (scope same, bit 16 set, value 1
        // clear) and the composer may skip.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HeaderControls.closeButton(null, 0, null, 0, null, null, null, null, null, composer, 0, 32767)
            val album = this.album
            val title = album.titleState.value
            val style = composer.consume(TypographyTokens.LocalTypography).titleLarge
            val color = composer.consume(ColorSchemeLocal.local).contentColor
            // Modifier.weight comes from RowScope, so it is built inside with(headerScope).
            Texts.text(title, with(headerScope) { Modifier.weight(1.0f) }, color, 0L, 0L, null, 0L, 2, true, 0, 0, style, composer, 0, 432, 59384)
            // The group wraps the owner-only button so that its presence or absence leaves the
            // slots after it stable.
            composer.startReplaceGroup(-1609285712)
            val isOwner = AppHelpers.isCurrentOwner(album.getState(), album.userContext.authUser.value.id)
            val empty = Composer.Empty
            val navigationContext = this.navigationContext
            if (isOwner) {
                val f = 0f
                val padding = PaddingValues(f.dp, f.dp, f.dp, f.dp)
                composer.startReplaceGroup(-1633490746)
                val invalid = composer.changedInstance(navigationContext) or composer.changedInstance(album)
                var action = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing remembered in it yet.
                if (invalid || action === empty) {
                    action = AlbumNavigationAction(navigationContext, album, 2)
                    composer.updateRememberedValue(action)
                }
                val onEdit = action as Function0<*>
                composer.endReplaceGroup()
                b_2.a(
                    null, null, 0, null, null, onEdit, null, null, null, null,
                    null, null, null, padding, null, AlbumHeaderLambdas.editIcon, composer, 0, 100663296, 48, 1834943,
                )
            }
            // Closes the group opened before the owner check, on both the owner and non-owner
            // paths.
            composer.endReplaceGroup()
            val f = 0f
            val padding = PaddingValues(f.dp, f.dp, f.dp, f.dp)
            composer.startReplaceGroup(-1633490746)
            val invalid = composer.changedInstance(navigationContext) or composer.changedInstance(album)
            var action = composer.rememberedValue()
            if (invalid || action === empty) {
                action = AlbumNavigationAction(navigationContext, album, 3)
                composer.updateRememberedValue(action)
            }
            val onDetails = action as Function0<*>
            composer.endReplaceGroup()
            b_2.a(
                null, null, 0, null, null, onDetails, null, null, null, null,
                null, null, null, padding, null, AlbumHeaderLambdas.detailsIcon, composer, 0, 100663296, 48, 1834943,
            )
            SharingPanel(this.album, null, null, null, null, 0, composer, 0)
        }
        return Unit
    }
}
