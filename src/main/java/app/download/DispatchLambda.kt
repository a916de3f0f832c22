/*
 * Packs many unrelated one-argument callbacks into one Lambda class. Each constructor stores up to
 * three captured values in first, second and third and fixes variant, and invoke casts p1 and
 * those fields to the types that variant expects. The variants place layout children, sync text
 * state, draw text highlights and text, set scale, alpha and origin on a draw scope, launch an
 * animation, register saveable entries and callbacks, draw an embedded view, filter focus-search
 * candidates and drive a scroll animation. Callers must pass fields of the matching types for the
 * chosen variant, because any mismatched cast throws when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download

import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.u_2
import app.activity.CallbackRegistry
import app.album.ShadowParameters
import app.album.SharedAlbumCapturesContinuation
import app.animation.AnimationTarget
import app.animation.FinishCallback
import app.animators.AnimateToLambda
import app.background.tasks.CoroutineLauncher
import app.callbacks.RegisteredCallback
import app.compose.BooleanState
import app.disposal.Disposer
import app.download2.FocusRootOwner
import app.download2.FolderCallbackResult
import app.editing.OffsetMapper
import app.editing.ShapeChange
import app.files.SizeFoldersHelper
import app.firebase.DrawScopeHolder
import app.firebase.FillStyle
import app.graphics.CanvasBridge
import app.graphics.ColorValue
import app.graphics.DrawCanvas
import app.graphics.DrawScope
import app.graphics.OriginValue
import app.graphics.ShadowSpec
import app.interop.DrawHolder
import app.interop.DrawHolderView
import app.layout.ClientRequest2
import app.layout.RequestHolder
import app.layout.RequestHolder2
import app.modifiers.ClientRequest3
import app.modifiers.ClientRequest4
import app.modifiers.ClientRequest5
import app.modifiers.ClientRequest6
import app.motion.MotionState
import app.nodes.TreeNode
import app.rects.Rects
import app.saveable.DisposeEntry
import app.saveable.RegistryEntry
import app.saveable.SaveableHolder
import app.scrolling.ScrollHolder
import app.scrolling.ScrollHolder2
import app.scrolling.ViewRenderer
import app.styling.Decoration
import app.styling.UnspecifiedForeground
import app.units.Offset
import app.units.PixelDensity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Shared one-argument lambda; [variant] selects which behaviour runs on the captured values.
class DispatchLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds variant 3, storing scale in first, alpha in second and origin in third, so the field
     * order differs from the parameter order.
     */
    constructor(originState: BooleanState, scaleState: MotionState, alphaState: MotionState) :
        this(3, scaleState, alphaState, originState)

    /**
     * Builds the variant 7 focus-search filter: the starting node, the owner whose root must not
     * be reached, and the predicate that decides each other candidate.
     */
    constructor(node: FolderCallbackResult, focusOwner: FocusRootOwner, onFound: Function1<*, *>) :
        this(7, node, focusOwner, onFound)

    /**
     * General form for variants with no dedicated constructor; the captured values keep their
     * order and variant comes last.
     */
    constructor(first: Any?, second: Any?, third: Any?, variant: Int) :
        this(variant, first, second, third)

    // The boolean argument is not used.
    constructor(items: ArrayList<*>, exclusive: ConnectionStateFilter?, flag: Boolean, readState: BooleanState) :
        this(0, items, exclusive, readState)

    /**
     * Builds variant 1 with the callback in first, the text state in second and the value state in
     * third; the swap against the parameter order matters because invoke writes the whole change
     * into third.
     */
    constructor(onChanged: Function1<*, *>, valueState: BooleanState, textState: BooleanState) :
        this(1, onChanged, textState, valueState)

    /**
     * Most variants return Unit; variant 5 returns a DisposeEntry, variant 9 returns a Disposer
     * and variant 7 returns a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as RequestHolder2
                val items = first as ArrayList<*>
                val exclusive = second as ConnectionStateFilter?
                val size = items.size
                // Applies every filter except the one held in second, in list order; an identity
                // check is used, so an equal but distinct filter is still applied in this loop.
                for (i in 0 until size) {
                    val item = items[i] as ConnectionStateFilter
                    if (item !== exclusive) {
                        item.applyTo(scope)
                    }
                }
                // The excluded filter is applied last.
                exclusive?.applyTo(scope)
                (third as BooleanState).value
                return Unit
            }
            1 -> {
                // Variant 1 stores the whole change first, then fires the callback only when the
                // text differs from the previous text state, so a change that only moves the
                // selection does not notify.
                val shapeChange = p1 as ShapeChange
                (third as BooleanState).value = shapeChange
                val textState = second as BooleanState
                // The comparison is made before the text state is overwritten on the next lines;
                // reversing the order would make every change look unchanged.
                val unchanged = (textState.value as String?) == shapeChange.content.text
                val content = shapeChange.content
                textState.value = content.text
                if (!unchanged) {
                    (first as (Any?) -> Any?).invoke(content.text)
                }
                return Unit
            }
            2 -> {
                // Variant 2 draws nothing when the helper has no current proxy; otherwise it
                // paints at most one highlight, then the text, inside an optional clip.
                val drawScopeHolder = p1 as DrawScopeHolder
                val helper = first as SizeFoldersHelper
                val proxy = helper.currentProxy()
                if (proxy != null) {
                    val selection = (second as ShapeChange).selection
                    val mapper = third as OffsetMapper
                    val canvas = drawScopeHolder.drawContext().canvas()
                    val selectionRange = (helper.selectionState.value as SharedAlbumCapturesContinuation).packed
                    val compositionRange = (helper.compositionState.value as SharedAlbumCapturesContinuation).packed
                    val attachment = proxy.attachment
                    val parameters = attachment.eyeParameters
                    val shadowParameters = attachment.shadowParameters
                    val paint = helper.paint
                    val selectionColor = helper.selectionColor
                    // Only one highlight is drawn, chosen in priority order: a non-empty selection
                    // from the helper's state, then a non-empty composition range, then the
                    // selection of the captured ShapeChange.
                    if (!SharedAlbumCapturesContinuation.isCollapsed(selectionRange)) {
                        paint.setColor(selectionColor)
                        // Offsets are mapped through the OffsetMapper before the path is built,
                        // and an empty mapped range draws no path even when the raw range was not
                        // collapsed.
                        val start = mapper.toTransformed(SharedAlbumCapturesContinuation.start(selectionRange))
                        val end = mapper.toTransformed(SharedAlbumCapturesContinuation.end(selectionRange))
                        if (start != end) {
                            canvas.drawPath(attachment.pathBetween(start, end), paint)
                        }
                    } else if (!SharedAlbumCapturesContinuation.isCollapsed(compositionRange)) {
                        val rawColor = parameters.builder.color()
                        var color: ColorValue? = ColorValue(rawColor)
                        // A raw value of 16 is treated as no color, so the base falls back to
                        // ColorValue.UNSPECIFIED.
                        if (rawColor == 16L) {
                            color = null
                        }
                        val base = if (color != null) color.value else ColorValue.UNSPECIFIED
                        // The composition is highlighted with the text color at a fifth of its alpha.
                        paint.setColor(ColorValue.copyWithAlpha(base, ColorValue.alphaOf(base) * 0.2f))
                        val start = mapper.toTransformed(SharedAlbumCapturesContinuation.start(compositionRange))
                        val end = mapper.toTransformed(SharedAlbumCapturesContinuation.end(compositionRange))
                        if (start != end) {
                            canvas.drawPath(attachment.pathBetween(start, end), paint)
                        }
                    } else if (!SharedAlbumCapturesContinuation.isCollapsed(selection)) {
                        paint.setColor(selectionColor)
                        val start = mapper.toTransformed(SharedAlbumCapturesContinuation.start(selection))
                        val end = mapper.toTransformed(SharedAlbumCapturesContinuation.end(selection))
                        if (start != end) {
                            canvas.drawPath(attachment.pathBetween(start, end), paint)
                        }
                    }
                    // The size packs the width into the upper 32 bits and the height into the
                    // lower 32 bits as integers.
                    val size = attachment.size
                    val width = (size shr 32).toInt().toFloat()
                    val maxWidth = shadowParameters.width
                    var clip = true
                    // Clipping stays on when the width is below shadowParameters.width, when
                    // didOverflow is set, or when the height is below shadowParameters.height, but
                    // an overflow value of 3 turns it off in every case.
                    if (!(width < maxWidth || shadowParameters.didOverflow || (size and 0xffffffffL).toInt() < shadowParameters.height) ||
                        parameters.overflow == 3
                    ) {
                        clip = false
                    }
                    // Clip to the laid-out size when the content does not fit it.
                    if (clip) {
                        val widthBits = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        // The rectangle starts at offset 0 and rebuilds the size as float bits,
                        // width high and height low; for example, a size of 100 by 40 gives a 100f
                        // by 40f clip.
                        val rect = Rects.fromOffsetAndSize(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                        )
                        canvas.save()
                        DrawCanvas.clipTo(canvas, rect)
                    }
                    // Missing decoration, shadow and style fall back to NONE, NONE and DEFAULT
                    // before painting.
                    val shapeParameters = parameters.builder.shapeParameters
                    val decorationValue = shapeParameters.decoration
                    val foreground = shapeParameters.foreground
                    val decoration = decorationValue ?: Decoration.NONE
                    val shadowValue = shapeParameters.shadow
                    val shadow = shadowValue ?: ShadowSpec.NONE
                    val styleValue = shapeParameters.style
                    val style = styleValue ?: FillStyle.DEFAULT
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        // A foreground with a brush is painted through paintBrush, otherwise
                        // through paintColor; the unspecified foreground contributes alpha 1.0 or
                        // an unspecified color instead of its own values.
                        if (brush != null) {
                            ShadowParameters.paintBrush(
                                shadowParameters, canvas, brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow, decoration, style
                            )
                        } else {
                            ShadowParameters.paintColor(
                                shadowParameters, canvas,
                                if (foreground !== unspecified) foreground.color() else ColorValue.UNSPECIFIED,
                                shadow, decoration, style
                            )
                        }
                    } finally {
                        // The restore sits in finally so the save made for the clip is balanced
                        // even when painting throws.
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Variant 3 reads the scale state twice, once for each axis, so both axes always
                // get the same factor.
                val drawScope = p1 as DrawScope
                val scaleState = first as State<*>
                drawScope.setScaleX((scaleState.value as Number).toFloat())
                drawScope.setScaleY((scaleState.value as Number).toFloat())
                drawScope.setAlpha(((second as State<*>).value as Number).toFloat())
                drawScope.setTransformOrigin(((third as BooleanState).value as OriginValue).packed)
                return Unit
            }
            4 -> {
                // Variant 4 launches an animation of the target toward the argument in the
                // captured scope and runs the Function0 in third through FinishCallback when that
                // job completes.
                val floatValue = (p1 as Number).toFloat()
                val target = second as AnimationTarget
                CoroutineLauncher.launch(first as CoroutineScope, null, null, AnimateToLambda(target, floatValue, null, 2), 3)
                    .invokeOnCompletion(FinishCallback(target, third as Function0<*>, 1))
                return Unit
            }
            5 -> {
                // Variant 5 registers an entry under the captured key and returns a DisposeEntry
                // built from the holder, key and entry for the caller to keep.
                val entry = third as RegistryEntry
                val holder = first as SaveableHolder
                val registries = holder.registries
                val key = second
                // A key may hold only one registration at a time; a second use throws before any
                // state changes.
                if (registries.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Any pending saved state for the key is dropped when the entry is registered.
                holder.pendingStates.remove(key)
                registries.set(key, entry)
                return DisposeEntry(holder, key, entry)
            }
            6 -> {
                val drawScopeHolder = p1 as DrawScopeHolder
                val holder: DrawHolder = first as DrawHolderView
                val node = second as TreeNode
                val holderView: View = third as DrawHolderView
                val canvas = drawScopeHolder.drawContext().canvas()
                // Variant 6 skips views whose visibility is GONE and raises isDrawing only for the
                // duration of the draw.
                if (holder.view.visibility != View.GONE) {
                    holder.isDrawing = true
                    val owner = node.owner
                    val composeView: AndroidComposeView? = if (owner is AndroidComposeView) owner else null
                    // The view is drawn only when the node's owner is an AndroidComposeView, on
                    // the native canvas behind the compose canvas.
                    if (composeView != null) {
                        val nativeCanvas: Canvas = CanvasBridge.nativeCanvas(canvas)
                        composeView.androidViewsHandler
                        holderView.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                return Unit
            }
            7 -> {
                val candidate = p1 as FolderCallbackResult
                val found: Boolean
                // The starting node itself is never accepted, which lets the search move past it.
                if (candidate == first as FolderCallbackResult) {
                    found = false
                } else {
                    // Reaching the owner's root means the search left every candidate unmatched,
                    // which is reported as an error instead of a result.
                    if (candidate == (second as FocusRootOwner).root) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (third as (Any?) -> Any?).invoke(candidate) as Boolean
                }
                return found
            }
            8 -> {
                val drawScope = p1 as DrawScope
                // Variant 8 takes alpha from first and scale from second, unlike variant 3, and
                // uses 1.0 or OriginValue.CENTER for each state that is null.
                val scaleState = second as State<*>?
                val alphaState = first as State<*>?
                drawScope.setAlpha(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f)
                drawScope.setScaleX(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                drawScope.setScaleY(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = third as State<*>?
                drawScope.setTransformOrigin(if (originState != null) (originState.value as OriginValue).packed else OriginValue.CENTER)
                return Unit
            }
            9 -> {
                // Variant 9 registers the callback under the lifecycle owner and returns a
                // Disposer built from the same callback.
                val registry = first as CallbackRegistry
                val owner = second as u_2
                val callback = third as RegisteredCallback
                registry.register(owner, callback)
                return Disposer(callback, 11)
            }
            10 -> {
                val delta = (p1 as Number).toFloat()
                val holder = first as ScrollHolder
                // The sign is -1 unless reverseDirection is set, and the consumed amount is
                // multiplied by the same sign so it is compared in the units of delta.
                val direction = if (holder.reverseDirection) 1.0f else -1.0f
                val scaled = direction * delta
                val logic = holder.logic
                val holder2 = third as ScrollHolder2
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val scrollLogic = holder2.scrollLogic
                // The result of performScroll is converted back to a float with the same reversal
                // applied on the way in.
                val consumed = logic.toFloat(
                    logic.reverseIfNeeded(ViewRenderer.performScroll(scrollLogic, scrollLogic.scope, offset, 1))
                ) * direction
                // Stop the animation once the scroll is no longer fully consumed.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    (second as Job).cancel(
                        CoroutineLauncher.cancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")",
                            null
                        )
                    )
                }
                return Unit
            }
            11 -> {
                // Variant 11 converts the modifier's x and y to pixels with the captured density
                // and places the child mirrored for right-to-left layouts only when rtlAware is
                // set.
                val placeable = second as RequestHolder
                val scope = p1 as RequestHolder2
                val density: PixelDensity = third as ClientRequest2
                val modifier = first as ClientRequest3
                if (modifier.rtlAware) {
                    RequestHolder2.placeRelative(scope, placeable, density.toPixels(modifier.x), density.toPixels(modifier.y))
                } else {
                    RequestHolder2.place(scope, placeable, density.toPixels(modifier.x), density.toPixels(modifier.y))
                }
                return Unit
            }
            12 -> {
                val placeable = third as RequestHolder
                val scope = p1 as RequestHolder2
                val modifier = first as ClientRequest4
                // Variant 12 gets its offset by calling the modifier's function with the measure
                // scope, so the offset is read at placement time.
                val packed = (modifier.offset.invoke(second as ClientRequest2) as Offset).packed
                if (modifier.rtlAware) {
                    // The x half is the upper 32 bits and the y half the lower 32 bits; taking
                    // toInt of the lower half keeps negative y values, so (5 shl 32) or 7 gives x
                    // 5 and y 7.
                    RequestHolder2.placeRelativeAt(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                } else {
                    // The non-relative path places the child through the layer-aware call with a
                    // null layer argument.
                    RequestHolder2.placeWithLayer(scope, placeable, (packed shr 32).toInt(), (packed and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            13 -> {
                // Variant 13 places the child exactly as variant 11 does, but reads x, y and
                // rtlAware from a ClientRequest5 modifier.
                val placeable = second as RequestHolder
                val scope = p1 as RequestHolder2
                val density: PixelDensity = third as ClientRequest2
                val modifier = first as ClientRequest5
                if (modifier.rtlAware) {
                    RequestHolder2.placeRelative(scope, placeable, density.toPixels(modifier.x), density.toPixels(modifier.y))
                } else {
                    RequestHolder2.place(scope, placeable, density.toPixels(modifier.x), density.toPixels(modifier.y))
                }
                return Unit
            }
            else -> {
                // Every variant not matched above lands here and places the child relative to
                // layout direction at the padding's start and top, converted to pixels.
                val scope = p1 as RequestHolder2
                val placeable = first as RequestHolder
                val measureScope = second as ClientRequest2
                val modifier = third as ClientRequest6
                RequestHolder2.placeRelative(
                    scope,
                    placeable,
                    measureScope.toPixels(modifier.padding.start(measureScope.layoutDirection)),
                    measureScope.toPixels(modifier.padding.top())
                )
                return Unit
            }
        }
    }
}
