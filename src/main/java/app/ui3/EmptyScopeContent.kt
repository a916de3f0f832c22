/*
 * Provides composable content lambdas that render nothing. Each instance checks the Compose change
 * flags and then either skips its group or returns Unit. The flag field only chooses which scope
 * type the first argument is cast to. The four shared companion instances cover Row, Box and
 * Column receivers, and flag 1 and every value outside 0–2 both expect a BoxScope.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope

class EmptyScopeContent(
  @JvmField val flag: Int,
) : Function3<Any?, Any?, Any?, Any?> {

  override fun invoke(
    o1: Any?,
    o2: Any?,
    o3: Any?
  ): Any? {
    when (flag) {
      0 -> {
        o1 as RowScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        // Example: flags 16 gives 16 and 0x11 = 16, so a skipping composer skips the group. Flags
        // 17 gives 17, so the empty body runs instead.
        if ((flags and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      1 -> {
        o1 as BoxScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        o1 as ColumnScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        o1 as BoxScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }

  companion object {
    @JvmField val EmptyRowContent = EmptyScopeContent(0)
    @JvmField val EmptyZStackContent = EmptyScopeContent(1)
    @JvmField val EmptyColumnContent = EmptyScopeContent(2)
    @JvmField val EmptyBoxContent = EmptyScopeContent(3)
  }
}
