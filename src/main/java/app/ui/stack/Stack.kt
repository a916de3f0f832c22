package app.ui.stack

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.ui.layout.size
import tasks.TaskAwaiter

/** The frame that the stacks share: size, shape, background, border, padding and a click. */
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
): Modifier {
  var modifier = size(width, height)
  if (aspectRatio != null) modifier = modifier.aspectRatio(aspectRatio)
  modifier = modifier.clip(shape)
  if (background != null) modifier = modifier.background(background, shape)
  if (border != null) modifier = modifier.border(border, shape)
  if (onClick != null) {
    // Without a ripple the click only takes the tap, so layers below get none.
    modifier = modifier.clickable(
      interactionSource = remember { MutableInteractionSource() },
      indication = if (ripple) ripple() else null,
      enabled = enabled,
      onClick = onClick,
    )
  }
  if (padding != null) modifier = modifier.padding(padding)
  return modifier
}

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
  Box(
    modifier.frame(width, height, aspectRatio, shape, background, border, padding, enabled, onClick, ripple),
    contentAlignment = alignment,
    content = content,
  )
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
  Column(
    modifier.frame(width, height, null, shape, background, border, padding, enabled, onClick, ripple),
    verticalArrangement = arrangement,
    horizontalAlignment = alignment,
    content = content,
  )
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
  Row(
    modifier.frame(width, height, null, shape, background, border, padding, enabled, onClick, ripple),
    horizontalArrangement = arrangement,
    verticalAlignment = alignment,
    content = content,
  )
}
