/*
 * Restart callback that calls CaptureToolbarKt.SessionTitleText again with the two stored ints and
 * the composer supplied at call time.
 */
package app.capture2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairContent implements Function2 {
    public final int first;
    public final int second;

    public PairContent(final int first, final int second, final int mask) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Only the force bit 1 goes through updateChangedFlags, so the changed value supplied by
        // the caller never affects the call.
        final int $contentChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        CaptureToolbarKt.SessionTitleText(first, second, currentComposer, $contentChanged);
        return Unit.INSTANCE;
    }
}
