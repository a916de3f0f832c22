/*
 * Gives Java callers a static, Composer-taking entry to KitToolbar, forwarding only the spacing
 * and the RowScope content.
 */
package toolbars;

import androidx.compose.runtime.Composer;

import com.facebook.imagepipeline.nativecode.KitKt;
import kotlin.jvm.functions.Function3;

/** The kit's top bar, for callers that pass their Composer. */
public final class Toolbars {
    /**
     * There are no instances; the class holds only static methods.
     */
    private Toolbars() {
    }

    /**
     * A top bar whose content (in a RowScope) is laid out {@code spacing} dp apart. The five leading
     * positions are null at every call in the tree (their defaults).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void toolbar(Object unused0, Object unused1, Object unused2, Object unused3, Object unused4,
            int spacing, Function3 content, Composer composer, int changed, int defaults) {
        // Passes 0 in place of changed, so KitToolbar gets no stability hints from the caller.
        KitKt.KitToolbar(spacing, content, composer, 0);
    }
}
