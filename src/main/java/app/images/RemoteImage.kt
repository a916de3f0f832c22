/*
 * Loads a network image with Coil's AsyncImage, sized and scaled from the caller's arguments,
 * inside composer.draw.
 */
package app.images

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.ui3.ImageFit
import app.ui3.Pixel
import coil.compose.AsyncImage

/** The kit's images from the network, for callers that pass their Composer. */
object RemoteImage {
    /**
     * The picture at [url], [fit] in a frame [width] by [height] dp; the positions every caller leaves
     * null (or false) are taken and not used.
     */
    @JvmStatic
    fun image(
        url: String?, unused1: Any?, fit: ImageFit?, unused3: Any?, width: Pixel?, height: Pixel?, unused6: Any?,
        unused7: Any?, unused8: Any?, unused9: Any?, unused10: Any?, unused11: Any?, unused12: Any?, unused13: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.draw {
        // A missing width or height leaves that side to the image's own measured size, so null for
        // both lets the picture size itself.
        var modifier: Modifier = Modifier
        // The value is taken as a dp count, e.g. 48 gives 48.dp.
        if (width != null) modifier = modifier.width(width.value.dp)
        if (height != null) modifier = modifier.height(height.value.dp)
        // A null fit uses ImageFit.cover's scale, and the image gets no content description.
        AsyncImage(url, null, modifier, contentScale = (fit ?: ImageFit.cover).scale)
    }
}
