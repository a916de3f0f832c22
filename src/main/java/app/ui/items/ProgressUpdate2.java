/*
 * Wraps one float; ProgressCollector kind 0 fills it with the current-to-total ratio.
 */
package app.ui.items;

public final class ProgressUpdate2 extends FloatDimension {
    public ProgressUpdate2(float f) {
        super(f);
    }
}
