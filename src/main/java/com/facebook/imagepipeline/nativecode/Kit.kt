/*
 * Adapts Compose, Material 3 and Coil building blocks into plain-parameter functions that Java
 * callers can reach. Helpers turn floats, ints and packed longs into PaddingValues, Modifier,
 * SpanStyle and Color, and the composables read the theme's packed colours from ColorSchemeLocal.
 * KitVStack and KitZStack both route through KitFrame, which hands their content and options to
 * TabRowHost.Toolbar. KitVStack builds its column with StackContent2, while KitZStack passes a Box
 * lambda through framed. The buttons, toolbar, scroll column and avatar call Material or Coil
 * directly and fall back to those libraries' defaults where an option is null.
 */
package com.facebook.imagepipeline.nativecode

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.ui3.StackContent2
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.SolidColor
import app.ui3.FlexStyle
import app.ui3.TabRowHost
import controls.ControlSize
import tasks.TaskAwaiter

// The design kit's composables as Java calls them (b_2, C_2, cards.ComposeHelpers, IconComponentsKt,
// Toolbars, ScrollContainers; KitFrame also frames app.ui.stack's stacks):
// no Dp or Color parameters, so their JVM names stay plain. Sizes are in dp, colours packed as
// ThemeColors holds them.

/** Padding in dp on each side, for Java callers (Compose's PaddingValues takes Dp). */
fun insets(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
  PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** A modifier at least [size] dp wide, for Java callers (a spacer's minimum length). */
fun minWidth(size: Int): Modifier = Modifier.widthIn(min = size.dp)

/** A text span in the packed colour [packed] (Compose's SpanStyle(color), for Java callers). */
fun spanStyle(packed: Long): SpanStyle = SpanStyle(color(packed))

/** [packed] as Compose's Color prints it (Color.toString, for Java callers). */
fun colorString(packed: Long): String = color(packed).toString()

/** [packed] as Compose's Color, boxed (a CompositionLocal's value for Java callers). */
fun boxedColor(packed: Long): Any = color(packed)

/** [packed] with its alpha set to [alpha], packed again (Compose's Color.copy, for Java callers). */
fun withAlpha(packed: Long, alpha: Float): Long = color(packed).copy(alpha = alpha).value.toLong()

/** The kit's column: its children [spacing] dp apart, framed like the app's other stacks. */
@Composable
fun KitVStack(
  alignment: Alignment.Horizontal?,
  verticalAlignment: Alignment.Vertical?,
  spacing: Int,
  shape: Shape?,
  margin: PaddingValues?,
  width: TaskAwaiter?,
  aspectRatio: Float?,
  height: TaskAwaiter?,
  modifier: Modifier?,
  background: Long?,
  border: BorderStroke?,
  padding: PaddingValues?,
  onClick: (() -> Unit)?,
  ripple: Boolean,
  content: Function3<Any?, Any?, Any?, Any?>,
) {
  // The column is StackContent2's (type 1), laid out in the modifier that the kit's
  // frame (TabRowHost) builds; the content (a composable lambda in a ColumnScope) is taken as the
  // plain Function3 that it takes.
  val column = StackContent2(spacing, verticalAlignment ?: Alignment.Top, alignment ?: Alignment.Start, content)
  // Passes null for enabled, so nothing is provided to the column's content from here. The
  // StackContent2 value is wrapped with composableLambda because KitFrame's content must be a
  // ComposableLambda, and the key lets Compose remember the same wrapper across recompositions.
  KitFrame(
    null, shape, margin, width, height, aspectRatio, modifier, background, border, padding, onClick, ripple,
    composableLambda(currentComposer, -1817604870, true, column),
  )
}

/**
 * The kit's frame, TabRowHost.Toolbar (whose body is StyledBoxContent): the outer
 * margin, size, aspect ratio, [modifier], clip to [shape], background, border, inner padding and a
 * click (with a ripple or without), then [content] in the framed modifier. [enabled], when given,
 * is provided to the content and enables the click; [contentColor] (packed) is the content's colour,
 * the theme's when null.
 */
@Composable
internal fun KitFrame(
  enabled: Boolean?,
  shape: Shape?,
  margin: PaddingValues?,
  width: TaskAwaiter?,
  height: TaskAwaiter?,
  aspectRatio: Float?,
  modifier: Modifier?,
  background: Long?,
  border: BorderStroke?,
  padding: PaddingValues?,
  onClick: (() -> Unit)?,
  ripple: Boolean,
  content: androidx.compose.runtime.internal.ComposableLambda,
  contentColor: Long? = null,
) {
  // Positional call into TabRowHost.Toolbar, with contentColor first. The modifier is wrapped in a
  // FlexStyle and the border converted by kitBorder, each only when given. The remaining nulls
  // fill options that the kit never sets.
  TabRowHost.Toolbar(
    contentColor, null, enabled, shape, margin, width, height, aspectRatio, modifier?.let { FlexStyle(it) }, null,
    null, background, null, border?.let(::kitBorder), padding, null, onClick, null, ripple, null, content,
    currentComposer, 0, 0,
  )
}

/**
 * [content], a composable lambda of the framed modifier, as the kit's frame takes it: the compiler
 * makes such a lambda a ComposableLambda already (wrapped in another, it would be cast to a plain
 * Function3, which a ComposableLambda doesn't pass as).
 */
internal fun framed(content: @Composable (Modifier) -> Unit): androidx.compose.runtime.internal.ComposableLambda =
  content as androidx.compose.runtime.internal.ComposableLambda

/** A border as the kit's frame takes it: its width in whole dp and its colour packed. */
private fun kitBorder(border: BorderStroke): app.ui.theme.BorderStroke =
  app.ui.theme.BorderStroke(border.width.value.toInt(), ((border.brush as? SolidColor)?.value ?: Color.Unspecified).value.toLong())

/**
 * The kit's button: the theme's accent, [size] tall (a ControlSize, or AppIcons.Medium as the sharing
 * sheet names the medium size), its content in a row.
 */
@Composable
fun KitButton(
  size: Any?,
  enabled: Boolean,
  onClick: () -> Unit,
  shape: Shape?,
  margin: PaddingValues?,
  modifier: Modifier?,
  border: BorderStroke?,
  padding: PaddingValues?,
  content: @Composable RowScope.() -> Unit,
) {
  // Read once per composition; accent and onAccent become the container and content colours below.
  val colors = ColorSchemeLocal.local.current
  // The margin is added as padding on the outside, before Button applies its own shape and fill,
  // so the accent fill starts inside that gap.
  var outer = modifier ?: Modifier
  if (margin != null) outer = outer.padding(margin)
  // Only ControlSize.Small counts as small. Any other value, including null or the medium size,
  // gets the 40 dp height and the default content padding.
  val small = size == ControlSize.Small
  // heightIn sets only a minimum, so taller content still grows the button. A caller's padding
  // replaces both the 12 by 4 dp small padding and the default padding.
  Button(
    onClick = onClick,
    modifier = outer.heightIn(min = if (small) 32.dp else 40.dp),
    enabled = enabled,
    shape = shape ?: ButtonDefaults.shape,
    colors = ButtonDefaults.buttonColors(containerColor = color(colors.accent), contentColor = color(colors.onAccent)),
    border = border,
    contentPadding = padding ?: if (small) PaddingValues(12.dp, 4.dp) else ButtonDefaults.ContentPadding,
    content = content,
  )
}

/** An icon from the app's drawables as a button, tinted by the theme. */
@Composable
fun KitIconButton(icon: Int, onClick: () -> Unit) {
  IconButton(onClick = onClick) {
    // The tint is read from the current colour scheme on each composition, so a theme change
    // recolours the icon.
    Icon(painterResource(icon), contentDescription = null, tint = color(ColorSchemeLocal.local.current.iconTint))
  }
}

/** A label as a text button in the theme's link colour; without a click it shows disabled. */
@Composable
fun KitTextButton(label: String?, onClick: (() -> Unit)?) {
  // A null click becomes a no-op and disables the button, so Material ignores taps on it. A null
  // label shows as empty text.
  TextButton(onClick = onClick ?: {}, enabled = onClick != null) {
    // The link colour is set on the Text itself. It therefore overrides the content colour that
    // TextButton would give, including its disabled colour.
    Text(label.orEmpty(), color = color(ColorSchemeLocal.local.current.linkColor))
  }
}

/** A screen's top bar: its items in a row, [spacing] dp apart. */
@Composable
fun KitToolbar(spacing: Int, content: @Composable RowScope.() -> Unit) {
  // Fills the width with a 56 dp minimum height and 16 dp on each side. spacedBy puts spacing only
  // between items: three items at 8 give two 8 dp gaps.
  Row(
    Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
    verticalAlignment = Alignment.CenterVertically,
    content = content,
  )
}

/**
 * A column over the full width and the space there is (or the height that [modifier] gives it, e.g. a
 * weight in its parent column), scrolled when its content is taller.
 */
@Composable
fun KitScrollColumn(modifier: Modifier?, content: @Composable ColumnScope.() -> Unit) {
  // verticalScroll comes after the size modifiers, so the viewport takes the height they settle
  // (the caller's modifier, or the full height when none is given) and the content scrolls inside
  // it.
  Column(Modifier.fillMaxWidth().then(modifier ?: Modifier.fillMaxHeight()).verticalScroll(rememberScrollState()), content = content)
}

/** The kit's box: its children one over the other, framed like the app's other stacks. */
@Composable
fun KitZStack(
  alignment: Alignment?,
  enabled: Boolean,
  shape: Shape?,
  width: TaskAwaiter?,
  height: TaskAwaiter?,
  aspectRatio: Float?,
  background: Long?,
  border: BorderStroke?,
  padding: PaddingValues?,
  onClick: (() -> Unit)?,
  ripple: Boolean,
  content: @Composable BoxScope.() -> Unit,
) {
  // The box in the modifier that the kit's frame (TabRowHost) builds.
  val box: @Composable (Modifier) -> Unit = { framed -> Box(framed, alignment ?: Alignment.TopStart, content = content) }
  // Passes null for margin and modifier, which KitZStack doesn't take, and passes enabled as
  // given. framed hands the Box lambda over as the ComposableLambda that KitFrame needs.
  KitFrame(
    enabled, shape, null, width, height, aspectRatio, null, background, border, padding, onClick, ripple,
    framed(box),
  )
}

/** A user's avatar: the picture at [url] in a circle [size] dp tall, [placeholder] until it loads. */
@Composable
fun KitAvatar(url: String?, size: Int, placeholder: Int?) {
  // The same placeholder is shown while loading and on error, so a null url or a failed load shows
  // it. Crop fills the circle and trims the longer side of the picture.
  AsyncImage(
    model = url,
    contentDescription = null,
    modifier = Modifier.size(size.dp).clip(CircleShape),
    placeholder = placeholder?.let { painterResource(it) },
    error = placeholder?.let { painterResource(it) },
    contentScale = ContentScale.Crop,
  )
}
