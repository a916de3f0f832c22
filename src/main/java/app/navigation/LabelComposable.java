/*
 * Composable callback tied to one string resource: variants 0 and 1 resolve the string inside a
 * replace group and return it, while any other value draws it as label text.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.modifier.ModifierRoot;
import app.strings.ComposeText;
import app.text.TextStyle;
import app.http.pipeline.AppText;
import app.theme.ThemeAccess;
import app.typography.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final int variant;
    public final int stringRes;

    public LabelComposable(int i, int variant) {
        this.variant = variant;
        this.stringRes = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Variants 0 and 1 differ only in their group key; each returns the String itself
                // rather than Unit, so callers must expect a String from invoke.
                composer.startReplaceGroup(-1411440810);
                String text = ComposeText.getString(composer, this.stringRes);
                composer.endReplaceGroup();
                return text;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                composer2.startReplaceGroup(1020064932);
                String text2 = ComposeText.getString(composer2, this.stringRes);
                composer2.endReplaceGroup();
                return text2;
            default:
                Composer composer3 = (Composer) obj;
                // Only the drawing branch checks the skip mask; the string branches resolve on
                // every call.
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    String text3 = ComposeText.getString(composer3, this.stringRes);
                    TextStyle labelStyle = AppTypography.current(composer3).labelStyle;
                    long color = ThemeAccess.colors(composer3).onSurface;
                    // The text uses the label style and onSurface color from the current theme,
                    // with 24 and 16 passed along with the empty modifier.
                    AppText.Text(text3, androidx.compose.foundation.layout.a_2.j(ModifierRoot.EMPTY, 24, 16), color, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer3, 0, 0, 65528);
                }
                return Unit.INSTANCE;
        }
    }
}
