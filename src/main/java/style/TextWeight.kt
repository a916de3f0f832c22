package style

import androidx.compose.ui.text.font.FontWeight

/** The kit's text weights. */
object TextWeight {
    /** Text that stands out: counts, titles. */
    @JvmField val emphasized = FontWeight.SemiBold
}
