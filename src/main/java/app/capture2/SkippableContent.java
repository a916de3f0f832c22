/*
 * Empty composable bodies exposed as two singletons, KIND_ZERO and KIND_ONE, and invoke emits no
 * UI for either kind. Their only work is to follow the skip protocol by jumping to the group end
 * when asked.
 */
package app.capture2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2 {
    public static final SkippableContent KIND_ZERO;
    public static final SkippableContent KIND_ONE;

    public final int kind;

    static {
        KIND_ZERO = new SkippableContent(0);
        KIND_ONE = new SkippableContent(1);
    }

    public SkippableContent(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            case 0: {
                final Composer currentComposer = (Composer) composer;
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping. Otherwise it returns without composing anything, so changed 0 simply
                // returns Unit.
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer currentComposer = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.getSkipping()) {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
