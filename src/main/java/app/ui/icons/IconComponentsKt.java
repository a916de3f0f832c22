/*
 * Exposes the kit's icon button to Java callers that pass a composable's full positional
 * signature. Only the drawable and the click action are forwarded; the other arguments are
 * accepted and dropped, including the change and default masks.
 */
package app.ui.icons;

import androidx.compose.runtime.Composer;

import com.facebook.imagepipeline.nativecode.KitKt;
import kotlin.jvm.functions.Function0;

/** The kit's icon button as its Java callers reach it. */
public final class IconComponentsKt {
    private IconComponentsKt() {
    }

    /**
     * The drawable {@code icon} as a button running {@code onClick}, tinted by the theme. The other
     * positions are left at their defaults by every caller in the tree (null, false).
     */
    public static void iconButton(int icon, Object unused1, Object unused2, Object unused3, Object unused4,
            Object unused5, Object unused6, Object unused7, Object unused8, Object unused9, Function0 onClick,
            Object unused11, boolean unused12, Object unused13, Object unused14, Composer composer, int changed,
            int changed1, int defaults) {
        // The caller's changed, changed1 and defaults masks aren't passed on, and the kit always
        // receives 0 as its flags.
        KitKt.KitIconButton(icon, onClick, composer, 0);
    }
}
