/*
 * Wraps a packed Compose colour and names the kit's two fixed colours, black and white, as packed
 * longs.
 */
package colors

import androidx.compose.ui.graphics.Color

/** One of the kit's colours, as the decompiled screens pass it: [packed] is Compose's Color value. */
class ColorValue(val packed: Long) {
    companion object {
        /** Text and icons over the kit's [background]. */
        val foreground = Color.Black.value.toLong()

        /** The kit's surfaces: badges, cards. */
        val background = Color.White.value.toLong()
    }
}
