/*
 * Draws one screen section, picked by a variant number. Five shared instances cover variants 0 to
 * 4, and any other number, such as the 5 that CreateAlbumRoute passes, falls to the
 * CreateAlbumScreen branch. Every branch takes the Composer as its first argument and the changed
 * flags as its second, then either emits its content or skips it under the same rule.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.album.CreateAlbumScreen;
import app.capture.MenuScreen;
import app.compose.util.ComposeHelpers;
import app.http.pipeline.ColorSchemeLocal;
import app.http.pipeline.ThemeColors;
import app.navigation2.WorkspaceScreen;
import app.paywall.TaskRow;
import app.ui3.Percent;

import com.facebook.imagepipeline.nativecode.KitKt;
import com.facebook.imagepipeline.nativecode.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Each variant draws the content of one screen section; the content is skipped when unchanged.
public final class ScreenComposables implements Function2 {
    public static final ScreenComposables topBarSection = new ScreenComposables(0);
    public static final ScreenComposables drawerSection = new ScreenComposables(1);
    public static final ScreenComposables dialogSection = new ScreenComposables(2);
    public static final ScreenComposables sheetSection = new ScreenComposables(3);
    public static final ScreenComposables fabSection = new ScreenComposables(4);
    /**
     * Fixed at construction; selects the branch that invoke runs.
     */
    public final int variant;

    public ScreenComposables(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer it = (Composer) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports that it is skipping. For example, flags of 2 with skipping true
                // skip the body, while flags of 0, 1 or 3 always draw it.
                if ((((Number) obj2).intValue() & 3) != 2 || !it.getSkipping()) {
                    Percent percent = new Percent(100);
                    Percent percent2 = new Percent(100);
                    // The colour is the theme's content colour at 40% alpha, read from
                    // ColorSchemeLocal in the current composition.
                    long color = KitKt.withAlpha(((ThemeColors) it.consume(ColorSchemeLocal.local)).contentColor, 0.4f);
                    b_2.e(null, null, 0, null, null, null, percent, null, percent2, null, color, null, null, null, null, false, null, it, 100663296, 6, 0, 16759551);
                    break;
                } else {
                    // skipToGroupEnd moves past this lambda's group, so the content emitted
                    // earlier stays in place.
                    it.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer it2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !it2.getSkipping()) {
                    WorkspaceScreen.render(false, it2, 0, 1);
                    break;
                } else {
                    it2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer it3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !it3.getSkipping()) {
                    TaskRow.render(null, it3, 0);
                    break;
                } else {
                    it3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer it4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !it4.getSkipping()) {
                    MenuScreen.render(null, null, null, null, null, null, it4, 0);
                    break;
                } else {
                    it4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer it5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !it5.getSkipping()) {
                    ComposeHelpers.TeamsPlaceholder(it5, 0);
                    break;
                } else {
                    it5.skipToGroupEnd();
                    break;
                }
            // Any variant outside 0 to 4, including 5, draws CreateAlbumScreen.
            default:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    CreateAlbumScreen.render(null, null, null, composer, 0, 7);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        // Each branch ends here and returns Unit, the value a composable lambda body yields.
        return Unit.INSTANCE;
    }
}
