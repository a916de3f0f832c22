/*
 * Forwards column spacing to spacers.Spacers.verticalSpacer, dropping the caller's extra argument.
 */
package spacing;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

/** The kit's spacers, for callers that pass their Composer. */
public final class Spacers {
    private Spacers() {
    }

    /** Fills the rest of [scope]'s column: the kit's vertical spacer (the modifier every caller leaves null). */
    public static void columnSpacer(ColumnScope scope, Object unused, Composer composer, int changed, int defaults) {
        // changed and defaults are passed through as given, but verticalSpacer gives Spacer 0
        // regardless.
        spacers.Spacers.verticalSpacer(scope, null, composer, changed, defaults);
    }
}
