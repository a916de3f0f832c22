/*
 * Composable content for an album view model, where the variant picks one of four pieces: 0 the
 * album header, 1 the album info, 2 the share sheet, and any other value a single text line with
 * the album title. Each branch first checks the changed mask and skips its body when allowed.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.album.AlbumViewModel;
import app.albuminfo.AlbumInfoKt;
import app.util.AppUtils;
import app.sharing.ui.ShareScreen;
import app.text.TextStyle;
import app.http.pipeline.AppText;
import app.theme.ThemeAccess;
import app.typography.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderComposable implements Function2 {
    public final int variant;
    public final AlbumViewModel album;

    /**
     * The int is stored as the variant unchanged, so values below 0 or above 2 both land in the
     * title branch.
     */
    public HeaderComposable(AlbumViewModel albumViewModel, int i) {
        this.variant = i;
        this.album = albumViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the mask are 2 and the composer reports
                // skipping; masks 2 or 6 can skip, 3 cannot.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppUtils.AlbumHeader(this.album, null, null, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AlbumInfoKt.AlbumInfo(this.album, null, null, null, composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ShareScreen.ShareSheet(this.album, null, null, null, null, null, composer3, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    String title = this.album.getAlbum().title;
                    TextStyle bodyStyle = AppTypography.current(composer4).bodyStyle;
                    // Draws the title in the theme's onSurface color with the body text style from
                    // AppTypography.
                    AppText.Text(title, null, ThemeAccess.colors(composer4).onSurface, 0L, 0L, null, 0L, 0, false, 1, 0, bodyStyle, composer4, 0, 3072, 57338);
                }
                return Unit.INSTANCE;
        }
    }
}
