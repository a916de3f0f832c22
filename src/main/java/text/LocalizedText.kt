/*
 * Gives the app's named text styles, and draws a string resource's text in one of them.
 */
package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, by weight and size. */
enum class TextVariant(val style: TextStyle) {
    /**
     * 12 sp at medium weight; every other attribute keeps TextStyle's default.
     */
    Medium12(TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)),
}

/** A string resource's text in one of the app's styles. */
@Composable
fun LocalizedText(text: Int, style: TextVariant) {
    // The style's own TextStyle is passed whole, so its colour and other settings apply as set.
    Text(stringResource(text), style = style.style)
}
