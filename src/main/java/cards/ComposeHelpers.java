/*
 * Forwards a long positional argument list from Java callers to KitZStack, dropping the
 * placeholder positions and resolving the two values that have defaults.
 */
package cards;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;

import com.facebook.imagepipeline.nativecode.KitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import tasks.TaskAwaiter;

/** The kit's box (ZStack) as its Java callers reach it. */
public final class ComposeHelpers {
    /**
     * There are no instances; the class only groups the static entry point.
     */
    private ComposeHelpers() {
    }

    /**
     * A box: alignment of the children, enabled, shape, width, height, aspect ratio, background (a
     * packed colour), border, padding, a click with or without ripple, and the content, whose scope is
     * a BoxScope. The trailing ints are Compose's changed flags and the mask of arguments left at
     * their defaults; positions that every caller in the tree leaves null are taken and not used.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void ContainerCard(Alignment alignment, Object unused1, Boolean enabled, Object unused3,
            Shape shape, Object unused5, TaskAwaiter width, TaskAwaiter height, Float aspectRatio, Object unused9,
            Long background, Object unused11, BorderStroke border, Object unused13, PaddingValues padding,
            Object unused15, Function0 onClick, boolean ripple, Object unused18, Function3 content,
            Composer composer, int changed, int changed1, int changed2, int defaults) {
        // Bit 19 of the mask is the ripple's: false is only meant where the caller gave it.
        boolean withRipple = (defaults & (1 << 19)) != 0 || ripple;
        // A null enabled counts as true, and 0, 0 are passed where the caller's changed and
        // defaults ints were. With defaults 0x80000 the ripple is on even when ripple is false;
        // with defaults 0 it follows ripple.
        KitKt.KitZStack(alignment, enabled == null || enabled, shape, width, height, aspectRatio, background,
                border, padding, onClick, withRipple, content, composer, 0, 0);
    }
}
