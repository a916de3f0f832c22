/*
 * Bundles many small callbacks into one function object: the integer kind chosen at construction
 * picks a branch of invoke, which casts the two captured values and the call argument to the types
 * that branch needs. Branches cover snapshot reads, layout placement, TLS settings, replay segment
 * sending and screen masking, future completion, drag velocity and scroll deltas, touch dispatch,
 * path drawing and window insets. Most branches return Unit. Registration branches return an
 * EffectDisposal or a DisposeAction built from the same captured objects, and kind 9 returns a
 * Boolean. Each kind from 0 to 25 has its own branch, and any other kind falls through to the
 * insets branch.
 */
package app.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import axis.AxisVelocity
import checks.StateChecks
import content.OutgoingBody
import drawing.drawPath
import files.FileCleanup
import futures.FutureCompleter
import geometry.OffsetMath
import gestures.DeltaAccumulator
import gestures.DragAxis
import gestures.DragDelta
import gestures.DragHandle
import gestures.DragInteractions
import gestures.DragNode
import gestures.DragStopped
import gestures.ScrollDragNode
import gestures.ScrollHandle
import gestures.ScrollLogic
import graphics.BlockLayerNode
import graphics.DrawBrush
import graphics.GraphicPath
import graphics.LayerModifierNode
import graphics.PathOutline
import http.HeaderList
import http.HeaderListBuilder
import input.DispatchState
import input.PointerChange
import input.TouchDispatch
import input.TouchInteropFilter
import io.sentry.android.replay.capture.j_2
import io.sentry.android.replay.capture.l_2
import io.sentry.android.replay.viewhierarchy.d_2
import io.sentry.android.replay.viewhierarchy.e_2
import io.sentry.android.replay.viewhierarchy.f_2
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import layout.InsetsHolder
import animation.DeltaConsumer
import network.SocketTarget
import node.DrawContentScope
import node.ModifierHost
import node.NodeLocals
import placement.PlaceableItem
import placement.Placer
import platform.DisposeAction
import platform.UiLocals
import platform.ViewSettings
import pointer.PointerVelocityUpdates
import pointer.VelocitySample
import popup.EffectDisposal
import popup.PopupPlacement
import popup.PopupWindowView
import replay.MaskingRecorder
import requests.QueuedRequest
import requests.RequestQueue
import snapshot.ReadObserverLink
import tls.TlsSettings
import tracker.PointerVelocity
import tracking.ActiveEntry
import tracking.ActiveRegistry
import tracking.NodeBinding
import tracking.NodeListener
import tracking.StateNode
import ui.UiModifier
import units.VelocityValue
import velocity.VelocityFactory
import viewcompat.InsetsAnimationCompat
import viewcompat.InsetsListenerCompat

/**
 * One function object for many small callbacks: [kind] selects the callback, and [first]
 * and [second] hold the values it was created with.
 */
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /** Masking callback that paints the masked parts of each view hierarchy node onto [canvas]. */
    constructor(recorder: MaskingRecorder, masks: ArrayList<*>, canvas: Canvas) : this(9, recorder, canvas)

    /**
     * If a kind is paired with first, second or value of other types, invoke fails with a
     * ClassCastException at the first cast in that branch.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kind 0 records the read on the recorder first, then forwards the same value to the
            // link only when second is not null.
            0 -> {
                (first as CompositionRecorder).recordRead(value)
                (second as ReadObserverLink?)?.onRead(value)
                Unit
            }
            1 -> {
                // The incoming modifier comes first in the chain and second is appended after it,
                // so the host gets value followed by second.
                val modifier = value as UiModifier
                (first as ModifierHost).applyModifier(modifier.andThen(second as UiModifier))
                Unit
            }
            2 -> {
                // The provider is set before updatePosition so that the recomputed position uses
                // the new placement.
                val popup = first as PopupWindowView
                popup.setPositionProvider(second as PopupPlacement)
                popup.updatePosition()
                EffectDisposal(0)
            }
            // Kinds 3 and 4 place first at offset (0, 0) with the node's layer block, and differ
            // only in the node type that supplies it.
            3 -> {
                (value as Placer).placeWithLayer(
                    first as PlaceableItem, 0, 0,
                    layerBlock = (second as LayerModifierNode).layerBlock
                )
                Unit
            }
            4 -> {
                (value as Placer).placeWithLayer(
                    first as PlaceableItem, 0, 0,
                    layerBlock = (second as BlockLayerNode).layerBlock
                )
                Unit
            }
            5 -> {
                // Certificates are appended to any already in settings, while cipher suites and
                // server name are replaced by those from the engine's config.
                val settings = value as TlsSettings
                val https: TlsSettings = (first as io.ktor.client.engine.cio.k_2).d.b
                settings.certificates.addAll(https.certificates)
                settings.cipherSuites = https.cipherSuites
                var serverName = https.serverName
                settings.serverName = serverName
                // When the config has no server name, settings.serverName ends up as the host name
                // of the socket target's address instead of null.
                if (serverName == null) {
                    serverName = (second as SocketTarget).address.hostName
                }
                settings.serverName = serverName
                Unit
            }
            6 -> {
                // Kind 6 drains the pending queue before the current segment, so queued ones go
                // out in queue order ahead of it, and Thread.sleep blocks the calling thread for
                // 100 ms after each queued one.
                val segment = value as l_2
                val strategy = first as io.sentry.android.replay.capture.h_2
                val pending = strategy.v
                val hub = strategy.s
                // send the buffered segments first, one at a time
                var buffered = pending.removeFirstOrNull() as j_2?
                while (buffered != null) {
                    j_2.a(buffered, hub)
                    buffered = pending.removeFirstOrNull() as j_2?
                    Thread.sleep(100L)
                }
                // Only a segment of type j_2 is passed to j_2.a and has its timestamp handed to
                // the second callback, but the queue is drained either way.
                if (segment is j_2) {
                    j_2.a(segment, hub)
                    val timestamp: Date = segment.a.timestamp
                    (second as (Date) -> Any?).invoke(timestamp)
                }
                Unit
            }
            7 -> {
                // Kind 7 keeps an event when event.b is at or after the cutoff's epoch
                // milliseconds: with a cutoff of 1000, b = 1000 is added and b = 999 is dropped.
                val event = value as io.sentry.rrweb.b_2
                if (event.b >= (first as Date).time) {
                    (second as ArrayList<Any?>).add(event)
                }
                Unit
            }
            8 -> {
                // Kind 8 sends the segment only when it is a j_2, then calls strategy.l(-1), and
                // deletes the directory second recursively last, after the send.
                val segment = value as l_2
                val strategy = first as io.sentry.android.replay.capture.p_2
                if (segment is j_2) {
                    j_2.a(segment, strategy.s)
                }
                strategy.l(-1)
                FileCleanup.deleteRecursively(second as File)
                Unit
            }
            9 -> {
                // Kind 9 returns false only for a node that passes the d, a and b checks but has
                // no visible rectangle; every other node returns true, including ones that are not
                // drawn.
                val node = value as f_2
                val recorder = first as MaskingRecorder
                val maskPaint = recorder.maskPaint as Lazy<*>
                val pixelBitmap = recorder.pixelBitmap as Lazy<*>
                val visibleRect = node.e
                if (node.d && node.a > 0 && node.b > 0) {
                    if (visibleRect == null) {
                        return false
                    }
                    // Stays the color for a d_2 node whose sampling is skipped, and for an e_2
                    // node that has no text color from either source.
                    var color = -16777216
                    // Picks the rectangles and color per node type: d_2 gets one sampled
                    // rectangle, e_2 gets per-line rectangles with its text color, and any other
                    // node gets its visible rectangle in the default color.
                    val (rects, rectColor) = if (node is d_2) {
                        val rects = listOf(visibleRect)
                        val screenshot = recorder.screenshot as Bitmap
                        // Sampling is skipped once the recorder is closed or either bitmap is
                        // recycled, because Android does not allow drawing from or into a recycled
                        // bitmap.
                        if (!(recorder.closed as AtomicBoolean).get() && !screenshot.isRecycled
                            && !(pixelBitmap.value as Bitmap).isRecycled
                        ) {
                            // sample the color of the area by scaling it down to a single pixel
                            val rect = Rect(visibleRect)
                            // The copy keeps the node's rectangle unchanged, and the scale matrix
                            // maps it into the screenshot's coordinates before rounding back to
                            // whole pixels for the source rectangle.
                            val scaled = RectF(rect)
                            ((recorder.scaleMatrix as Lazy<*>).value as Matrix).mapRect(scaled)
                            scaled.round(rect)
                            ((recorder.pixelCanvas as Lazy<*>).value as Canvas)
                                .drawBitmap(screenshot, rect, Rect(0, 0, 1, 1), null)
                            color = (pixelBitmap.value as Bitmap).getPixel(0, 0)
                        }
                        Pair(rects, color)
                    } else if (node is e_2) {
                        val textLayout = node.g
                        // The layout's s() wins over node.h; if both are null, color keeps its
                        // default value.
                        val textColor = textLayout?.s() ?: node.h
                        if (textColor != null) {
                            color = textColor
                        }
                        val paddingLeft = node.i
                        val paddingTop = node.j
                        val rects: List<Rect> = if (textLayout == null) {
                            listOf(visibleRect)
                        } else {
                            // one rectangle per line of text
                            val lineRects = ArrayList<Rect>()
                            val lineCount = textLayout.q()
                            for (line in 0 until lineCount) {
                                // start and end become horizontal offsets inside the view. For the
                                // end index, an ellipsized line uses lineEnd minus the ellipsis
                                // count plus one: lineEnd 20 with 5 ellipsized gives index 16.
                                val start = textLayout.h(line, textLayout.p(line)).toInt()
                                val ellipsisCount = textLayout.A(line)
                                var lineEnd = textLayout.v(line)
                                var end = textLayout.h(line, lineEnd - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)).toInt()
                                // When the end offset comes out 0 on a line that has characters,
                                // the code steps back one index and adds 1. For example, lineEnd 3
                                // with h(line, 3) = 0 uses h(line, 2) + 1.
                                if (end == 0 && lineEnd > 0) {
                                    lineEnd--
                                    end = textLayout.h(line, lineEnd).toInt() + 1
                                }
                                val lineTop = textLayout.g(line)
                                val lineBottom = textLayout.n(line)
                                val rect = Rect()
                                // Worked case: visible left 10, paddingLeft 4, start 6 and end 50
                                // give left 20 and right 64. Top and bottom are built the same way
                                // from lineTop and lineBottom.
                                rect.left = visibleRect.left + paddingLeft + start
                                rect.right = end - start + rect.left
                                rect.top = visibleRect.top + paddingTop + lineTop
                                rect.bottom = lineBottom - lineTop + rect.top
                                lineRects.add(rect)
                            }
                            lineRects
                        }
                        Pair(rects, color)
                    } else {
                        Pair(listOf(visibleRect), -16777216)
                    }
                    (maskPaint.value as Paint).color = rectColor
                    val canvas = second as Canvas
                    for (rect in rects) {
                        // Each rectangle is drawn with a corner radius of 10 px on both axes.
                        canvas.drawRoundRect(RectF(rect), 10.0f, 10.0f, maskPaint.value as Paint)
                    }
                    (recorder.options as io.sentry.y2_2).replayController
                }
                true
            }
            10 -> {
                // Kind 10 has three outcomes. A CancellationException cancels the future, any
                // other error fails the completer, and a null error completes it with the
                // Deferred's result.
                val error = value as Throwable?
                val completer = first as FutureCompleter
                if (error != null) {
                    if (error is CancellationException) {
                        // settled is set even when cancel(true) fails; the tag, future and
                        // cancellation fields are cleared only when the cancel succeeds.
                        completer.settled = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellation = null
                        }
                    } else {
                        completer.fail(error)
                    }
                } else {
                    // getCompleted throws IllegalStateException if the Deferred has not completed,
                    // so this path depends on being invoked after completion.
                    completer.complete((second as Deferred<*>).getCompleted())
                }
                Unit
            }
            11 -> {
                // Kind 11 adds the entry and marks the registry active, then returns a
                // DisposeAction of kind 6 holding the same registry and entry.
                val registry = first as ActiveRegistry
                val entry = second as ActiveEntry
                registry.entries.add(entry)
                registry.active.value = true
                DisposeAction(6, registry, entry)
            }
            12 -> {
                val scope = first as CoroutineScope
                val node = second as StateNode
                // UNDISPATCHED runs collectUpdates on the current thread right away, up to its
                // first suspension, before EffectDisposal(1) is returned.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    node.collectUpdates()
                }
                EffectDisposal(1)
            }
            13 -> {
                // Kinds 13 to 15 return a DisposeAction holding the same node and object; kinds 13
                // and 15 first add that object to one of the node's lists.
                val node = first as StateNode
                val linked = second as StateNode
                node.linkedNodes.add(linked)
                DisposeAction(7, node, linked)
            }
            14 -> {
                val node = first as StateNode
                val binding = second as NodeBinding
                DisposeAction(8, node, binding)
            }
            15 -> {
                val node = first as StateNode
                val listener = second as NodeListener
                node.listeners.add(listener)
                DisposeAction(9, node, listener)
            }
            16 -> {
                val event = value as MotionEvent
                val filter = second as TouchInteropFilter
                // An actionMasked of 0 is MotionEvent.ACTION_DOWN. Only that event's handling
                // result sets the dispatch state, and later events of the gesture go to the filter
                // without changing it.
                if (event.actionMasked == 0) {
                    (first as TouchDispatch).state = if (filter.onTouchEvent(event)) {
                        DispatchState.Dispatching
                    } else {
                        DispatchState.NotDispatching
                    }
                } else {
                    filter.onTouchEvent(event)
                }
                Unit
            }
            17 -> {
                // Content is drawn before the path, so the path appears on top of it.
                val scope = value as DrawContentScope
                scope.drawContent()
                scope.drawPath((first as PathOutline).path, second as DrawBrush)
                Unit
            }
            18 -> {
                val scope = value as DrawContentScope
                scope.drawContent()
                scope.drawPath(first as GraphicPath, second as DrawBrush)
                Unit
            }
            19 -> {
                (first as RequestQueue).remove(second as QueuedRequest)
                Unit
            }
            20 -> {
                // Headers from first are appended before the body's own headers, so they come
                // first in the builder.
                val builder = value as HeaderListBuilder
                builder.appendAll(first as HeaderList)
                builder.appendAll((second as OutgoingBody).headers())
                Unit
            }
            21 -> {
                (first as DragInteractions).registry.release(second as DragHandle)
                Unit
            }
            22 -> {
                // Kind 22 adds the final pointer change, computes the release velocity capped at
                // the max fling velocity, clears the tracker, and offers a DragStopped event.
                val change = value as PointerChange
                val tracker = first as PointerVelocity
                val yAxis = tracker.yAxis as AxisVelocity
                val xAxis = tracker.xAxis as AxisVelocity
                PointerVelocityUpdates.addChange(tracker, change)
                val node = second as DragNode
                val maxVelocity = (NodeLocals.currentValueOf(node, UiLocals.viewConfiguration) as ViewSettings)
                    .maxFlingVelocity()
                val limit = VelocityFactory.of(maxVelocity, maxVelocity)
                // Both limits equal maxFlingVelocity, so a zero, negative or NaN value fails this
                // check, because any comparison with NaN is false.
                if (!(VelocityValue.x(limit) > 0.0f) || !(VelocityValue.y(limit) > 0.0f)) {
                    StateChecks.illegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + VelocityValue.describe(limit)
                    )
                }
                // The velocity has to be computed here, before the sample arrays are cleared
                // below.
                val velocity = VelocityFactory.of(
                    xAxis.compute(VelocityValue.x(limit)),
                    yAxis.compute(VelocityValue.y(limit))
                )
                // reset the tracking state for the next drag
                (xAxis.samples as Array<VelocitySample?>).fill(null)
                xAxis.index = 0
                (yAxis.samples as Array<VelocitySample?>).fill(null)
                yAxis.index = 0
                tracker.lastEventTime = 0L
                val dragEvents = node.dragEvents
                // A NaN axis becomes 0, so an NaN x velocity with y = 300 is offered as (0, 300).
                // Without a drag-event channel nothing is offered, but the tracker is still reset.
                if (dragEvents != null) {
                    val valid = VelocityFactory.of(
                        if (VelocityValue.x(velocity).isNaN()) 0.0f else VelocityValue.x(velocity),
                        if (!VelocityValue.y(velocity).isNaN()) VelocityValue.y(velocity) else 0.0f
                    )
                    dragEvents.offer(DragStopped(valid))
                }
                Unit
            }
            23 -> {
                val delta = value as DragDelta
                val consumer = first as DeltaConsumer
                val node = second as ScrollDragNode
                // With reverseDirection, a delta of (3, -5) on a vertical node is negated, and the
                // consumer receives 5.
                val scaled = OffsetMath.scale(delta.delta, if (node.reverseDirection) -1.0f else 1.0f)
                consumer.consume(
                    if (node.orientation == DragAxis.Vertical) OffsetMath.y(scaled) else OffsetMath.x(scaled)
                )
                Unit
            }
            24 -> {
                val delta = value as DragDelta
                val handle = first as ScrollHandle
                val logic = second as ScrollLogic
                val offset = delta.delta
                // available is built from the delta with OffsetMath.copy, using argument 1 for
                // horizontal logic and 2 otherwise.
                val available = if (logic.orientation == DragAxis.Horizontal) {
                    OffsetMath.copy(offset, 1, 0.0f)
                } else {
                    OffsetMath.copy(offset, 2, 0.0f)
                }
                val scroller = handle.scroller
                // source is set before either path below reads scroller.source.
                scroller.source = 1
                val overscroll = scroller.overscroll
                // Overscroll handles the delta only when it exists and the state can scroll in at
                // least one direction; otherwise the delta goes straight to dispatchScroll.
                if (overscroll != null && (scroller.state.canScrollForward() || scroller.state.canScrollBackward())) {
                    overscroll.applyToScroll(available, scroller.source, scroller.performScroll)
                } else {
                    ScrollLogic.dispatchScroll(scroller, scroller.scrollScope, available, 1)
                }
                Unit
            }
            25 -> {
                // pending is read and cleared before the callback runs, so a pending of 12.5 is
                // delivered once as 12.5, and anything added during the callback starts from 0.
                val accumulator = first as DeltaAccumulator
                val pending = accumulator.pending
                accumulator.pending = 0.0f
                (second as (Any?) -> Any?).invoke(pending)
                Unit
            }
            else -> {
                // accessCount counts users of the holder. Only the call that finds it at 0
                // installs the listener, and every call increments it and returns a DisposeAction
                // of kind 10 for the same holder and view.
                val holder = first as InsetsHolder
                val view = second as View
                val listener = holder.insetsListener
                // the first user installs the insets listener on the view
                if (holder.accessCount == 0) {
                    InsetsListenerCompat.setOnApplyInsetsListener(view, listener)
                    // Insets are requested immediately only for an attached view; for a detached
                    // view, the attach-state listener added next is registered instead.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    InsetsAnimationCompat.setAnimationCallback(view, listener)
                }
                holder.accessCount++
                DisposeAction(10, holder, view)
            }
        }
    }
}
