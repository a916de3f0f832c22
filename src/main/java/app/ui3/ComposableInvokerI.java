/*
 * Replays one AppHelpers.drawScaffoldLayout call from twenty stored values, three changed words
 * and a defaults mask. invoke casts its first argument to Composer, ignores the second and returns
 * Unit. Unlike the other invokers, it converts changed words with androidx
 * RecomposeScopeImplKt.updateChangedFlags. It also uses Compose UI types directly:
 * Alignment.Vertical, Alignment.Horizontal, Shape, PaddingValues and Brush.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tasks.TaskAwaiter;
import app.ui.theme.BorderStroke;

public final class ComposableInvokerI implements Function2 {
    /**
     * This is a boxed Long, so null can be stored; tint below is also a boxed Long.
     */
    public final Long modifier;
    public final AppIcons textStyle;
    public final Boolean checked;
    public final Alignment.Vertical size;
    public final Alignment.Horizontal style;
    /**
     * The only primitive among the first twelve values, so it always carries a number.
     */
    public final int padding;
    public final Shape border;
    public final PaddingValues state;
    public final TaskAwaiter taskA;
    public final TaskAwaiter taskB;
    public final FlexStyle flexStyle;
    public final Shadow shadow;
    public final Long tint;
    public final Brush gradient;
    /**
     * This BorderStroke comes from app.ui.theme, not the theme package used by the other invokers.
     */
    public final BorderStroke stroke;
    public final Float width;
    /**
     * The two PaddingValues slots, state and trailing, go in eighth and seventeenth position.
     * Swapping them would still compile.
     */
    public final PaddingValues trailing;
    public final Function0 onClick;
    public final boolean clickable;
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    public ComposableInvokerI(Long modifier, AppIcons textStyle, Boolean checked, Alignment.Vertical size, Alignment.Horizontal style, int padding, Shape border, PaddingValues state, TaskAwaiter taskA, TaskAwaiter taskB, FlexStyle flexStyle, Shadow shadow, Long tint, Brush gradient, BorderStroke stroke, Float width, PaddingValues trailing, Function0 onClick, boolean clickable, Function3 content, int changedFlags, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.checked = checked;
        this.size = size;
        this.style = style;
        this.padding = padding;
        this.border = border;
        this.state = state;
        this.taskA = taskA;
        this.taskB = taskB;
        this.flexStyle = flexStyle;
        this.shadow = shadow;
        this.tint = tint;
        this.gradient = gradient;
        this.stroke = stroke;
        this.width = width;
        this.trailing = trailing;
        this.onClick = onClick;
        this.clickable = clickable;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only the first changed word has its lowest bit set. Words two and three and the defaults
        // mask are otherwise passed as stored.
        AppHelpers.drawScaffoldLayout(this.modifier, this.textStyle, this.checked, this.size, this.style, this.padding, this.border, this.state, this.taskA, this.taskB, this.flexStyle, this.shadow, this.tint, this.gradient, this.stroke, this.width, this.trailing, this.onClick, this.clickable, this.content, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
