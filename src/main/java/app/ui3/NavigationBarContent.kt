package app.ui3

import androidx.compose.runtime.Composer
import app.actions.BoundAction
import app.compose.ComposeSentinels
import app.compose.util.ComposableLambdaFactory
import app.graphics.Color
import app.material.ColorScheme
import app.material.ColorSchemes
import app.material.NavigationBarItemColors
import app.material.NavigationBarItems
import app.material.tokens.NavigationBarTokens
import app.navicons.IconContent
import app.ui3.NavigationContentWrapper
import app.ui.items.RowScope

/**
 * Navigation bar body: one item per tab, with item colors resolved from the scheme and defaults.
 */
class NavigationBarContent(
    val items: List<TabItem>,
    val selectedIndex: Int,
    val onItemSelected: Function1<Int, Unit>,
    val iconContent: Function1<TabItem, Unit>,
    val labelVisibility: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        var diffBits = p3
        val rowScope = p1
        val composer = p2
        if ((diffBits and 0x6) == 0) {
            diffBits = diffBits or (if (composer.K(rowScope)) 0x4 else 0x2)
        }
        if ((diffBits and 0x13) != 0x12 || !composer.t()) {
            // The slots are positional per index, so reordering items shifts cached click handlers
            // between positions.
            items.forEachIndexed { index, item ->
                val tab = item as TabItem
                val selected = index == selectedIndex
                composer.L(-1633490746)
                val onItemSelected = this.onItemSelected
                val clickChanged = composer.K(onItemSelected) or composer.l(tab)
                var cachedClick = composer.g()
                // The click handler is rebuilt only when the callback or the tab changes, or
                // nothing is cached yet.
                if (clickChanged || cachedClick === ComposeSentinels.empty) {
                    cachedClick = BoundAction(14, onItemSelected, tab)
                    composer.E(cachedClick)
                }
                val onClick = cachedClick as Function0<*>
                composer.D()
                val icon = ComposableLambdaFactory.composableLambda(
                    -1373017579,
                    IconContent(11, iconContent, tab),
                    composer
                )
                val label = ComposableLambdaFactory.composableLambda(
                    -636914894,
                    NavigationContentWrapper(tab, labelVisibility, selected),
                    composer
                )
                val colorSchemeLocal = ColorSchemes.localColorScheme
                val selectedIconColor = (composer.m(colorSchemeLocal) as ColorScheme).primary
                var selectedTextColor = (composer.m(colorSchemeLocal) as ColorScheme).primary
                // A transparent indicator means the selected pill is not drawn in a visible color.
                val indicatorColor = Color.transparent
                var unselectedIconColor = (composer.m(colorSchemeLocal) as ColorScheme).onSurfaceVariant
                val unselectedTextColor = (composer.m(colorSchemeLocal) as ColorScheme).onSurfaceVariant
                composer.e(-1618564327)
                val unspecified = Color.unspecified
                val scheme = composer.m(colorSchemeLocal) as ColorScheme
                // Default item colors are built once and cached on the color scheme.
                var defaults = scheme.defaultNavigationBarItemColors
                // Building defaults once per scheme avoids recomputing seven token colors for
                // every item on every composition.
                if (defaults == null) {
                    val indicatorHeight = NavigationBarTokens.activeIndicatorHeight
                    val defaultSelectedIcon = ColorSchemes.fromToken(scheme, 15)
                    val defaultSelectedText = ColorSchemes.fromToken(scheme, 18)
                    val defaultIndicator = ColorSchemes.fromToken(scheme, 32)
                    val iconToken = NavigationBarTokens.inactiveIconColor
                    val defaultUnselectedIcon = ColorSchemes.fromToken(scheme, iconToken)
                    val labelToken = NavigationBarTokens.inactiveLabelColor
                    val defaultUnselectedText = ColorSchemes.fromToken(scheme, labelToken)
                    // Disabled colors are the inactive token colors at 38% alpha.
                    val defaultDisabledIcon = Color.withAlpha(ColorSchemes.fromToken(scheme, iconToken), 0.38f)
                    val defaultDisabledText = Color.withAlpha(ColorSchemes.fromToken(scheme, labelToken), 0.38f)
                    defaults = NavigationBarItemColors(
                        defaultSelectedIcon,
                        defaultSelectedText,
                        defaultIndicator,
                        defaultUnselectedIcon,
                        defaultUnselectedText,
                        defaultDisabledIcon,
                        defaultDisabledText
                    )
                    scheme.defaultNavigationBarItemColors = defaults
                }
                // Any color left unspecified falls back to the matching scheme default.
                val itemSelectedIcon = if (selectedIconColor != unspecified) selectedIconColor else defaults.selectedIconColor
                if (selectedTextColor == unspecified) {
                    selectedTextColor = defaults.selectedTextColor
                }
                val itemIndicator = if (indicatorColor != unspecified) indicatorColor else defaults.selectedIndicatorColor
                if (unselectedIconColor == unspecified) {
                    unselectedIconColor = defaults.unselectedIconColor
                }
                val itemUnselectedText = if (unselectedTextColor != unspecified) unselectedTextColor else defaults.unselectedTextColor
                // The disabled colors are never given here, so the defaults always apply.
                val itemDisabledIcon = if (unspecified != unspecified) unspecified else defaults.disabledIconColor
                val itemDisabledText = if (unspecified != unspecified) unspecified else defaults.disabledTextColor
                val itemColors = NavigationBarItemColors(
                    itemSelectedIcon,
                    selectedTextColor,
                    itemIndicator,
                    unselectedIconColor,
                    itemUnselectedText,
                    itemDisabledIcon,
                    itemDisabledText
                )
                composer.I()
                NavigationBarItems.item(
                    rowScope,
                    selected,
                    onClick,
                    icon,
                    null,
                    false,
                    label,
                    itemColors,
                    null,
                    composer,
                    0xd80c00 or (diffBits and 0xe)
                )
            }
        } else {
            composer.y()
        }
    }
}
