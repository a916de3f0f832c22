/*
 * Emits Compose Spacers weighted 1 with fill true inside a row or column scope, so each spacer
 * takes an equal share of the free space. Spacer always receives 0 as its changed flags.
 */
package spacers;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The kit's spacers, for callers that pass their Composer. */
public final class Spacers {
    private Spacers() {
    }

    /** A spacer that takes the column's free height, pushing what follows to its end. */
    public static void verticalSpacer(ColumnScope scope, Modifier modifier, Composer composer, int changed,
            int defaults) {
        // A null modifier falls back to Modifier.Companion, the empty modifier, and the weight is
        // appended after it.
        SpacerKt.Spacer(scope.weight(modifier != null ? modifier : Modifier.Companion, 1f, true), composer, 0);
    }

    /** A spacer that takes the row's free width (two of them centre what lies between). */
    public static void spacer(androidx.compose.foundation.layout.RowScope scope, Modifier modifier, Composer composer,
            int changed, int defaults) {
        SpacerKt.Spacer(scope.weight(modifier != null ? modifier : Modifier.Companion, 1f, true), composer, 0);
    }

    /** A spacer that takes the row's free width, at least {@code minLength} dp. */
    public static void spacer(androidx.compose.foundation.layout.RowScope scope, int minLength, Composer composer,
            int changed, int defaults) {
        // minLength goes through the kit's minWidth modifier, and the weight is added after it.
        SpacerKt.Spacer(scope.weight(com.facebook.imagepipeline.nativecode.KitKt.minWidth(minLength), 1f, true), composer, 0);
    }
}
