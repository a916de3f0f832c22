package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds twenty colors, each a packed long. equals, hashCode and toString each cover every field in
 * declaration order.
 */
data class ColorScheme(
    val inverse: Color,
    val inverseDim: Color,
    val inverseContainer: Color,
    val onInverse: Color,
    val onInverseContainer: Color,
    val outlineDim: Color,
    val shadow: Color,
    val modalDim: Color,
    val primaryContainerDim: Color,
    val secondaryContainerDim: Color,
    val tertiaryContainerDim: Color,
    val errorContainerDim: Color,
    val errorDim: Color,
    val purpleContainer: Color,
    val purpleContainerDim: Color,
    val onPurpleContainer: Color,
    val purple: Color,
    val purpleDim: Color,
    val onPurple: Color,
    val onSurfaceDim: Color,
)
