/*
 * Loads a local file with Coil's AsyncImage into a fixed dp box, with no content description.
 */
package images

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.io.File

/** The kit's image of a local [file], [width] by [height] dp, cropped to fill. */
@Composable
fun FileImage(file: File, width: Int, height: Int) {
    // Crop scales the image to cover the whole box and cuts off the overflow, so the box's size
    // never follows the file's aspect ratio.
    AsyncImage(model = file, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(width.dp, height.dp))
}
