package app.ui.theme

import ai.misato.R
import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * All styles are built once, when the class loads. Only some are public fields. The local styles
 * exist only to fill AppTypography slots.
 */
object TypographyTokens {
  private val light = FontWeight.Light
  private val normal = FontWeight.Normal
  private val semibold = FontWeight.SemiBold
  private val bold = FontWeight.Bold

  // The mono family carries five weights, from light to bold. Inter carries only normal and
  // semibold, and every inter style below uses one of those two.
  private val mono = FontFamily(
    Font(R.font.roboto_mono_light, light),
    Font(R.font.roboto_mono_regular, normal),
    Font(R.font.roboto_mono_medium, FontWeight.Medium),
    Font(R.font.roboto_mono_semibold, semibold),
    Font(R.font.roboto_mono_bold, bold),
  )
  private val inter = FontFamily(Font(R.font.inter_regular, normal), Font(R.font.inter_semibold, semibold))

  // The font size matches the size in the style name, for example 40 for heading40; each style
  // also carries a line height, for example 50 for heading40. Headings at 30 and above use
  // -0.02 em; heading18 and heading16 instead use 0.18 and 0.16, which is 1% of their size.
  // Label-size mono styles share +0.005 em and a line height of 16, for every size from 16 down
  // to 10.
  private val displayLarge = TextStyle(fontSize = 72.sp, fontWeight = normal, fontFamily = inter, lineHeight = 72.sp)
  private val displayMedium = TextStyle(fontSize = 64.sp, fontWeight = normal, fontFamily = inter, lineHeight = 80.sp)
  private val displaySmall = TextStyle(fontSize = 48.sp, fontWeight = normal, fontFamily = inter, lineHeight = 64.sp)
  private val headlineLarge = TextStyle(fontSize = 72.sp, fontWeight = semibold, fontFamily = inter, lineHeight = 72.sp)
  private val headlineMedium = TextStyle(fontSize = 56.sp, fontWeight = semibold, fontFamily = inter, lineHeight = 64.sp)
  @JvmField
  val heading40 = TextStyle(fontSize = 40.sp, fontWeight = semibold, fontFamily = inter, letterSpacing = -0.02.em, lineHeight = 50.sp)
  @JvmField
  val heading30 = TextStyle(fontSize = 30.sp, fontWeight = semibold, fontFamily = inter, letterSpacing = -0.02.em, lineHeight = 40.sp)
  @JvmField
  val heading24 = TextStyle(fontSize = 24.sp, fontWeight = semibold, fontFamily = inter, letterSpacing = -0.02.em, lineHeight = 32.sp)
  @JvmField
  val heading18 = TextStyle(fontSize = 18.sp, fontWeight = semibold, fontFamily = inter, letterSpacing = 0.18.sp, lineHeight = 28.sp)
  @JvmField
  val heading16 = TextStyle(fontSize = 16.sp, fontWeight = semibold, fontFamily = inter, letterSpacing = 0.16.sp, lineHeight = 24.sp)
  @JvmField
  val monoRegular30 = TextStyle(fontSize = 30.sp, fontWeight = normal, fontFamily = mono, letterSpacing = -0.02.em, lineHeight = 40.sp)
  @JvmField
  val monoSemibold30 = TextStyle(fontSize = 30.sp, fontWeight = semibold, fontFamily = mono, letterSpacing = -0.02.em, lineHeight = 40.sp)
  private val titleLarge = TextStyle(fontSize = 24.sp, fontWeight = normal, fontFamily = mono, letterSpacing = -0.02.em, lineHeight = 32.sp)
  @JvmField
  val monoSemibold24 = TextStyle(fontSize = 24.sp, fontWeight = semibold, fontFamily = mono, letterSpacing = -0.02.em, lineHeight = 32.sp)
  private val titleMedium = TextStyle(fontSize = 18.sp, fontWeight = normal, fontFamily = mono, letterSpacing = 0.sp, lineHeight = 28.sp)
  @JvmField
  val monoSemibold18 = TextStyle(fontSize = 18.sp, fontWeight = semibold, fontFamily = mono, letterSpacing = 0.sp, lineHeight = 28.sp)
  @JvmField
  val monoRegular16 = TextStyle(fontSize = 16.sp, fontWeight = normal, fontFamily = mono, letterSpacing = 0.sp, lineHeight = 24.sp)
  @JvmField
  val monoLight16 = TextStyle(fontSize = 16.sp, fontWeight = light, fontFamily = mono, letterSpacing = -0.02.em, lineHeight = 36.sp)
  private val bodyLarge = TextStyle(fontSize = 24.sp, fontWeight = normal, fontFamily = inter, lineHeight = 36.sp)
  @JvmField
  val semibold24 = TextStyle(fontSize = 24.sp, fontWeight = semibold, fontFamily = inter, lineHeight = 34.sp)
  private val bodyMedium = TextStyle(fontSize = 18.sp, fontWeight = normal, fontFamily = inter, lineHeight = 28.sp)
  @JvmField
  val semibold18 = TextStyle(fontSize = 18.sp, fontWeight = semibold, fontFamily = inter, lineHeight = 28.sp)
  private val bodySmall = TextStyle(fontSize = 14.sp, fontWeight = normal, fontFamily = inter, lineHeight = 22.sp)
  @JvmField
  val semibold14 = TextStyle(fontSize = 14.sp, fontWeight = semibold, fontFamily = inter, lineHeight = 22.sp)
  @JvmField
  val regular12 = TextStyle(fontSize = 12.sp, fontWeight = normal, fontFamily = inter, lineHeight = 16.sp)
  @JvmField
  val semibold12 = TextStyle(fontSize = 12.sp, fontWeight = semibold, fontFamily = inter, lineHeight = 16.sp)
  private val labelLarge = TextStyle(fontSize = 16.sp, fontWeight = normal, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)
  @JvmField
  val monoBold16 = TextStyle(fontSize = 16.sp, fontWeight = bold, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)
  @JvmField
  val monoRegular14 = TextStyle(fontSize = 14.sp, fontWeight = normal, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)
  @JvmField
  val monoBold14 = TextStyle(fontSize = 14.sp, fontWeight = bold, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)
  private val labelMedium = TextStyle(fontSize = 12.sp, fontWeight = normal, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)
  @JvmField
  val monoBold12 = TextStyle(fontSize = 12.sp, fontWeight = bold, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)
  private val labelSmall = TextStyle(fontSize = 10.sp, fontWeight = normal, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)
  @JvmField
  val monoBold10 = TextStyle(fontSize = 10.sp, fontWeight = bold, fontFamily = mono, letterSpacing = 0.005.em, lineHeight = 16.sp)

  // Fifteen styles fill fixed slots by position. Swapping two of them still compiles but puts a
  // style in the wrong slot. heading40 and monoRegular16 serve both as public fields and as slot
  // entries.
  @JvmField
  val typography = Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, heading40, titleLarge, titleMedium, monoRegular16, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall)

  // The composition key is created after all styles exist.
  @JvmField
  val LocalTypography = staticCompositionLocalOf { typography }
}
