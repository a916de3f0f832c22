/*
 * A static Java entry point onto AlignedBox. It forwards the modifier, the alignment, the content
 * and the caller's Composer, and always passes 0 as the changed value.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** Stack layouts for callers that pass their Composer. */
public final class Stacks {
    /**
     * The private constructor means no instance is ever made; only the static method is called.
     */
    private Stacks() {
    }

    /** {@code content} in a box with {@code modifier}, placed by {@code alignment}. */
    public static void zStack(Modifier modifier, Alignment alignment, Function2 content, Composer composer, int changed,
            int defaults) {
        StacksKt.AlignedBox(modifier, alignment, content, composer, 0);
    }
}
