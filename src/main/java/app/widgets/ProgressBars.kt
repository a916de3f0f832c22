/*
 * Draws a full-width linear progress bar inset from both sides, choosing between the determinate
 * and indeterminate modes from the fraction.
 */
package app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.http.pipeline.color
import app.ui3.Pixel

/** The kit's progress bars, for callers that pass their Composer. */
object ProgressBars {
    /**
     * A bar filled to [fraction] in [color] (packed), [inset] in from each side; before a fraction is
     * known (not a number) it runs indeterminate. The positions every caller leaves at their
     * defaults are taken and not used.
     */
    @JvmStatic
    fun LinearProgress(inset: Pixel, fraction: Float, color: Long, unused3: Int, unused4: Boolean, composer: Composer,
            changed: Int) = composer.draw {
        // The inset's value is read as a count of dp and applied on both sides.
        val modifier = Modifier.fillMaxWidth().padding(horizontal = inset.value.dp)
        // isFinite is false for NaN and both infinities, so all of them run indeterminate. A
        // finite value outside 0 to 1 is passed on as is.
        if (fraction.isFinite()) LinearProgressIndicator({ fraction }, modifier, color = color(color))
        else LinearProgressIndicator(modifier, color = color(color))
    }
}
