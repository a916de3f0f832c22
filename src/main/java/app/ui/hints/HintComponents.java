/*
 * A static Java entry point that hands a hint's icon and click handler to the kit's icon button in
 * the given Composer.
 */
package app.ui.hints;

import androidx.compose.runtime.Composer;

import com.facebook.imagepipeline.nativecode.KitKt;

import kotlin.jvm.functions.Function0;

/** Hints as their decompiled callers call them (explicit Composer and changed flags). */
public final class HintComponents {
    /**
     * The constructor is private because the class holds only static methods.
     */
    private HintComponents() {
    }

    /**
     * A hint's icon button: the drawable {@code icon}; a tap runs {@code onClick}. The description
     * names what the hint is about; the four positions after it are null at every call (defaults).
     */
    public static void HintIcon(Integer icon, String description, Object unused2, Object unused3, Object unused4,
            Object unused5, Function0 onClick, Composer composer, int changed, int defaults) {
        // Passes 0 as the changed flags instead of the caller's; the description and the defaults
        // mask are not forwarded.
        KitKt.KitIconButton(icon, onClick, composer, 0);
    }
}
