/*
 * Android text transformation that displays text upper-cased under the chosen locale while the
 * stored text stays as it was; focus changes are ignored.
 */
package transform;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UppercaseTransformation implements TransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // A null source stays null. Any other source goes through toString first, so only its
        // plain characters are upper-cased.
        return source == null ? null : source.toString().toUpperCase(this.locale);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence source, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
