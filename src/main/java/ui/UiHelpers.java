/*
 * Lets Java code that holds a Composer look up a string resource through Compose's stringResource.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** String resources for callers that pass their Composer. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** The string [id] in the current locale. */
    public static String localizedString(Composer composer, int id) {
        // Changed flags are 0, so nothing about id's stability is claimed.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
