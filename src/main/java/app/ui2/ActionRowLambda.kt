/*
 * Supplies two composable row bodies, and the id fixed at construction picks between them. Id 0
 * emits a single icon button with the close drawable. Every other id lays out, inside the
 * receiving HStackScope, a spacer, a text, a spacer of 4, a chevron icon and a closing spacer.
 * Both branches skip through skipToGroupEnd when the incoming flags and the composer allow it. The
 * companion holds one shared instance per branch.
 */
package app.ui2

import ai.misato.R
import androidx.compose.runtime.Composer
import app.compose.EdgeInsets
import app.compose.HStackScope
import app.graphics.ColorValue
import app.theme.LocalColors
import app.ui.components.ComponentsKt
import app.ui.text.TextKt
import app.ui.util.SpacerKt
import app.ui3.IconButtons
import app.ui3.ShapeStyles

// Row content lambdas: id 0 draws the close button, id 1 the "continue" button label.
class ActionRowLambda(
  val id: Int,
) : Function3<HStackScope, Composer, Int, Unit> {
  override fun invoke(
    p0: HStackScope,
    p1: Composer,
    p2: Int,
  ) {
    when (id) {
      0 -> {
        // This branch never reads the scope, so it never asks the composer about it. It skips only
        // when the low force bit is clear, the masked flags match the unchanged pattern and the
        // composer is skipping.
        if ((p2 and 0b0001_0001) == 0b0001_0000 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          // The one 16f inset fills all four sides of the padding.
          val inset = 16f
          val contentPadding = EdgeInsets(inset, inset, inset, inset)
          val backgroundColor = LocalColors.current(p1).background
          val contentColor = p1.consume(LocalColors.local).foreground
          val shape = ShapeStyles.defaultShape
          IconButtons.iconButton(
            null,
            R.drawable.icon_close,
            ColorValue(contentColor),
            32,
            shape,
            contentPadding,
            ColorValue(backgroundColor),
            null,
            null,
            p1,
            1794048,
            31625,
          )
        }
      }
      else -> {
        var changed = p2
        // When the caller leaves the scope bits at zero, the composer is asked, and the bits
        // become 4 for a changed scope or 2 for an unchanged one. For example, a p2 of 0 becomes 2
        // when the same scope comes back, which lets the check below skip.
        if ((changed and 6) == 0) {
          changed = changed or
            if (p1.changed(p0)) {
              4
            } else {
              2
            }
        }
        if ((changed and 0b0001_0011) == 0b0001_0010 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          // Only the scope bits are forwarded, because the scope is the only argument the spacers
          // share with this lambda.
          val scopeChanged = changed and 0b1110
          SpacerKt.Spacer(p0, null, p1, scopeChanged, 1)
          TextKt.Text(
            "Continue to studio.example",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            p1,
            6,
            0,
            0,
            134217726,
          )
          // The literal 4 is the second argument, so flags for it are added on top of the scope
          // bits.
          SpacerKt.Spacer(p0, 4, p1, scopeChanged or 0b0011_0000, 0)
          ComponentsKt.Icon(
            R.drawable.icon_chevron_right,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            p1,
            0,
            0,
            1048574,
          )
          SpacerKt.Spacer(p0, null, p1, scopeChanged, 1)
        }
      }
    }
  }

  companion object {
    @JvmField
    val CLOSE_ROW = ActionRowLambda(0)

    @JvmField
    val CONTINUE_BUTTON = ActionRowLambda(1)
  }
}
