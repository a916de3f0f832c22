package app.ui3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The kit's text styles, as the screens pass them to its text pieces. */
enum class AppIcons(val style: TextStyle) {
    Title(TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)),
    Body(TextStyle(fontSize = 15.sp)),
    Footnote(TextStyle(fontSize = 13.sp)),
    Callout(TextStyle(fontSize = 16.sp)),
    Indicator(TextStyle(fontSize = 20.sp)),
    REGULAR(TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal));

    companion object {
        /** The style that TabRowHost's text-style local gives where nobody provides one. */
        @JvmField
        val defaultIcons = Body
    }
}
