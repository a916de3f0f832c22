/*
 * Lays out a list of items as a grid of composable cells, using three nested modes of the same
 * class. Mode 2 is the entry point: it splits the items into rows of amount columns and emits one
 * horizontal stack per row, with offset as spacing. Each row builds a mode 1 instance, which
 * creates one mode 0 cell per column. Each cell invokes content on one item, and the composer
 * remembers the row and cell lambdas under fixed keys.
 */
package app.ui3

import androidx.compose.runtime.Composer
import com.facebook.imagepipeline.nativecode.b_2
import flex.FlexStyles
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.ColumnScope
import layout.RowScope
import stack.Stacks
import kotlin.math.ceil

class ItemRowContent : Function3<Any?, Any?, Any?, Any?> {
  @JvmField val type: Int
  @JvmField val amount: Int
  @JvmField val offset: Int
  @JvmField val items: List<*>
  @JvmField val content: ComposableLambda

  constructor(amount: Int, offset: Int, items: List<*>, content: ComposableLambda, type: Int) {
    this.type = type
    this.amount = amount
    this.offset = offset
    this.items = items
    this.content = content
  }

  /**
   * Builds the whole-grid mode (type 2); the other constructor creates the row and cell instances
   * used inside it.
   */
  constructor(items: List<*>, amount: Int, offset: Int, content: ComposableLambda) {
    type = 2
    this.items = items
    this.amount = amount
    this.offset = offset
    this.content = content
  }

  override fun invoke(
    o1: Any?,
    o2: Any?,
    o3: Any?
  ): Any? {
    when (type) {
      0 -> { // a single cell: amount is the row start, offset the column
        o1 as ColumnScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Cells past the end of the list invoke nothing. Example: 7 items, 3 columns, row start
          // 6: column 0 gives index 6, while columns 1 and 2 give 7 and 8 and are skipped.
          val index = amount + offset
          val items = this.items
          if (index < items.size) {
            content.invoke(items[index], composer, 0)
          }
        }
        return Unit
      }
      1 -> { // a row of cells: amount is the column count, offset the row start
        val scope = o1 as RowScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((((if ((flags and 6) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags)) and 0x13) == 18
          && composer.skipping
        ) {
          composer.skipToGroupEnd()
        } else {
          // Every row loops over all amount columns, even when the list ends partway through the
          // row, and gives each column its own flex style and remembered cell lambda.
          for (column in 0 until amount) {
            val style = FlexStyles.flex(scope)
            val content = this.content
            b_2.e(
              null, null, 0, null, null, null, null, null,
              null, style, null, null, null, null, null, false,
              ComposableLambdas.rememberLambda(-1554562935, ItemRowContent(offset, column, items, content, 0), composer),
              composer, 0, 0, 3072, 8386559,
            )
          }
        }
        return Unit
      }
      else -> { // the whole grid: amount is the column count, offset the spacing
        o1 as ColumnScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val items = this.items
          val size = items.size.toFloat()
          val columns = amount
          // Rows are rounded up: 7 items in 3 columns give ceil(7/3) = 3 rows, starting at indices
          // 0, 3 and 6.
          val rows = ceil(size / columns).toInt()
          for (row in 0 until rows) {
            val rowContent = ComposableLambdas.rememberLambda(
              1668804435,
              ItemRowContent(columns, row * columns, items, content, 1),
              composer,
            )
            Stacks.hStack(
              null, null, null, null, null, offset, null, null, null, null, null, null,
              null, null, null, null, null, false, rowContent, composer, 0, 0, 3072, 8388575,
            )
          }
        }
        return Unit
      }
    }
  }
}
