/*
 * Replays a MapCapacity.ListItemRow call from stored arguments. invoke casts its first argument to
 * Composer and ignores the second. It then passes title, subtitle, icon, tint, trailing, the click
 * handler, the enabled flag, the text style and the badge in that order, and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import buttons.LabelStyle;
import composition.ComposableLambda;
import graphics.ColorValue;
import helpers.MapCapacity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.ContentState;
import tasks.TaskAwaiter;

public final class ComposableInvokerF implements Function2 {
    public final ContentState title;
    public final TaskAwaiter subtitle;
    public final FlexStyle icon;
    public final ColorValue tint;
    public final ContentState trailing;
    public final Function0 onClick;
    /**
     * A plain boolean, so unlike the object fields it cannot be null.
     */
    public final boolean enabled;
    public final LabelStyle textStyle;
    public final ComposableLambda badge;
    /**
     * Two changed words are kept because the callee takes them separately. The first is OR-ed with
     * 1 before conversion, and the second is converted as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Passed through unchanged as the callee's default-parameter mask.
     */
    public final int defaultFlags;

    public ComposableInvokerF(final ContentState title, final TaskAwaiter subtitle, final FlexStyle icon, final ColorValue tint, final ContentState trailing, final Function0 onClick, final boolean enabled, final LabelStyle textStyle, final ComposableLambda badge, final int changedFlags, final int changedFlags2, final int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.tint = tint;
        this.trailing = trailing;
        this.onClick = onClick;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.badge = badge;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        MapCapacity.ListItemRow(this.title, this.subtitle, this.icon, this.tint, this.trailing, this.onClick, this.enabled, this.textStyle, this.badge, (Composer)o, ComposeUtils.updateChangedFlags(this.changedFlags | 0x1), ComposeUtils.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
