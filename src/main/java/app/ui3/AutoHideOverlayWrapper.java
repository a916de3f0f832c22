/*
 * Holds one set of arguments for Overlays.AutoHideOverlay and, when invoked with a Composer, calls
 * AutoHideOverlay again with those values and returns Unit.
 */
package app.ui3;

import compose.ComposeUtils;
import lambda.ComposableLambda;
import modifier.OverlayState;
import overlay.Overlays;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AutoHideOverlayWrapper implements Function2 {
    public final OverlayState overlayState;
    public final Function0 onHide;
    public final Long timeoutMillis;
    public final int width;
    public final int height;
    public final boolean visible;
    public final ComposableLambda content;
    public final int changedBits;

    public AutoHideOverlayWrapper(OverlayState overlayState, Function0 onHide, Long timeoutMillis, int width, int height, boolean visible, ComposableLambda content, int changed, int changedBits) {
        this.overlayState = overlayState;
        this.onHide = onHide;
        this.timeoutMillis = timeoutMillis;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.content = content;
        this.changedBits = changedBits;
    }

    /**
     * Both arguments are cast: the first must be a Composer and the second a Number, or a
     * ClassCastException is thrown before AutoHideOverlay runs.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final OverlayState overlayState = this.overlayState;
        final Function0 onHide = this.onHide;
        final Long timeoutMillis = this.timeoutMillis;
        // The flags word comes from this constant, not from a stored field; 12582919 is 0xC00007,
        // so bit 0 is already set.
        final int flags = 12582919;
        final int width = this.width;
        final int height = this.height;
        final boolean visible = this.visible;
        final ComposableLambda content = this.content;
        // ORing in 0x1 leaves the constant unchanged: 12582919 | 1 = 12582919. That value then
        // passes through updateChangedFlags.
        final int changed = ComposeUtils.updateChangedFlags(flags | 0x1);
        final int changedBits = this.changedBits;
        // The stored changedBits is passed on unmodified as the last argument, after the Composer
        // and the derived flags.
        Overlays.AutoHideOverlay(overlayState, onHide, timeoutMillis, width, height, visible, content, (Composer)o, changed, changedBits);
        return Unit.INSTANCE;
    }
}
