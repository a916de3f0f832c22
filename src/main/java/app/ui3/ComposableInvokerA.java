/*
 * Captures every argument of one call to C_2.c so the call can be replayed later as a two-argument
 * function. invoke casts its first argument to the Composer, ignores the second, re-issues the
 * call with the stored values and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import composition.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerA implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final ComposableLambda borderStroke;
    public final ComposableLambda startColor;
    public final ComposableLambda endColor;
    public final ComposableLambda tintColor;
    public final String label;
    public final float elevation;
    /**
     * Changed-bit word from the original call; invoke sets its lowest bit and runs it through
     * ComposeUtils.updateChangedFlags before passing it on.
     */
    public final int changedFlags;
    /**
     * Default-parameter bit mask, forwarded exactly as stored.
     */
    public final int defaultFlags;

    public ComposableInvokerA(final boolean enabled, final boolean checked, final Function0 onClick, final Function0 onLongClick, final Function0 onDismiss, final ComposableLambda borderStroke, final ComposableLambda startColor, final ComposableLambda endColor, final ComposableLambda tintColor, final String label, final float elevation, final int changedFlags, final int defaultFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.borderStroke = borderStroke;
        this.startColor = startColor;
        this.endColor = endColor;
        this.tintColor = tintColor;
        this.label = label;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Arguments are positional, so their order must match the callee's parameter list exactly.
        // Only the changed word is adjusted here; the Composer cast throws ClassCastException if
        // the first argument is anything else.
        com.facebook.react.uimanager.C_2.c(this.enabled, this.checked, this.onClick, this.onLongClick, this.onDismiss, this.borderStroke, this.startColor, this.endColor, this.tintColor, this.label, this.elevation, (Composer)o, ComposeUtils.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
