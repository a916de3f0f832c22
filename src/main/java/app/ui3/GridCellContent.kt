/*
 * Composable cell content with two modes, picked by the constructor used. Mode 0 takes
 * items[index] from the GridItemList source and passes it to a stored composable lambda inside a
 * BoxScope. Mode 1 draws the painter found by index as an image described by source. It tints that
 * image with a color animated toward the given tint or, when tint is null, toward the current
 * content color.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import animation.ColorAnimations
import graphics.ColorValue
import graphics.TintFilter
import grid.GridItemList
import grid.GridItems
import image.Images
import lambdas.ComposableLambda
import material.ContentColor
import resources.Painters
import ui.ComposeModifier

class GridCellContent : Function3<Any?, Any?, Any?, Any?> {
  /**
   * The item constructor sets this to 0 and the image constructor sets it to 1; any nonzero value
   * takes the image branch.
   */
  @JvmField val kind: Int
  @JvmField val content: Any?
  @JvmField val source: Any?
  @JvmField val index: Int

  constructor(index: Int, content: ComposableLambda, source: GridItems) {
    kind = 0
    this.content = content
    this.source = source
    this.index = index
  }

  constructor(tint: ColorValue?, index: Int, source: String) {
    kind = 1
    content = tint
    this.index = index
    this.source = source
  }

  override fun invoke(
    o1: Any?,
    o2: Any?,
    o3: Any?
  ): Any? {
    when (kind) {
      0 -> {
        o1 as BoxScope
        val composer = o2 as Composer
        val flags = (o3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          (content as ComposableLambda).invoke((source as GridItemList).items[index], composer, 0)
        }
        return Unit
      }
      else -> {
        val modifier = o1 as ComposeModifier
        val composer = o2 as Composer
        var flags = (o3 as Number).toInt()
        // Missing change bits for the modifier are computed here: 4 if it changed, else 2. Flags
        // 16 with an unchanged modifier becomes 18, and 18 and 0x13 = 18 lets a skipping composer
        // skip.
        if ((flags and 6) == 0) {
          flags = flags or (if (composer.changed(modifier)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val tint = content as ColorValue?
          composer.startReplaceGroup(-227716115)
          // Without an explicit tint the current content color is used
          val color = if (tint == null) (composer.consume(ContentColor.local) as ColorValue).value else tint.value
          composer.endReplaceGroup()
          val state = ColorAnimations.animate(color, null, composer, 0, 14)
          val painter = Painters.painter(index, composer, 0)
          val description = source as String
          val animated = (state.value as ColorValue).value
          // The last flag argument moves the caller's modifier bits up: flags 4 becomes 4 shl 6 =
          // 256, which survives the 0x380 mask.
          Images.image(
            painter,
            description,
            modifier,
            null,
            null,
            0.0f,
            TintFilter(5, animated),
            composer,
            flags shl 6 and 0x380,
            56,
          )
        }
        return Unit
      }
    }
  }
}
