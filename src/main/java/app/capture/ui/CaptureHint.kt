/*
 * Two composables for hints drawn over the camera: a rounded white-on-dark label, and a slow-down
 * variant whose text is an emoji followed by the SlowDown string.
 */
package app.capture.ui

import ai.misato.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A capture session's hint over the camera: [text] on a dark pill. */
@Composable
fun CaptureHint(text: String) {
    Text(
        text,
        color = Color.White,
        modifier = Modifier.background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(16.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

/** The hint shown while the phone moves too fast for its keyframes. */
@Composable
fun TooFastHint() {
    CaptureHint("🐢 " + stringResource(R.string.SlowDown))
}
