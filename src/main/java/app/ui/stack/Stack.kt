package app.ui.stack

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ui3.StackContent2
import com.facebook.imagepipeline.nativecode.KitFrame
import com.facebook.imagepipeline.nativecode.framed
import kotlin.math.roundToInt
import tasks.TaskAwaiter

/**
 * The frame that the stacks share, the kit's (TabRowHost.Toolbar, through Kit.kt's
 * KitFrame): this modifier outside, then the size, aspect ratio, clip to [shape], background,
 * border, a click (with a ripple or without) and the inner padding; [content] is drawn in the framed
 * modifier, in the content colour that the stack sits in. [enabled] is provided to the content and
 * enables the click (the frame dims a disabled one).
 */
@Composable
internal fun Modifier.frame(
  width: TaskAwaiter?,
  height: TaskAwaiter?,
  aspectRatio: Float?,
  shape: Shape,
  background: Color?,
  border: BorderStroke?,
  padding: PaddingValues?,
  enabled: Boolean,
  onClick: (() -> Unit)?,
  ripple: Boolean,
  content: @Composable (Modifier) -> Unit,
) {
  val outer = this
  KitFrame(
    enabled, shape, null, width, height, aspectRatio, null, background?.value?.toLong(), border, padding, onClick, ripple,
    framed { modifier -> content(outer.then(modifier)) }, LocalContentColor.current.value.toLong(),
  )
}

/** The spacing that [this] puts between a column's children, in whole dp (StackContent2 takes them so). */
private fun Arrangement.Vertical.spacingDp(): Int = spacing.value.roundToInt()

/** The spacing that [this] puts between a row's children, in whole dp. */
private fun Arrangement.Horizontal.spacingDp(): Int = spacing.value.roundToInt()

/**
 * Where [this] puts a column's children: at the top, centred or at the bottom (the stacks take
 * Top, Center, Bottom and the spacedBy arrangements). Read off where it places one empty child in a
 * column 2 px tall.
 */
private fun Arrangement.Vertical.alignment(): Alignment.Vertical {
  val at = IntArray(1)
  with(this) { Density(1f).arrange(2, IntArray(1), at) }
  return when (at[0]) {
    0 -> Alignment.Top
    1 -> Alignment.CenterVertically
    else -> Alignment.Bottom
  }
}

/** Where [this] puts a row's children: at the start, centred or at the end (as for a column). */
private fun Arrangement.Horizontal.alignment(): Alignment.Horizontal {
  val at = IntArray(1)
  with(this) { Density(1f).arrange(2, IntArray(1), LayoutDirection.Ltr, at) }
  return when (at[0]) {
    0 -> Alignment.Start
    1 -> Alignment.CenterHorizontally
    else -> Alignment.End
  }
}

// A cast that Kotlin doesn't check: a composable lambda passes as the plain Function3 that it is
// (StackContent2 takes its content so).
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

/** Children drawn one over the other. */
@Composable
fun ZStack(
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.TopStart,
  width: TaskAwaiter? = null,
  height: TaskAwaiter? = null,
  aspectRatio: Float? = null,
  shape: Shape = RectangleShape,
  background: Color? = null,
  border: BorderStroke? = null,
  padding: PaddingValues? = null,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null,
  ripple: Boolean = true,
  content: @Composable BoxScope.() -> Unit,
) {
  modifier.frame(width, height, aspectRatio, shape, background, border, padding, enabled, onClick, ripple) { framed ->
    Box(framed, contentAlignment = alignment, content = content)
  }
}

/** Children in a column. */
@Composable
fun VStack(
  modifier: Modifier = Modifier,
  alignment: Alignment.Horizontal = Alignment.Start,
  arrangement: Arrangement.Vertical = Arrangement.Top,
  width: TaskAwaiter? = null,
  height: TaskAwaiter? = null,
  shape: Shape = RectangleShape,
  background: Color? = null,
  border: BorderStroke? = null,
  padding: PaddingValues? = null,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null,
  ripple: Boolean = true,
  content: @Composable ColumnScope.() -> Unit,
) {
  // The column is StackContent2's, type 1.
  modifier.frame(width, height, null, shape, background, border, padding, enabled, onClick, ripple) { framed ->
    StackContent2(arrangement.spacingDp(), arrangement.alignment(), alignment, unchecked(content)).invoke(framed, currentComposer, 0)
  }
}

/** Children in a row. */
@Composable
fun HStack(
  modifier: Modifier = Modifier,
  alignment: Alignment.Vertical = Alignment.CenterVertically,
  arrangement: Arrangement.Horizontal = Arrangement.Start,
  width: TaskAwaiter? = null,
  height: TaskAwaiter? = null,
  shape: Shape = RectangleShape,
  background: Color? = null,
  border: BorderStroke? = null,
  padding: PaddingValues? = null,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null,
  ripple: Boolean = true,
  content: @Composable RowScope.() -> Unit,
) {
  // The row is StackContent2's, type 0.
  modifier.frame(width, height, null, shape, background, border, padding, enabled, onClick, ripple) { framed ->
    StackContent2(arrangement.spacingDp(), arrangement.alignment(), alignment, unchecked(content)).invoke(framed, currentComposer, 0)
  }
}
