/*
 * Captures the twenty arguments of one ComposeHelpers.ContentCard call and replays them when
 * invoke receives a Composer, ignoring the second argument and returning Unit. The fields are
 * passed positionally in declaration order, so adding or reordering a field means changing the
 * constructor, the field list and the call together. Three changed words and one defaults mask
 * travel alongside the values.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import actions.TimeoutAction;
import app.compose.ComposeUtils;
import app.compose.util.ComposeHelpers;
import buttons.LabelStyle;
import graphics.BorderSpec;
import graphics.ColorValue;
import graphics.GradientSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.ContentState;
import tasks.TaskAwaiter;
import theme.BorderStroke;

public final class ComposableInvokerH implements Function2 {
    public final LabelStyle contentAlpha;
    /**
     * color and tint are two separate ColorValue slots, passed second and eleventh.
     */
    public final ColorValue color;
    public final AppIcons icons;
    /**
     * This is a boxed Boolean, so three values are possible: true, false or null.
     */
    public final Boolean selected;
    public final BorderSpec border;
    public final ContentState state;
    public final TaskAwaiter taskA;
    public final TaskAwaiter taskB;
    /**
     * width and lineHeight are boxed Floats and may be null, unlike a primitive float.
     */
    public final Float width;
    public final TimeoutAction timeout;
    public final ColorValue tint;
    public final GradientSpec gradient;
    public final BorderStroke stroke;
    public final Shadow shadow;
    public final ContentState trailing;
    public final Float lineHeight;
    public final Function0 onClick;
    /**
     * clickable is a primitive kept separate from onClick, so a handler can be present while
     * clickable is false.
     */
    public final boolean clickable;
    public final String label;
    public final Function3 content;
    /**
     * First of three changed words; invoke sets its lowest bit before conversion.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    public ComposableInvokerH(final LabelStyle contentAlpha, final ColorValue color, final AppIcons icons, final Boolean selected, final BorderSpec border, final ContentState state, final TaskAwaiter taskA, final TaskAwaiter taskB, final Float width, final TimeoutAction timeout, final ColorValue tint, final GradientSpec gradient, final BorderStroke stroke, final Shadow shadow, final ContentState trailing, final Float lineHeight, final Function0 onClick, final boolean clickable, final String label, final Function3 content, final int changedFlags, final int changedFlags2, final int changedFlags3, final int defaultFlags) {
        this.contentAlpha = contentAlpha;
        this.color = color;
        this.icons = icons;
        this.selected = selected;
        this.border = border;
        this.state = state;
        this.taskA = taskA;
        this.taskB = taskB;
        this.width = width;
        this.timeout = timeout;
        this.tint = tint;
        this.gradient = gradient;
        this.stroke = stroke;
        this.shadow = shadow;
        this.trailing = trailing;
        this.lineHeight = lineHeight;
        this.onClick = onClick;
        this.clickable = clickable;
        this.label = label;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Changed words two and three go through updateChangedFlags without the extra bit. The
        // Composer cast fails with ClassCastException if the first argument is anything else.
        ComposeHelpers.ContentCard(this.contentAlpha, this.color, this.icons, this.selected, this.border, this.state, this.taskA, this.taskB, this.width, this.timeout, this.tint, this.gradient, this.stroke, this.shadow, this.trailing, this.lineHeight, this.onClick, this.clickable, this.label, this.content, (Composer)o, ComposeUtils.updateChangedFlags(this.changedFlags | 0x1), ComposeUtils.updateChangedFlags(this.changedFlags2), ComposeUtils.updateChangedFlags(this.changedFlags3), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
