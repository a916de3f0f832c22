/*
 * Creates the dark and light ColorScheme instances from ColorPalette constants, plus the
 * LocalThemeKey for extended colors. All three are created once, in the static initializer.
 * currentExtendedColors passes that key to the given Composer and casts the result to ColorScheme.
 */
package app.ui.theme;

import app.compose.LocalThemeKey;

import androidx.compose.runtime.Composer;

import app.ui3.SwitchSupplier;

import graphics.ColorValue;

public abstract class LocalColors {
    public static final LocalThemeKey LocalExtendedColors;
    public static final ColorScheme darkExtendedColors;
    public static final ColorScheme lightExtendedColors;

    static {
        SwitchSupplier switchSupplier = new SwitchSupplier(7);
        LocalExtendedColors = new LocalThemeKey(switchSupplier);
        long darkInverse = ColorPalette.darkInverse;
        long darkInverseDim = ColorPalette.darkInverseDim;
        long darkInverseContainer = ColorPalette.darkInverseContainer;
        long darkOnInverse = ColorPalette.darkOnInverse;
        long darkShadow = ColorPalette.darkShadow;
        // The arguments follow the ColorScheme constructor order. shadow and modalDim both receive
        // darkShadow at alpha 0.4. The onPurple and onSurfaceDim slots reuse the darkOnInverse and
        // darkInverseDim values read above.
        darkExtendedColors = new ColorScheme(darkInverse, darkInverseDim, darkInverseContainer, darkOnInverse, ColorPalette.darkOnInverseContainer, ColorPalette.darkOutlineDim, ColorValue.copyWithAlpha(darkShadow, 0.4f), ColorValue.copyWithAlpha(darkShadow, 0.4f), ColorPalette.darkPrimaryContainerDim, ColorPalette.darkSecondaryContainerDim, ColorPalette.darkTertiaryContainerDim, ColorPalette.darkErrorContainerDim, ColorPalette.darkErrorDim, ColorPalette.darkPurpleContainer, ColorPalette.darkPurpleContainerDim, ColorPalette.darkOnPurpleContainer, ColorPalette.darkPurple, ColorPalette.darkPurpleDim, darkOnInverse, darkInverseDim);
        long lightInverse = ColorPalette.lightInverse;
        long lightInverseDim = ColorPalette.lightInverseDim;
        long lightInverseContainer = ColorPalette.lightInverseContainer;
        long lightOnInverse = ColorPalette.lightOnInverse;
        long lightPurpleContainerDim = ColorPalette.lightPurpleContainerDim;
        // This uses the same positional order as the dark scheme. Several slots share a value:
        // onInverse and onInverseContainer both take lightOnInverse, shadow and modalDim both take
        // lightOnInverse at alpha 0.4, and outlineDim and onSurfaceDim both take
        // lightInverseContainer.
        lightExtendedColors = new ColorScheme(lightInverse, lightInverseDim, lightInverseContainer, lightOnInverse, lightOnInverse, lightInverseContainer, ColorValue.copyWithAlpha(lightOnInverse, 0.4f), ColorValue.copyWithAlpha(lightOnInverse, 0.4f), ColorPalette.lightPrimaryContainerDim, ColorPalette.lightSecondaryContainerDim, ColorPalette.lightTertiaryContainerDim, ColorPalette.lightErrorContainerDim, ColorPalette.lightErrorDim, ColorPalette.lightPurpleContainer, lightPurpleContainerDim, ColorPalette.darkPurpleContainer, ColorPalette.darkPurpleContainerDim, ColorPalette.lightPurpleDim, lightPurpleContainerDim, lightInverseContainer);
    }

    public static final ColorScheme currentExtendedColors(Composer composer) {
        // The result is cast to ColorScheme, so a value of any other type throws
        // ClassCastException. A null passes the cast and is returned as is.
        return (ColorScheme) composer.m(LocalExtendedColors);
    }

}
