/*
 * Captures every argument of a ParsedLink.Dialog call and replays that call when invoked with a
 * Composer. The arguments include three content slots, four Long color values and a border width.
 */
package app.http.pipeline

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import lambda.ComposableBlock
import theme.DialogColors
import shape.ShapeSpec

class ParamsLambda(
    private val callback: () -> Unit,
    private val modifier: ComposableBlock,
    private val content: Function2<Composer, Int, Unit>,
    private val trailingContent: Function2<Composer, Int, Unit>,
    private val footerContent: Function2<Composer, Int, Unit>,
    private val colors: DialogColors,
    private val containerColor: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val disabledColor: Long,
    private val borderWidth: Float,
    private val shape: ShapeSpec,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
   override fun invoke(p1: Composer, p2: Int) {
        // Only the changed flags differ from what was stored: bit 0 is set, so a stored 0 becomes
        // 1, and the result then goes through ComposeUtils.updateChangedFlags.
        val updatedChanged = ComposeUtils.updateChangedFlags(changed or 1)
       ParsedLink.Dialog(callback, modifier, content, trailingContent, footerContent, colors, containerColor, contentColor, borderColor, disabledColor, borderWidth, shape, p1, updatedChanged)
    }
}
