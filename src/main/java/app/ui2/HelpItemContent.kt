/*
 * Renders one help row by passing its HelpData to HelpItem, marked selected when the row's index
 * equals the index fixed at construction.
 */
package app.ui2

import ai.misato.help.HelpData
import androidx.compose.runtime.Composer
import app.ui.components.ComponentsKt

class HelpItemContent(
  val index: Int,
) : Function4<HelpData, Int, Composer, Int, Unit> {
  override fun invoke(
    p0: HelpData,
    p1: Int,
    p2: Composer,
    p3: Int,
  ) {
    var changed: Int
    if ((p3 and 6) == 0) {
      changed = (
        if (p2.changed(p0)) {
          4
        } else {
          2
        }
      ) or p3
    } else {
      changed = p3
    }
    // The row index gets its own bits, 32 when changed and 16 when not, so a change in either
    // argument prevents skipping. For example, index 2 gives true for row 2 and false for row 3.
    if ((p3 and 0b0011_0000) == 0) {
      changed =
        changed or
        if (p2.changed(p1)) {
          32
        } else {
          16
        }
    }
    if ((changed and 0b1001_0011) == 0b1001_0010 && p2.skipping) {
      p2.skipToGroupEnd()
    } else {
      ComponentsKt.HelpItem(
        p0,
        this.index == p1,
        null,
        p2,
        changed and 0b1110,
      )
    }
  }
}
