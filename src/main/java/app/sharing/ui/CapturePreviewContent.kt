/*
 * Lays out the capture preview as two layers chosen by kind. Any nonzero kind builds a full-width,
 * full-height stack aligned to the bottom start and puts a kind 0 copy of this class inside it.
 * Kind 0 passes both files to C_2.j and then adds a half-height column whose background fades from
 * transparent to the theme surface colour. The column holds the publish screen's part 3, the name
 * row and the date row, which read their state from the shared PublishManager.
 */
package app.sharing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui3.Percent
import app.ui.stack.VStack
import app.ui.stack.ZStack
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.react.uimanager.C_2
import java.io.File

// Draws the capture preview; kind 0 is the inner layer, any other kind wraps it in a full-size stack.
internal class CapturePreviewContent(
    private val imageFile: File,
    private val previewFile: File,
    private val publishManager: PublishManager,
    private val kind: Int,
) {

    @Composable
    fun BoxScope.invoke() {
        // The nonzero branch only wraps; all drawing happens in the kind 0 branch.
        when (kind) {
            0 -> {
                C_2.j(imageFile, previewFile, 1f, false, false, null, currentComposer, 0, 0)
                VStack(
                    alignment = Alignment.Start,
                    width = Percent(100),
                    height = Percent(50),
                    padding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                    modifier = Modifier.background(Brush.verticalGradient(
                        listOf(Color.Transparent, MaterialTheme.colorScheme.surface)
                    )),
                ) {
                    // Part 3 exists only in the ColumnScope form, so the VStack is the receiver;
                    // with a RowScope receiver kind 3 would draw nothing.
                    PublishScreenContent(publishManager, 3).run { this@VStack.invoke() }
                }
            }
            else -> ZStack(
                alignment = Alignment.BottomStart,
                width = Percent(100),
                height = Percent(100),
            ) {
                // Recursion stops after one level, because the nested instance always has kind 0
                // and takes the other branch.
                CapturePreviewContent(imageFile, previewFile, publishManager, 0).run { this@ZStack.invoke() }
            }
        }
    }
}
