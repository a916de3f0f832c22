package palette

import androidx.compose.ui.graphics.Color

/** A badge's colours: its pill and its text. */
class BadgeStyle(val background: Color, val content: Color)

/** The app's badge styles. */
object BadgeStyles {
    /** A counter over the camera's view: light text on a dark, translucent pill. */
    val counter = BadgeStyle(Color.Black.copy(alpha = 0.5f), Color.White)
}
