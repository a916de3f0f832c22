/*
 * Builds two static gradient brushes, each from a start and an end palette color. It also creates
 * a LocalThemeKey for gradients from a SwitchSupplier built with 8.
 */
package app.ui.theme;

import app.compose.LocalThemeKey;

import graphics.Brush;
import graphics.ColorValue;

import app.react.bridge.AuthException;

import app.shared.helpers.ArrayListHelper;

import app.ui3.SwitchSupplier;

public abstract class GradientColors {
    public static final Brush primaryGradient;
    public static final Brush secondaryGradient;
    public static final LocalThemeKey LocalGradients;

    static {
        // The array order sets the order of the stops passed to gradientOf: the Start constant
        // first, then the End constant.
        primaryGradient = AuthException.gradientOf(ArrayListHelper.listOf(new ColorValue[]{new ColorValue(ColorPalette.primaryGradientStart), new ColorValue(ColorPalette.primaryGradientEnd)}));
        secondaryGradient = AuthException.gradientOf(ArrayListHelper.listOf(new ColorValue[]{new ColorValue(ColorPalette.secondaryGradientStart), new ColorValue(ColorPalette.secondaryGradientEnd)}));
        SwitchSupplier switchSupplier = new SwitchSupplier(8);
        LocalGradients = new LocalThemeKey(switchSupplier);
    }

}
