/*
 * Composable body that lays out a tab bar: it wraps a NavigationBarContent in a composable lambda
 * and places it inside Surface.Container. The container is tinted with the contentColor of the
 * ThemeColors read from the composer. The five captured values go to NavigationBarContent in the
 * same order the constructor took them. When the incoming flags and the composer check allow,
 * nothing is emitted.
 */
package app.ui3;

import lambda.ComposableLambdaFactory;
import modifier.ComposeModifier;
import modifier.Modifier;
import state.ContainerOptions;
import app.http.pipeline.ColorSchemeLocal;
import surface.Surface;
import app.http.pipeline.ThemeColors;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabBarContent implements Function2 {
    public final List tabs;
    public final int selectedIndex;
    public final Function1 onTabSelected;
    public final Function1 onTabClick;
    public final int tabStyle;

    public TabBarContent(List tabs, int selectedIndex, Function1 onTabSelected, Function1 onTabClick, int tabStyle) {
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.onTabSelected = onTabSelected;
        this.onTabClick = onTabClick;
        this.tabStyle = tabStyle;
    }

    /**
     * The first argument must be a Composer and the second a Number; either cast can throw
     * ClassCastException.
     */
    public final Object invoke(final Object o2, final Object o3) {
        final Composer composer;
        composer = (Composer)o2;
        // The body is not emitted only when the low two bits of the flags equal 2 and composer.t()
        // is true. Flags 6 give 6 & 3 = 2 and may take this branch; flags 3 give 3, so the body
        // runs.
        if ((((Number)o3).intValue() & 0x3) == 0x2 && composer.t()) {
            composer.y();
        } else {
            // The modifier is built from Modifier.Companion with the value 1.0f.
            final ComposeModifier modifier = androidx.compose.foundation.layout.c.d(Modifier.Companion, 1.0f);
            final ColorSchemeLocal localColorSchemeLocal = ColorSchemeLocal.provider;
            final ContainerOptions containerOptions = new ContainerOptions();
            final List tabs = this.tabs;
            final Function1 onTabClick = this.onTabClick;
            final int i = this.selectedIndex;
            final Function1 onTabSelected = this.onTabSelected;
            final int tabStyle = this.tabStyle;
            // The value read for localColorSchemeLocal is cast to ThemeColors, so a value of
            // another type throws ClassCastException. A fresh ContainerOptions is created on every
            // pass through this branch.
            Surface.Container(modifier, ((ThemeColors)composer.m(localColorSchemeLocal)).contentColor, 0L, 0.0f, containerOptions, ComposableLambdaFactory.composableLambda(-106435377, new NavigationBarContent(tabs, i, onTabSelected, onTabClick, tabStyle), composer), composer, 196614);
        }
        return Unit.INSTANCE;
    }
}
