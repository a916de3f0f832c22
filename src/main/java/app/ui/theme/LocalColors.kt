package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Holds the dark and light extended schemes, plus the composition key that supplies the current
 * one.
 */
object LocalColors {
    // Outside a theme every one of the twenty colour slots gets the same unspecified colour.
    @JvmField
    val LocalExtendedColors = staticCompositionLocalOf {
        val g = Color.Unspecified
        ColorScheme(g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g)
    }

    // shadow and modalDim are both darkShadow at 40% alpha. onPurple reuses darkOnInverse, and
    // onSurfaceDim reuses darkInverseDim.
    @JvmField
    val darkExtendedColors = with(ColorPalette) {
        ColorScheme(darkInverse, darkInverseDim, darkInverseContainer, darkOnInverse, darkOnInverseContainer, darkOutlineDim, darkShadow.copy(alpha = 0.4f), darkShadow.copy(alpha = 0.4f), darkPrimaryContainerDim, darkSecondaryContainerDim, darkTertiaryContainerDim, darkErrorContainerDim, darkErrorDim, darkPurpleContainer, darkPurpleContainerDim, darkOnPurpleContainer, darkPurple, darkPurpleDim, darkOnInverse, darkInverseDim)
    }

    // shadow and modalDim are both lightOnInverse at 40% alpha. onPurpleContainer and purple
    // take dark palette values, and several other slots reuse light values already passed
    // earlier.
    @JvmField
    val lightExtendedColors = with(ColorPalette) {
        ColorScheme(lightInverse, lightInverseDim, lightInverseContainer, lightOnInverse, lightOnInverse, lightInverseContainer, lightOnInverse.copy(alpha = 0.4f), lightOnInverse.copy(alpha = 0.4f), lightPrimaryContainerDim, lightSecondaryContainerDim, lightTertiaryContainerDim, lightErrorContainerDim, lightErrorDim, lightPurpleContainer, lightPurpleContainerDim, darkPurpleContainer, darkPurpleContainerDim, lightPurpleDim, lightPurpleContainerDim, lightInverseContainer)
    }

    /**
     * Reads the scheme from the current composition.
     */
    @JvmStatic
    val currentExtendedColors: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalExtendedColors.current
}
