package app.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Paddings of the kit's text lines, as the Java screens give them. */
object TextConfig {
    /**
     * [horizontal] and [vertical] padding in dp; bit 0 of [defaults] leaves the horizontal one at 0,
     * bit 1 the vertical one.
     */
    @JvmStatic
    fun of(horizontal: Int, vertical: Int, defaults: Int): PaddingValues =
        PaddingValues(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
}
