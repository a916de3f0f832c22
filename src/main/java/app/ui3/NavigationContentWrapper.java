/*
 * Captures nine arguments and two flag words for BorderStrokeDefaults.NavigationContent, and calls
 * it again when invoked with a Composer, returning Unit. The values are held in final fields, so
 * each replay uses the same arguments. The first flag word goes through updateChangedFlags with
 * bit 0 added. The second is handed over unchanged.
 */
package app.ui3;

import compose.ComposeUtils;
import graphics.ColorValue;
import graphics.TextStyle;
import state.ContentState;

import ai.misato.navigation.NavigationContext;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationContentWrapper implements Function2 {
    public final NavigationContext navigationContext;
    /**
     * tabIndex and destination are both int, so exchanging their positions would compile and pass
     * the wrong value without any error.
     */
    public final int tabIndex;
    public final ColorValue title;
    public final int destination;
    /**
     * title and secondaryIcon share ColorValue, and badge and secondaryBadge share ContentState;
     * each pair must stay in constructor order.
     */
    public final TextStyle icon;
    public final ContentState badge;
    public final ColorValue secondaryIcon;
    public final ContentState secondaryBadge;
    public final Function0 onNavigate;
    public final int changedBits;
    public final int changedBits2;

    public NavigationContentWrapper(NavigationContext navigationContext, int tabIndex, ColorValue title, int destination, TextStyle icon, ContentState badge, ColorValue secondaryIcon, ContentState secondaryBadge, Function0 onNavigate, int changedBits, int changedBits2) {
        this.navigationContext = navigationContext;
        this.tabIndex = tabIndex;
        this.title = title;
        this.destination = destination;
        this.icon = icon;
        this.badge = badge;
        this.secondaryIcon = secondaryIcon;
        this.secondaryBadge = secondaryBadge;
        this.onNavigate = onNavigate;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * The first argument is cast to Composer and the second to Number; any other type throws
     * ClassCastException.
     */
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        final NavigationContext navigationContext = this.navigationContext;
        final int tabIndex = this.tabIndex;
        final ColorValue title = this.title;
        final int destination = this.destination;
        final TextStyle icon = this.icon;
        final ContentState badge = this.badge;
        final ColorValue secondaryIcon = this.secondaryIcon;
        final ContentState secondaryBadge = this.secondaryBadge;
        final Function0 onNavigate = this.onNavigate;
        // Bit 0 is ORed into the first word before conversion. For example, a stored 0x4 becomes
        // 0x5.
        final int changed = ComposeUtils.updateChangedFlags(this.changedBits | 0x1);
        // The second word bypasses updateChangedFlags and reaches NavigationContent as stored.
        final int changed2 = this.changedBits2;
        BorderStrokeDefaults.NavigationContent(navigationContext, tabIndex, title, destination, icon, badge, secondaryIcon, secondaryBadge, onNavigate, (Composer)o, changed, changed2);
        return Unit.INSTANCE;
    }
}
