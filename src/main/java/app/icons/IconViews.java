/*
 * Adapts IconView to a wide Java call shape: only the icon id, the tint and the Composer reach it,
 * and every other argument is dropped.
 */
package app.icons;

import androidx.compose.runtime.Composer;

/** The app's icons, for callers that pass their Composer. */
public final class IconViews {
    private IconViews() {
    }

    /**
     * A drawable icon in a tint (a Compose Color); the positions every caller leaves null (or false)
     * and the trailing changed/defaults ints are taken and not used.
     */
    public static void icon(int icon, Object tint, Object unused2, Object unused3, Object unused4, Object unused5,
            Object unused6, Object unused7, Object unused8, Object unused9, Object unused10, Object unused11,
            boolean unused12, Object unused13, Object unused14, Composer composer, int changed, int changed1,
            int defaults) {
        // IconViewKt is the class holding IconView.kt's top-level functions; 0 is passed as the
        // changed flags instead of the caller's.
        IconViewKt.IconView(icon, tint, composer, 0);
    }
}
