package app.ui3

import ai.misato.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Each family holds a single resource font at the given numeric weight, such as 300 for light and
 * 700 for bold.
 */
object Fonts {
    @JvmField val robotoMonoLight = FontFamily(Font(R.font.roboto_mono_light, FontWeight(300)))
    @JvmField val robotoMonoRegular = FontFamily(Font(R.font.roboto_mono_regular, FontWeight(400)))
    @JvmField val robotoMonoMedium = FontFamily(Font(R.font.roboto_mono_medium, FontWeight(500)))
    @JvmField val robotoMonoBold = FontFamily(Font(R.font.roboto_mono_bold, FontWeight(700)))
    @JvmField val interRegular = FontFamily(Font(R.font.inter_regular, FontWeight(400)))
    @JvmField val interMedium = FontFamily(Font(R.font.inter_medium, FontWeight(500)))
}
