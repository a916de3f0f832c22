package app.ui3;

import action.TimeoutAction;
import compose.ComposeUtils;
import graphics.ColorValue;
import graphics.Shape;
import graphics.TextStyle;
import lambda.ComposableLambda;
import state.ContentState;
import concurrent.TaskAwaiter;
import theme.BorderStroke;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for the toolbar composable in TabRowHost, holding all twenty-one arguments plus
 * the two change masks from the original call.
 */
public final class ToolbarWrapper implements Function2 {
    public final ColorValue navigationIcon;
    public final AppIcons title;
    public final Boolean isCentered;
    public final TextStyle actionIcon;
    public final ContentState colors;
    public final TaskAwaiter elevation;
    public final TaskAwaiter scrollBehavior;
    public final Float height;
    public final FlexStyle menuItems;
    public final TimeoutAction shape;
    public final Shadow contentPadding;
    public final ColorValue navigationContent;
    public final Shape windowInsets;
    public final BorderStroke tint;
    public final ContentState background;
    public final Float expandedHeight;
    public final Function0 onBack;
    public final Function2 content;
    public final boolean visible;
    public final String subtitle;
    public final ComposableLambda style;
    public final int changedBits;
    public final int changedBits2;

    public ToolbarWrapper(ColorValue navigationIcon, AppIcons title, Boolean isCentered, TextStyle actionIcon, ContentState colors, TaskAwaiter elevation, TaskAwaiter scrollBehavior, Float height, FlexStyle menuItems, TimeoutAction shape, Shadow contentPadding, ColorValue navigationContent, Shape windowInsets, BorderStroke tint, ContentState background, Float expandedHeight, Function0 onBack, Function2 content, boolean visible, String subtitle, ComposableLambda style, int changedBits, int changedBits2) {
        this.navigationIcon = navigationIcon;
        this.title = title;
        this.isCentered = isCentered;
        this.actionIcon = actionIcon;
        this.colors = colors;
        this.elevation = elevation;
        this.scrollBehavior = scrollBehavior;
        this.height = height;
        this.menuItems = menuItems;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.navigationContent = navigationContent;
        this.windowInsets = windowInsets;
        this.tint = tint;
        this.background = background;
        this.expandedHeight = expandedHeight;
        this.onBack = onBack;
        this.content = content;
        this.visible = visible;
        this.subtitle = subtitle;
        this.style = style;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Arguments are passed in declaration order; several share types, such as the two ColorValue
     * and two Float fields, so a reorder would compile but silently swap values.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final ColorValue navigationIcon = this.navigationIcon;
        final AppIcons title = this.title;
        final Boolean isCentered = this.isCentered;
        final TextStyle actionIcon = this.actionIcon;
        final ContentState colors = this.colors;
        final TaskAwaiter elevation = this.elevation;
        final TaskAwaiter scrollBehavior = this.scrollBehavior;
        final Float height = this.height;
        final FlexStyle menuItems = this.menuItems;
        final TimeoutAction shape = this.shape;
        final Shadow contentPadding = this.contentPadding;
        final ColorValue navigationContent = this.navigationContent;
        final Shape windowInsets = this.windowInsets;
        final BorderStroke tint = this.tint;
        final ContentState background = this.background;
        final Float expandedHeight = this.expandedHeight;
        final Function0 onBack = this.onBack;
        final Function2 content = this.content;
        final boolean visible = this.visible;
        final String subtitle = this.subtitle;
        final ComposableLambda style = this.style;
        // The force bit 0x1 goes only into the first mask; both masks are normalized so stale
        // "same" bits from the prior call are not trusted.
        final int changed = ComposeUtils.updateChangedFlags(this.changedBits | 0x1);
        final int changed2 = ComposeUtils.updateChangedFlags(this.changedBits2);
        TabRowHost.Toolbar(navigationIcon, title, isCentered, actionIcon, colors, elevation, scrollBehavior, height, menuItems, shape, contentPadding, navigationContent, windowInsets, tint, background, expandedHeight, onBack, content, visible, subtitle, style, (Composer)o, changed, changed2);
        return Unit.INSTANCE;
    }
}
