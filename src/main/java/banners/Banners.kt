/*
 * Shows content in a rounded bar inside a Popup at the given alignment. It closes through onClose
 * on a tap, on the popup's dismiss request, or when an optional timer runs out.
 */
package banners

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import kotlinx.coroutines.delay

/**
 * The app's banner, for callers that pass their Composer: [content] in a bar over the screen at
 * [alignment]. A tap closes it through [onClose]; with a [duration] (ms) it closes itself after that
 * time. The positions every caller leaves at their defaults and the trailing changed/defaults ints
 * are taken and not used.
 */
object Banners {
    @JvmStatic
    fun show(alignment: Alignment, onClose: Function0<*>, duration: Long?, unused3: Int, unused4: Int,
            unused5: Boolean, content: ComposableLambda, composer: Composer, changed: Int,
            defaults: Int) = composer.draw {
        // The effect is keyed on onClose and duration, so a new value of either restarts the wait
        // from zero. If the banner leaves composition first, the delay is cancelled and never
        // calls onClose.
        if (duration != null) LaunchedEffect(onClose, duration) { delay(duration); onClose() }
        Popup(alignment, onDismissRequest = { onClose() }) {
            val background = color(ColorSchemeLocal.local.current.surfaceHigh)
            // The first 16dp is a margin outside the background. clickable comes after it, so only
            // the coloured bar, with its inner 16dp, takes taps.
            Row(Modifier.fillMaxWidth().padding(16.dp).background(background, RoundedCornerShape(12.dp))
                    .clickable { onClose() }.padding(16.dp)) {
                content(this, currentComposer, 0)
            }
        }
    }
}
