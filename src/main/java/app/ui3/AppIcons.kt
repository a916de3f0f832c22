/*
 * Maps each named text style of the kit to a fixed TextStyle and, for a few entries, to a colour
 * picked from the theme. Screens read style inside composition. It returns the stored style as it
 * is, or a copy whose colour is resolved from the current theme, so tinted styles follow theme
 * changes. The companion's default is Body.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.ThemeColors
import app.http.pipeline.color

/**
 * The kit's text styles, as the screens pass them to its text pieces. A style that names a colour
 * ([tint], one of the theme's) draws in it; the others draw in the colour that the text is given,
 * else in the content's colour.
 */
enum class AppIcons(private val base: TextStyle, private val tint: ((ThemeColors) -> Long)? = null) {
    /**
     * Title at 17 sp is the only semibold style above 15 sp; Primary and buttonLabel use the same
     * 15 sp semibold.
     */
    Title(TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)),
    Body(TextStyle(fontSize = 15.sp)),
    Footnote(TextStyle(fontSize = 13.sp)),
    Callout(TextStyle(fontSize = 16.sp)),
    Indicator(TextStyle(fontSize = 20.sp)),
    /**
     * REGULAR has Body's size but sets the normal weight explicitly, so it overrides a weight that
     * a merged style would otherwise keep.
     */
    REGULAR(TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal)),

    /** A quiet label (a share's access, a status), in the theme's secondary text colour. */
    Muted(TextStyle(fontSize = 13.sp), { it.secondaryText }),

    /** A secondary label (a section's caption, a notice), in the theme's secondary text colour. */
    Secondary(TextStyle(fontSize = 13.sp), { it.secondaryText }),

    /** A small figure beside an icon (a count). */
    Small(TextStyle(fontSize = 12.sp)),

    /** A primary action's label. */
    Primary(TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)),

    /** A destructive action's label (unpublish), in the theme's destructive colour. */
    Danger(TextStyle(fontSize = 15.sp), { it.destructive }),

    /** A medium button's size (the sharing sheet's action), its label 15 sp medium. */
    Medium(TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)),

    /** A sheet's title, 16 sp medium. */
    Medium16(TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)),

    /** An empty screen's headline (create your first album). */
    emptyStateStyle(TextStyle(fontSize = 24.sp)),

    /** A header button's label (done). */
    buttonLabel(TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)),

    /** A list row's label (create a new album). */
    rowLabel(TextStyle(fontSize = 15.sp));

    /** This style in the current theme. */
    val style: TextStyle
        @Composable @ReadOnlyComposable get() {
            // Untinted styles return the shared base instance unchanged, so no copy is made on
            // each read.
            val tint = tint ?: return base
            // The theme is read from ColorSchemeLocal on every read, and the getter can be
            // ReadOnlyComposable because it only reads locals.
            return base.copy(color = color(tint(ColorSchemeLocal.local.current)))
        }

    companion object {
        /** The style that TabRowHost's text-style local gives where nobody provides one. */
        @JvmField
        val defaultIcons = Body
    }
}
