/*
 * Captures the arguments of one ComposableRenderer.render call so that the call can be replayed as
 * a Function2 that takes a Composer and an int.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-runs the renderer with the captured arguments when the content recomposes.
public final class KeyframeCompanion implements Function2 {
    public final ComposableRenderer dateLabel;

    public final String label;

    public final long chipColor;

    public final Function0 content;

    public final int changed;

    public KeyframeCompanion(ComposableRenderer dateLabel, String label, long chipColor, Function0 content, int i) {
        this.dateLabel = dateLabel;
        this.label = label;
        this.chipColor = chipColor;
        this.content = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed flags get bit 1 forced on by the OR, so a stored 4 becomes 5. They
        // then pass through updateChangedFlags before render receives them with the captured
        // label, colour and content.
        this.dateLabel.render(this.label, this.chipColor, this.content, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
