/*
 * Loads a capture's server-rendered thumbnail asynchronously with Coil, describing it by the
 * capture's name.
 */
package app.ui.items

import ai.misato.schema.Capture
import ai.misato.storage.StorageContext
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A capture's thumbnail, as the server rendered it. */
@Composable
fun CaptureThumbnail(capture: Capture, modifier: Modifier, storage: StorageContext) {
    // The model is null when the capture has no temporary artifact URLs. Crop fills the given
    // bounds and cuts whatever overflows.
    AsyncImage(
        model = capture.tempArtifactUrls?.thumbnailJpg,
        contentDescription = capture.name,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
