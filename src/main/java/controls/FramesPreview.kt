/*
 * Shows the last file the capture session has produced as a 40 dp rounded thumbnail, outlined in
 * red while recording and in white otherwise.
 */
package controls

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.capture.ui.CaptureSoundSource
import app.capture.ui.ReadyState
import coil.compose.AsyncImage

/** The latest frame that [session] has captured, outlined in red while it records. */
@Composable
fun FramesPreview(state: ReadyState, session: CaptureSoundSource) {
    // With no captured files yet, the composable returns early and draws nothing.
    val frame = session.capturedFiles().lastOrNull() ?: return
    val outline = if (state == ReadyState.Recording) Color.Red else Color.White
    // Clip and border use the same 4 dp rounded shape, so the outline follows the cropped corners.
    AsyncImage(
        model = frame,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.size(40.dp).clip(RoundedCornerShape(4.dp)).border(1.dp, outline, RoundedCornerShape(4.dp)),
    )
}
