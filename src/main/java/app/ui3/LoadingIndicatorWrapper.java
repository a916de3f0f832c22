/*
 * Stores a TaskAwaiter and a stroke width, and on each invocation with a Composer calls
 * ProgressIndicatorKt.ProgressIndicator with them, returning Unit.
 */
package app.ui3;

import compose.ComposeUtils;
import concurrent.TaskAwaiter;
import progress.ProgressIndicatorKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorWrapper implements Function2 {
    public final TaskAwaiter progressState;
    public final long strokeWidth;

    public LoadingIndicatorWrapper(TaskAwaiter progressState, long strokeWidth, int changed) {

        this.progressState = progressState;
        this.strokeWidth = strokeWidth;
    }

    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        // The flag word is built from the constant 1 alone, so only bit 0 enters
        // updateChangedFlags, whatever flags the caller held.
        ProgressIndicatorKt.ProgressIndicator(this.progressState, this.strokeWidth, (Composer)o, ComposeUtils.updateChangedFlags(0x1));
        return Unit.INSTANCE;
    }
}
