/*
 * Ties the kit's image fit option to a Compose content scale.
 */
package app.ui3

import androidx.compose.ui.layout.ContentScale

/** How the kit's images fill their frame. */
enum class ImageFit(val scale: ContentScale) {
    cover(ContentScale.Crop),
}
