/*
 * Wraps Compose's stringResource for Java callers that hold a Composer instead of calling from a
 * composable.
 */
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** String resources for callers that pass their Composer. */
public final class Strings {
    private Strings() {
    }

    /** The string resource {@code id} in the composition's configuration. */
    public static String stringOf(Composer composer, int id) {
        // The changed mask passed on is always 0, so the composer treats the id as unknown rather
        // than relying on caller flags.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
