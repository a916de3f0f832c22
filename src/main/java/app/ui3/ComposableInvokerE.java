/*
 * Packages the full argument list of one b_2.e call so it can be replayed later. That list
 * includes a style, size, padding, colours, border, state, two TaskAwaiters, a click handler, an
 * enabled flag and Function3 content. invoke takes the Composer from its first argument, ignores
 * the second, forwards every stored field in declaration order and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtils;
import buttons.ButtonSize;
import buttons.ButtonStyle;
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

public final class ComposableInvokerE implements Function2 {
    public final ButtonStyle style;
    public final ButtonSize size;
    public final int padding;
    public final AppIcons colors;
    public final BorderSpec border;
    public final ContentState state;
    public final TaskAwaiter taskA;
    /**
     * This is a boxed Float rather than a float, so null can be stored and passed on.
     */
    public final Float lineHeight;
    public final TaskAwaiter taskB;
    public final FlexStyle flexStyle;
    public final ColorValue contentColor;
    public final GradientSpec gradient;
    public final BorderStroke stroke;
    public final ContentState trailing;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function3 content;
    /**
     * Changed bits arrive in three words, changedFlags, changedFlags2 and changedFlags3. They are
     * kept apart so each can be converted on its own.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    public ComposableInvokerE(final ButtonStyle style, final ButtonSize size, final int padding, final AppIcons colors, final BorderSpec border, final ContentState state, final TaskAwaiter taskA, final Float lineHeight, final TaskAwaiter taskB, final FlexStyle flexStyle, final ColorValue contentColor, final GradientSpec gradient, final BorderStroke stroke, final ContentState trailing, final Function0 onClick, final boolean enabled, final Function3 content, final int changedFlags, final int changedFlags2, final int changedFlags3, final int defaultFlags) {
        this.style = style;
        this.size = size;
        this.padding = padding;
        this.colors = colors;
        this.border = border;
        this.state = state;
        this.taskA = taskA;
        this.lineHeight = lineHeight;
        this.taskB = taskB;
        this.flexStyle = flexStyle;
        this.contentColor = contentColor;
        this.gradient = gradient;
        this.stroke = stroke;
        // trailing is a second ContentState, distinct from state, and is forwarded in the slot
        // after stroke.
        this.trailing = trailing;
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only the first changed word gets its lowest bit set before updateChangedFlags. The
        // second and third are converted as stored, and defaultFlags is passed through raw.
        com.facebook.imagepipeline.nativecode.b_2.e(this.style, this.size, this.padding, this.colors, this.border, this.state, this.taskA, this.lineHeight, this.taskB, this.flexStyle, this.contentColor, this.gradient, this.stroke, this.trailing, this.onClick, this.enabled, this.content, (Composer)o, ComposeUtils.updateChangedFlags(this.changedFlags | 0x1), ComposeUtils.updateChangedFlags(this.changedFlags2), ComposeUtils.updateChangedFlags(this.changedFlags3), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
