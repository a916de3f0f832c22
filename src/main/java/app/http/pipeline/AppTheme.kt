/*
 * Builds the app's theme from a ThemeColors set, a Shapes and a Typography. render puts the
 * colours, the matching extended colours and the typography into composition locals, then wraps
 * the content in Material's theme, whose scheme materialColors derives from the same colours.
 * Colours travel as packed longs: argb writes them and color reads them back.
 */
package app.http.pipeline

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.theme.LocalColors
import app.ui.theme.ShapeTokens
import app.ui.theme.TypographyTokens
import androidx.compose.material3.Typography
import app.ui3.ColorPalette

/** Reads a packed colour of [ThemeColors] as Compose's Color. */
fun color(packed: Long): Color = Color(packed.toULong())

/** Packs an ARGB colour as [ThemeColors] holds it. */
private fun argb(value: Long): Long = Color(value).value.toLong()

/** The app's colours in the light and in the dark theme. */
object ThemeColorSets {
  // Arguments follow the ThemeColors constructor order, so accent and progress share one value
  // here, and surface, onAccent, fabContent and sheetBackground all share PALETTE_0.
  @JvmField
  val light = ThemeColors(
    ColorPalette.PALETTE_1, ColorPalette.PALETTE_0, ColorPalette.PALETTE_2, ColorPalette.PALETTE_13,
    ColorPalette.PALETTE_10, ColorPalette.PALETTE_5, argb(0xFF3366CC), ColorPalette.PALETTE_0,
    argb(0xFFD93025), argb(0xFFE8F0FE), argb(0x66000000), ColorPalette.PALETTE_2, argb(0xFF1A73E8),
    ColorPalette.PALETTE_0, ColorPalette.PALETTE_0, ColorPalette.PALETTE_11, ColorPalette.PALETTE_6,
    argb(0xFF3366CC),
  )

  @JvmField
  val dark = ThemeColors(
    ColorPalette.PALETTE_13, ColorPalette.PALETTE_8, ColorPalette.PALETTE_12, ColorPalette.PALETTE_1,
    ColorPalette.PALETTE_9, ColorPalette.PALETTE_11, argb(0xFF7FA6EE), ColorPalette.PALETTE_13,
    argb(0xFFF28B82), argb(0xFF263859), argb(0x99000000), ColorPalette.PALETTE_12, argb(0xFF8AB4F8),
    ColorPalette.PALETTE_13, ColorPalette.PALETTE_8, ColorPalette.PALETTE_5, ColorPalette.PALETTE_10,
    argb(0xFF7FA6EE),
  )
}

/** Supplies the current [ThemeColors]; the light ones outside a theme. */
object ColorSchemeLocal {
  /**
   * With no provider above, current returns the light set, and a changed value recomposes
   * everything under the provider, not only its readers.
   */
  @JvmField
  val local = staticCompositionLocalOf { ThemeColorSets.light }
}

/**
 * The app's theme: its colours, shapes and typography, and Material's theme made from them for the
 * Material components.
 */
object AppTheme {
  @Composable
  @JvmStatic
  fun render(colors: ThemeColors, shapes: Shapes, typography: Typography, content: @Composable () -> Unit) {
    // Identity, not equality: only this exact dark instance selects the dark extended colours and
    // Material's dark base scheme.
    val dark = colors === ThemeColorSets.dark
    // The locals are provided before MaterialTheme is entered, so the app's own readers and the
    // Material components see the same values.
    CompositionLocalProvider(
      ColorSchemeLocal.local provides colors,
      LocalColors.LocalExtendedColors provides if (dark) LocalColors.darkExtendedColors else LocalColors.lightExtendedColors,
      TypographyTokens.LocalTypography provides typography,
    ) {
      MaterialTheme(colorScheme = materialColors(colors, dark), shapes = shapes, typography = typography, content = content)
    }
  }

  /** The theme alone, for its Java callers that give it no content (ScreenRenderer kind 6). */
  @Composable
  @JvmStatic
  fun render(colors: ThemeColors, shapes: Shapes, typography: Typography) = render(colors, shapes, typography) {}

  @JvmStatic
  val colors: ThemeColors
    /**
     * Inside render's content this is render's colors argument; elsewhere it is the light set.
     */
    @Composable @ReadOnlyComposable get() = ColorSchemeLocal.local.current

  @JvmStatic
  val typography: Typography
    @Composable @ReadOnlyComposable get() = TypographyTokens.LocalTypography.current

  /** The five rounded shapes, 2 to 24 dp, as Material's shapes. */
  @JvmStatic
  val shapes: Shapes get() = ShapeTokens.shapes

  /**
   * Starts from Material's default scheme and overrides ten roles; every other role keeps
   * Material's default, and fields such as surfaceHigh, highlight and linkColor are not passed to
   * Material.
   */
  private fun materialColors(colors: ThemeColors, dark: Boolean): ColorScheme {
    val base = if (dark) darkColorScheme() else lightColorScheme()
    return base.copy(
      primary = color(colors.accent),
      onPrimary = color(colors.onAccent),
      background = color(colors.background),
      onBackground = color(colors.contentColor),
      surface = color(colors.surface),
      onSurface = color(colors.contentColor),
      onSurfaceVariant = color(colors.secondaryText),
      outline = color(colors.outline),
      error = color(colors.destructive),
      scrim = color(colors.scrim),
    )
  }
}
