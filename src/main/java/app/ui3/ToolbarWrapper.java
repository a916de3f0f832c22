/*
 * Holds every argument of TabRowHost.Toolbar together with the two flag words it received. Toolbar
 * registers an instance through updateScope after its restart group ends. When that scope is
 * invoked with a Composer, Toolbar is called again with the stored values and Unit is returned.
 * Because bit 0 is forced on the first word, Toolbar's skip test fails on each such replay, and
 * the body is composed again.
 */
package app.ui3;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.PaddingValues;
import tasks.TaskAwaiter;
import app.ui.theme.BorderStroke;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarWrapper implements Function2 {
    /**
     * A null navigationIcon makes Toolbar use the theme's content colour instead of a supplied
     * one.
     */
    public final Long navigationIcon;
    /**
     * A null title means Toolbar does not provide LocalActiveTabStyle; a null isCentered likewise
     * leaves LocalInactiveTabStyle unprovided.
     */
    public final AppIcons title;
    public final Boolean isCentered;
    public final Shape actionIcon;
    public final PaddingValues colors;
    public final TaskAwaiter elevation;
    public final TaskAwaiter scrollBehavior;
    public final Float height;
    public final FlexStyle menuItems;
    public final Offset shape;
    public final Shadow contentPadding;
    public final Long navigationContent;
    public final Brush windowInsets;
    public final BorderStroke tint;
    public final PaddingValues background;
    public final Float expandedHeight;
    public final Function0 onBack;
    public final Function2 content;
    public final boolean visible;
    public final String subtitle;
    /**
     * style has no bits in either flag word; Toolbar compares it by instance on each call.
     */
    public final ComposableLambda style;
    /**
     * These are Toolbar's caller-supplied flags, one 3-bit slot per argument, ten arguments per
     * word.
     */
    public final int changedBits;
    public final int changedBits2;

    public ToolbarWrapper(Long navigationIcon, AppIcons title, Boolean isCentered, Shape actionIcon, PaddingValues colors, TaskAwaiter elevation, TaskAwaiter scrollBehavior, Float height, FlexStyle menuItems, Offset shape, Shadow contentPadding, Long navigationContent, Brush windowInsets, BorderStroke tint, PaddingValues background, Float expandedHeight, Function0 onBack, Function2 content, boolean visible, String subtitle, ComposableLambda style, int changedBits, int changedBits2) {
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
     * Arguments are passed in declaration order; several share types, such as the two packed-colour Long
     * and two Float fields, so a reorder would compile but silently swap values.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final Long navigationIcon = this.navigationIcon;
        final AppIcons title = this.title;
        final Boolean isCentered = this.isCentered;
        final Shape actionIcon = this.actionIcon;
        final PaddingValues colors = this.colors;
        final TaskAwaiter elevation = this.elevation;
        final TaskAwaiter scrollBehavior = this.scrollBehavior;
        final Float height = this.height;
        final FlexStyle menuItems = this.menuItems;
        final Offset shape = this.shape;
        final Shadow contentPadding = this.contentPadding;
        final Long navigationContent = this.navigationContent;
        final Brush windowInsets = this.windowInsets;
        final BorderStroke tint = this.tint;
        final PaddingValues background = this.background;
        final Float expandedHeight = this.expandedHeight;
        final Function0 onBack = this.onBack;
        final Function2 content = this.content;
        final boolean visible = this.visible;
        final String subtitle = this.subtitle;
        final ComposableLambda style = this.style;
        // ORing 0x1 sets bit 0, which is in Toolbar's 0x12492493 mask, so the masked value can
        // never equal 0x12492492. For example, 0x12492492 | 1 = 0x12492493, and the body runs.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1);
        // The second word is converted without bit 0, so the forcing bit sits only in the first
        // word.
        final int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        TabRowHost.Toolbar(navigationIcon, title, isCentered, actionIcon, colors, elevation, scrollBehavior, height, menuItems, shape, contentPadding, navigationContent, windowInsets, tint, background, expandedHeight, onBack, content, visible, subtitle, style, (Composer)o, changed, changed2);
        return Unit.INSTANCE;
    }
}
