/*
 * Adapts a long positional call onto KitScrollColumn, passing only the modifier and the content
 * lambda along with the caller's Composer.
 */
package scrolling;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.facebook.imagepipeline.nativecode.KitKt;
import kotlin.jvm.functions.Function3;

/** The kit's scrolling containers, for callers that pass their Composer. */
public final class ScrollContainers {
    private ScrollContainers() {
    }

    /**
     * A vertically scrolling column over the space there is, or over the height that {@code modifier}
     * gives it (e.g. a weight in its column's scope); its content's scope is a ColumnScope. The other
     * leading positions are taken and not used.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void scrollColumn(Object unused0, Object unused1, Object unused2, Object unused3,
            Modifier modifier, Object unused5, Object unused6, Function3 content, Composer composer, int changed,
            int changed1, int defaults) {
        // The kit column always gets 0 as its changed flags, whatever changed, changed1 and
        // defaults hold.
        KitKt.KitScrollColumn(modifier, content, composer, 0);
    }
}
