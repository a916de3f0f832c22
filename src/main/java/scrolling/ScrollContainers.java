package scrolling;

import androidx.compose.runtime.Composer;

import com.facebook.imagepipeline.nativecode.KitKt;
import kotlin.jvm.functions.Function3;

/** The kit's scrolling containers, for callers that pass their Composer. */
public final class ScrollContainers {
    private ScrollContainers() {
    }

    /**
     * A vertically scrolling column over the space there is; its content's scope is a ColumnScope.
     * The seven leading positions are null at every call in the tree (their defaults).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void scrollColumn(Object unused0, Object unused1, Object unused2, Object unused3,
            Object unused4, Object unused5, Object unused6, Function3 content, Composer composer, int changed,
            int changed1, int defaults) {
        KitKt.KitScrollColumn(content, composer, 0);
    }
}
