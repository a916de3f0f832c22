/*
 * Stores the arguments of a button call and replays it when invoked with a Composer. Mode 0 sends
 * them to ParsedLink.ActionButton, and any other mode sends them to UiComposeUtils.TextButton.
 */
package app.http.pipeline

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import app.ui.util.ComposeUtils as UiComposeUtils
import lambda.ComposableBlock
import shape.ShapeSpec

class KindSwitchLambda(
    private val onClick: () -> Unit,
    private val shape: ShapeSpec,
    private val modifier: ComposableBlock,
    private val changed: Int,
    private val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets bit 0 of the saved flags (so 4 becomes 5) before the conversion call.
        val updatedChanged = ComposeUtils.updateChangedFlags(changed or 1)
        when (this.mode) {
            0 -> ParsedLink.ActionButton(onClick, shape, modifier, p1, updatedChanged)
            else -> UiComposeUtils.TextButton(onClick, shape, modifier, p1, updatedChanged)
        }
    }
}
