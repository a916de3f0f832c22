/*
 * Turns a set of optional style values into one Modifier chain and passes it to content. Each
 * value is applied only when it is non-null. Alpha, pixel widths and heights, background colour
 * and border colour are animated, so changes ease in. A MutableInteractionSource is remembered
 * once and reused for clicks. Order matters: sizing and offset come first, then clipping and
 * alpha, then click, pointer input, backgrounds and border, then inner padding and the test tag.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import app.http.pipeline.color
import app.ui.items.drawShadow
import app.ui.theme.BorderStroke
import tasks.TaskAwaiter

// Builds the styled modifier chain and hands it to the box content
@OptIn(InternalComposeApi::class, ExperimentalStdlibApi::class)
@JvmExposeBoxed
class StyledBoxContent(
    val alpha: Float?,
    val content: ComposableLambda,
    val contentPadding: PaddingValues?,
    val margin: Shadow?,
    val width: Float?,
    val widthSpec: TaskAwaiter?,
    val heightSpec: TaskAwaiter?,
    val sizeLimit: FlexStyle?,
    val padding: Offset?,
    val drawConfig: Shape?,
    val onClick: (() -> Unit)?,
    val onPointerInput: (suspend PointerInputScope.() -> Unit)?,
    val backgroundColor: Long?,
    val borderBrush: Brush?,
    val shadow: BorderStroke?,
    val clipShape: PaddingValues?,
    val testTag: String?,
    val clickable: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When nothing changed and the composer may skip, content is not re-invoked.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1849434622)
            // The interaction source is created on first composition and reused afterwards, so
            // press state survives recomposition.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = MutableInteractionSource()
                composer.updateRememberedValue(remembered)
            }
            val interactionSource = remembered as MutableInteractionSource
            composer.endReplaceGroup()

            composer.startReplaceGroup(409888106)
            val alpha = this.alpha
            // A null alpha falls back to the LocalInactiveTabStyle flag: true gives 1.0 and false
            // gives 0.5. An explicit alpha always wins.
            val targetAlpha = alpha ?: if (composer.consume(TabRowHost.LocalInactiveTabStyle) as Boolean) 1.0f else 0.5f
            composer.endReplaceGroup()
            val alphaState = composer.value { animateFloatAsState(targetAlpha) }

            // Each of these nested groups closes right after the block it guards, so the group
            // structure is the same whichever values are null.
            composer.startReplaceGroup(409981199)
            composer.startReplaceGroup(409962738)
            composer.startReplaceGroup(409947865)
            composer.startReplaceGroup(409925317)
            composer.startReplaceGroup(409908671)
            composer.startReplaceGroup(409896090)
            var modifier: Modifier = Modifier
            val contentPadding = this.contentPadding
            if (contentPadding != null) {
                modifier = modifier.padding(contentPadding)
            }
            val shape = this.drawConfig
            val margin = this.margin
            // The shadow is drawn behind the box along shape's outline, or a rectangle when
            // drawConfig is null, using the current density and layout direction.
            if (margin != null) {
                val outline = shape ?: RectangleShape
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val density = composer.consume(LocalDensity)
                modifier = modifier.drawBehind { drawShadow(margin, density, outline, layoutDirection) }
            }
            composer.endReplaceGroup()

            val width = this.width
            if (width != null) {
                // width is applied as an aspect ratio, not as a size.
                modifier = modifier.aspectRatio(width)
            }
            val widthSpec = this.widthSpec
            if (widthSpec != null) {
                composer.startReplaceGroup(409909738)
                // A Pixel spec animates to its dp value, and a Percent spec fills that share of
                // the width (50 gives 0.5). PercentZero wraps the content, and any other spec
                // throws NoWhenBranchMatchedException.
                modifier = if (widthSpec is Pixel) {
                    modifier.width(composer.value { animateDpAsState(widthSpec.value.dp) }.value)
                } else if (widthSpec is Percent) {
                    modifier.fillMaxWidth(widthSpec.value / 100.0f)
                } else {
                    if (widthSpec != PercentZero.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                    }
                    modifier.wrapContentWidth()
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()

            val heightSpec = this.heightSpec
            if (heightSpec != null) {
                composer.startReplaceGroup(409926415)
                // Height follows the same three cases as width.
                modifier = if (heightSpec is Pixel) {
                    modifier.height(composer.value { animateDpAsState(heightSpec.value.dp) }.value)
                } else if (heightSpec is Percent) {
                    modifier.fillMaxHeight(heightSpec.value / 100.0f)
                } else {
                    if (heightSpec != PercentZero.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                    }
                    modifier.wrapContentHeight()
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()

            val sizeLimit = this.sizeLimit
            if (sizeLimit != null) {
                modifier = modifier.then(sizeLimit.modifier)
            }
            val padding = this.padding
            if (padding != null) {
                // The offset's x and y are used directly as dp values.
                modifier = modifier.offset(Dp(padding.x), Dp(padding.y))
            }
            // The clip sits ahead of the backgrounds, border and content in the chain, so their
            // drawing stays inside shape. The animated alpha is read here.
            var styled = (if (shape != null) modifier.clip(shape) else modifier).alpha(alphaState.value)

            val onClick = this.onClick
            if (onClick != null) {
                composer.startReplaceGroup(409952318)
                // With clickable false, clicks still fire but no indication is shown.
                val indication = if (clickable) composer.consume(LocalIndication) else null
                composer.endReplaceGroup()
                // Clicks are enabled only while LocalInactiveTabStyle is true, the same flag that
                // picks the default alpha.
                styled = styled.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = composer.consume(TabRowHost.LocalInactiveTabStyle) as Boolean,
                    onClickLabel = null,
                    onClick = onClick
                )
            }
            composer.endReplaceGroup()

            val onPointerInput = this.onPointerInput
            if (onPointerInput != null) {
                // Keyed on Unit, so key changes never restart the block. The adapter gives the
                // handler equality based on the wrapped function.
                styled = styled.pointerInput(Unit, PointerHandlerAdapter(0, onPointerInput))
            }
            val backgroundColor = this.backgroundColor
            if (backgroundColor != null) {
                composer.startReplaceGroup(409964152)
                // The Long is converted by color and then animated. The background uses shape, or
                // a rectangle when shape is null.
                val targetColor = color(backgroundColor)
                composer.endReplaceGroup()
                val animatedColor = composer.value { animateColorAsState(targetColor) }.value
                styled = styled.background(animatedColor, shape ?: RectangleShape)
            }
            composer.endReplaceGroup()

            val borderBrush = this.borderBrush
            if (borderBrush != null) {
                styled = styled.background(borderBrush, shape ?: RectangleShape)
            }
            val shadow = this.shadow
            if (shadow != null) {
                // The border colour animates toward the converted shadow.color, and the border
                // width is shadow.width in dp.
                val colorState = composer.value { animateColorAsState(color(shadow.color)) }
                val borderWidth = shadow.width.dp
                val borderColor = colorState.value
                val brush = SolidColor(borderColor)
                styled = styled.border(borderWidth, brush, shape ?: RectangleShape)
            }
            composer.endReplaceGroup()

            val clipShape = this.clipShape
            if (clipShape != null) {
                // This padding comes after the backgrounds and border, so it insets the content
                // rather than the decoration.
                styled = styled.padding(clipShape)
            }
            val testTag = this.testTag
            val tagged = if (testTag != null) styled.testTag(testTag) else styled
            // content receives the finished chain; with every style value null it is plain
            // Modifier.
            content.invoke(tagged, composer, 0)
        }
    }
}

/**
 * Runs [block] in [this] composer and returns its value: the body above is a composable lambda
 * written out with its composer, and the animations it starts are composables.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.value(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)
