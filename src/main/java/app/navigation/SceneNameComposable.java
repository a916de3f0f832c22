/*
 * Composable content for one CaptureItem, with the variant choosing among the share sheet (0), a
 * preview of the underlying capture (1), and, for any other value, the capture's name as body
 * text. Each branch first applies the usual skip test on the changed mask.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.captures.CaptureItem;
import app.modifier.ModifierRoot;
import app.previews.PreviewKt;
import app.sharing.ui.ShareScreen;
import app.text.TextStyle;
import app.http.pipeline.AppText;
import app.theme.ThemeAccess;
import app.typography.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneNameComposable implements Function2 {
    public final int variant;
    public final CaptureItem capture;

    public SceneNameComposable(CaptureItem captureItem, int i) {
        this.variant = i;
        this.capture = captureItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ShareScreen.ShareSheet(this.capture, null, null, null, null, null, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Preview takes getCapture() of the item, not the item itself as the share
                    // sheet branch does.
                    PreviewKt.Preview(this.capture.getCapture(), null, composer2, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The name is read through getValue() and cast to String, so a value of
                    // another type throws ClassCastException; null passes the cast.
                    String str = (String) this.capture.name.getValue();
                    TextStyle bodyStyle = AppTypography.current(composer3).bodyStyle;
                    long color = ThemeAccess.colors(composer3).onSurface;
                    // The text uses the body style and onSurface color, with "scene_name" passed
                    // along with the empty modifier.
                    AppText.Text(str, androidx.compose.ui.platform.a_2.a(ModifierRoot.EMPTY, "scene_name"), color, 0L, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer3, 48, 3120, 55288);
                }
                return Unit.INSTANCE;
        }
    }
}
