/*
 * Holds named colours that are fixed and do not change with the theme.
 */
package app.ui3

import androidx.compose.ui.graphics.Color

/** A named colour of the theme; the photo collage (app.location.renderGrid) is drawn on SurfaceBright. */
enum class ThemeColor(val color: Color) {
    SurfaceBright(Color(0xFFF9F9FB)),
}
