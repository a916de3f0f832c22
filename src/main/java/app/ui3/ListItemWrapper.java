/*
 * Captures ten arguments and four flag words for ComposeHelpers.ListItemContent and repeats that
 * call with a Composer supplied at invoke time, returning Unit. Values come from final fields, so
 * each invocation sends the same arguments. The first three flag words pass through
 * updateChangedFlags, with bit 0 added to the first; forcedFlags is sent unchanged.
 */
package app.ui3;

import compose.ComposeUtils;
import graphics.ColorValue;
import state.ContentState;
import concurrent.TaskAwaiter;
import app.ui.folder.ComposeHelpers;
import text.TextContent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemWrapper implements Function2 {
    public final int index;
    public final ColorValue headline;
    public final AppIcons onClick;
    /**
     * badgeCount is a boxed Integer and so may hold null; it is forwarded without being unboxed.
     */
    public final Integer badgeCount;
    public final TextContent icon;
    /**
     * trailing and background share the ContentState type; their order in the call must follow the
     * constructor's, since a swap compiles.
     */
    public final ContentState trailing;
    public final TaskAwaiter colors;
    public final FlexStyle shape;
    public final ContentState background;
    public final boolean enabled;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;
    public final int forcedFlags;

    public ListItemWrapper(int index, ColorValue headline, AppIcons onClick, Integer badgeCount, TextContent icon, ContentState trailing, TaskAwaiter colors, FlexStyle shape, ContentState background, boolean enabled, int changedBits, int changedBits2, int changedBits3, int forcedFlags) {
        this.index = index;
        this.headline = headline;
        this.onClick = onClick;
        this.badgeCount = badgeCount;
        this.icon = icon;
        this.trailing = trailing;
        this.colors = colors;
        this.shape = shape;
        this.background = background;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.forcedFlags = forcedFlags;
    }

    /**
     * The first argument is cast to Composer and the second to Number; other types fail with
     * ClassCastException.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final int index = this.index;
        final ColorValue headline = this.headline;
        final AppIcons onClick = this.onClick;
        final Integer badgeCount = this.badgeCount;
        final TextContent icon = this.icon;
        final ContentState trailing = this.trailing;
        final TaskAwaiter colors = this.colors;
        final FlexStyle shape = this.shape;
        final ContentState background = this.background;
        final boolean enabled = this.enabled;
        // Bit 0 is forced on the first flag word only. For example, 0x20 becomes 0x21 before
        // conversion; the next two words are converted as stored.
        final int changed = ComposeUtils.updateChangedFlags(this.changedBits | 0x1);
        final int changed2 = ComposeUtils.updateChangedFlags(this.changedBits2);
        final int changed3 = ComposeUtils.updateChangedFlags(this.changedBits3);
        final int forcedFlags = this.forcedFlags;
        // The Composer follows enabled, and the four flag words come last in the order changed,
        // changed2, changed3, forcedFlags.
        ComposeHelpers.ListItemContent(index, headline, onClick, badgeCount, icon, trailing, colors, shape, background, enabled, (Composer)o, changed, changed2, changed3, forcedFlags);
        return Unit.INSTANCE;
    }
}
