/*
 * Composable callback around one string: variant 0 draws it with TitleKt.Title, any value above 2
 * or below 0 passes it to TaskAwaiter.show, and variants 1 and 2 open and close an empty replace
 * group and return the string itself.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.tasks.TaskAwaiter;
import app.titles.TitleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleComposable implements Function2 {
    public final int variant;
    public final String text;

    public TitleComposable(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The drawing branches skip when the low two bits of the mask are 2 and the
                // composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TitleKt.Title(this.text, null, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                composer2.startReplaceGroup(1187973692);
                composer2.endReplaceGroup();
                // Breaking out reaches the final return, so variants 1 and 2 yield the String
                // rather than Unit.
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                composer3.startReplaceGroup(1574973426);
                composer3.endReplaceGroup();
                break;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    TaskAwaiter.show(this.text, null, null, null, composer4, 0);
                }
                return Unit.INSTANCE;
        }
        return this.text;
    }
}
