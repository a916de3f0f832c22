/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. The constructor fixes a
 * receiver and an integer kind, and invoke casts the receiver and the argument to the types that
 * kind expects, then runs one action. The actions include scroll-delta handling for list and grid
 * states (these return the negated consumed amount), DisposeAction factories, drawing, semantics
 * writes, URL percent-encoding, a drag with resistance, and writing a client hello body into a
 * packet builder. The kinds share nothing except the receiver field. A kind paired with a receiver
 * or argument of another runtime type fails at its cast with a ClassCastException.
 */
package app.download

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsConfiguration
import bytes.ByteWriters
import cache.DiskCache
import channels.UpdateChannel
import ciphers.CipherState
import com.google.android.gms.tasks.CancellationTokenSource
import common.AlgorithmCodes
import common.ApplyNotifier
import common.DisposableTarget
import common.DisposeAction
import common.LayerOwner
import common.NodeTracker
import connections.ConnectionTask
import continuations.PendingContinuation
import drawing.DrawingScope
import extensions.NamedCurves
import extensions.PointFormats
import extensions.SignatureAlgorithms
import fonts.FontRequest
import fonts.FontResolver
import geometry.PackedSize
import graphics.LayerScope
import graphics.PaintCanvas
import graphics.TransformMatrix
import grid.GridItem
import grid.GridMeasureResult
import grid.GridScrollState
import handles.HandleInfo
import handles.HandlePositionProvider
import handles.HandleSemantics
import http.UrlCodec
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import layers.DrawLayer
import layout.LayoutResult
import locks.CompletionHandle
import measure.MeasuredNode
import measure.NodeLookup
import nodes.NodeHandle
import nodes.TrackedNode
import nodetree.TreeNode
import offsets.GridItemOffsets
import packets.Packet
import packets.PacketBuilder
import packing.PackedOffsets
import pager.FloatProvider
import pager.PagerRegistration
import pager.PagerSubscription
import primitives.ShortWriters
import requests.NodeRequest
import semantics.SemanticsReceiver
import semantics.SemanticsValue
import semantics.SemanticsWriter
import state.IntCell
import state.SnapshotState
import state.StateWriter
import store.ErrorEvent
import store.StoreConnection
import store.StoreHandle
import strings.TextWriters
import swipe.DragState
import swipe.ResistanceConfig
import text.HandleType
import text.LayoutHolder
import text.ScrollerPosition
import tls.CipherSuite
import tls.ClientHelloParams
import tls.TlsDefaults

/**
 * receiver is cast to a different type for each kind, and value is the single call argument; for
 * example, kind 11 expects a StringBuilder receiver and a numeric byte value.
 */
class ActionLambda(
    val receiver: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Every branch returns from inside this when, so no code runs after it; kinds not listed
        // from 0 to 28 fall to the final branch, which writes value into the receiver state.
        when (kind) {
            0 -> {
                val e = receiver as ScrollableListState
                // The incoming delta is negated here and the result negated again on return, so
                // callers see consumption in their own sign while the state works in the opposite
                // one.
                var f1 = -(value as Number).toFloat()
                var consumed = 0.0f
                // Only consume if the value was in the direction we're allowed to scroll
                if ((!(f1 < 0.0f) || e.canScrollForward()) && (!(f1 > 0.0f) || e.canScrollBackward())) {
                    // The block below leaves scrollToBeConsumed at most 0.5 in magnitude, so a
                    // larger value on entry means an earlier drag was left unfinished and is
                    // raised as an error.
                    check(abs(e.scrollToBeConsumed) <= 0.5f) { "entered drag with non-zero pending scroll: ${e.scrollToBeConsumed}" }
                    e.scrollToBeConsumed = e.scrollToBeConsumed + f1
                    if (abs(e.scrollToBeConsumed) > 0.5f) {
                        val v = e.layoutInfoState.value as ListMeasureResult
                        val g = e.scrollToBeConsumed
                        // Rounding turns a pending 0.6 into a whole pixel of 1, while anything at
                        // or below 0.5 stays pending for the next call instead of being applied.
                        val round = Math.round(g)
                        val cc = e.approachResult
                        val f = v.tryApplyScroll(round, !e.hasLookaheadOccurred)
                        // When an approach result exists it must also accept the shift; if the
                        // main result accepts but the approach result does not, the code falls
                        // through to a full remeasure.
                        if (if (f && cc != null) cc.tryApplyScroll(round, true) else f) {
                            e.applyMeasureResult(v, e.hasLookaheadOccurred, true)
                            e.remeasureTrigger.value = Unit
                            // g minus what is still pending is the part of this delta that the
                            // shift absorbed, and that is the amount prefetching is told about.
                            e.notifyPrefetchOnScroll(g - e.scrollToBeConsumed, v)
                        } else {
                            (e.remeasurement as TreeNode?)?.forceRemeasure()
                            e.notifyPrefetchOnScroll(g - e.scrollToBeConsumed, e.layoutInfo())
                        }
                    }
                    // Whatever is still pending beyond half a pixel counts as not consumed: with
                    // f1 at 10 and 3 left pending, f1 becomes 7 and the pending amount is cleared
                    // to zero.
                    if (!(abs(e.scrollToBeConsumed) <= 0.5f)) {
                        f1 -= e.scrollToBeConsumed
                        e.scrollToBeConsumed = 0.0f
                    }
                    consumed = f1
                }
                // If the direction test failed, nothing is consumed and 0 is returned, so the
                // whole delta stays with the caller.
                return -consumed
            }
            // Kinds 1, 7 and 8 only wrap the receiver in a DisposeAction, each with its own
            // integer tag.
            1 -> return DisposeAction(receiver as DisposableTarget, 0)
            2 -> {
                // Only the caller that flips the shared flag from false to true offers Unit, so
                // repeated calls while the flag stays set add nothing to the channel.
                if (ApplyNotifier.scheduled.compareAndSet(false, true)) (receiver as UpdateChannel).offer(Unit)
                return Unit
            }
            3 -> {
                val d = value as DrawingScope
                val o = receiver as LayerOwner
                val m = d.drawContext().canvas()
                val d1 = o.drawBlock
                // The owner's draw block receives the current canvas and layer; a null block means
                // nothing is drawn.
                d1?.invoke(m, d.drawContext().layer as DrawLayer?)
                return Unit
            }
            4 -> {
                val o = value as TrackedNode
                val request = o.pendingRequest
                if (request != null) {
                    // A pending request is released and cleared before the node is dropped, so the
                    // same request is not released twice.
                    o.release(request)
                    o.pendingRequest = null
                }
                val r = receiver as NodeTracker
                val d1 = r.nodes
                val a2 = d1.content
                val c1 = d1.size
                var i2 = 0
                // Linear search using equals; only the first matching entry is removed, and a node
                // that is absent leaves the list unchanged.
                while (true) {
                    if (i2 >= c1) {
                        i2 = -1
                        break
                    } else if (a2[i2] == o) break
                    i2++
                }
                if (i2 >= 0) d1.removeAt(i2)
                // onEmpty fires whenever the list is empty after this call, including when the
                // node was not found in an already empty list.
                if (d1.size == 0) r.onEmpty.invoke()
                return Unit
            }
            5 -> {
                (receiver as Function2<Any?, Any?, Any?>).invoke(value as PaintCanvas?, null)
                return Unit
            }
            6 -> {
                val c = receiver as GridScrollState
                // Same drag handling as kind 0, except that the in-place shift of the grid measure
                // result is carried out right here.
                var f1 = -(value as Number).toFloat()
                var consumed = 0.0f
                if ((!(f1 < 0.0f) || c.canScrollForward()) && (!(f1 > 0.0f) || c.canScrollBackward())) {
                    check(abs(c.scrollToBeConsumed) <= 0.5f) { "entered drag with non-zero pending scroll: ${c.scrollToBeConsumed}" }
                    c.scrollToBeConsumed = c.scrollToBeConsumed + f1
                    if (abs(c.scrollToBeConsumed) > 0.5f) {
                        val measureResult = c.layoutInfoState.value as GridMeasureResult
                        val e1 = c.scrollToBeConsumed
                        // Because the pending amount exceeds 0.5 in magnitude, b1 is never zero;
                        // for example, 0.6 rounds to 1 and -0.7 to -1.
                        val b1 = e1.roundToInt()
                        val j = measureResult.viewportEndOffset
                        val i1 = measureResult.viewportStartOffset
                        val l = measureResult.orientation
                        val h = measureResult.visibleItems
                        var applied = false
                        // Shifts the visible items in place while the first line stays on screen
                        if (!measureResult.remeasureNeeded && !h.isEmpty()) {
                            val line = measureResult.firstVisibleLine
                            if (line != null) {
                                val g1 = line.mainAxisSizeWithSpacings
                                // i3 is the first line's scroll offset after the shift; it must
                                // stay from 0 up to below the line's size with spacing, otherwise
                                // another line would become first and a remeasure is needed.
                                val i3 = measureResult.firstVisibleLineScrollOffset - b1
                                if (i3 >= 0 && i3 < g1) {
                                    val first = h.first() as GridItem
                                    val last = h.last() as GridItem
                                    // The shift is allowed only if it is smaller than how far the
                                    // first and last visible items reach past the viewport edges
                                    // in that direction, so no item outside the current set would
                                    // need to appear.
                                    val canApply = if (b1 < 0) {
                                        min(
                                            GridItemOffsets.mainAxisOffset(first, l) + first.mainAxisSizeWithSpacings - i1,
                                            GridItemOffsets.mainAxisOffset(last, l) + last.mainAxisSizeWithSpacings - j,
                                        ) > -b1
                                    } else {
                                        min(
                                            i1 - GridItemOffsets.mainAxisOffset(first, l),
                                            j - GridItemOffsets.mainAxisOffset(last, l),
                                        ) > b1
                                    }
                                    if (canApply) {
                                        measureResult.firstVisibleLineScrollOffset -= b1
                                        val size = h.size
                                        for (i4 in 0 until size) {
                                            val item = h[i4] as GridItem
                                            val o1 = item.offset
                                            // The high 32 bits hold one axis and the low 32 bits
                                            // the other. b1 is added to the main axis only.
                                            val mainBefore = GridItemOffsets.mainAxisOffset(item, l)
                                            // Which half is the main axis is not known here, so b1
                                            // is first added to the low half; if the main-axis
                                            // offset did not move, the item is repacked from the
                                            // original value with b1 added to the high half
                                            // instead.
                                            item.offset = PackedOffsets.pack((o1 shr 32).toInt(), (o1 and 0xffffffffL).toInt() + b1)
                                            if (GridItemOffsets.mainAxisOffset(item, l) == mainBefore) {
                                                item.offset = PackedOffsets.pack((o1 shr 32).toInt() + b1, (o1 and 0xffffffffL).toInt())
                                            }
                                            val size1 = item.placeables.size
                                            for (i5 in 0 until size1) {
                                                // Each placeable's animator entry is refreshed with
                                                // the item key after the offset changes.
                                                item.animator.update(i5, item.key)
                                            }
                                        }
                                        measureResult.consumedScroll = b1
                                        // After a forward shift the forward flag is turned on if
                                        // it was off.
                                        if (!measureResult.canScrollForward && b1 > 0) {
                                            measureResult.canScrollForward = true
                                        }
                                        c.applyMeasureResult(measureResult, true)
                                        c.remeasureTrigger.value = Unit
                                        c.notifyPrefetchOnScroll(e1 - c.scrollToBeConsumed, measureResult)
                                        applied = true
                                    }
                                }
                            }
                        }
                        // Reached when a remeasure is pending, nothing is visible, there is no
                        // first line, or either bound check fails.
                        if (!applied) {
                            (c.remeasurement as TreeNode?)?.forceRemeasure()
                            c.notifyPrefetchOnScroll(e1 - c.scrollToBeConsumed, c.layoutInfo())
                        }
                    }
                    if (!(abs(c.scrollToBeConsumed) <= 0.5f)) {
                        f1 -= c.scrollToBeConsumed
                        c.scrollToBeConsumed = 0.0f
                    }
                    consumed = f1
                }
                return -consumed
            }
            7 -> return DisposeAction(receiver as PagerSubscription, 1)
            8 -> return DisposeAction(receiver as PagerRegistration, 3)
            9 -> {
                (receiver as PendingContinuation).resumeWith(Result.success(Unit))
                return Unit
            }
            10 -> {
                (receiver as DiskCache).hasJournalErrors = true
                return Unit
            }
            11 -> {
                val byteValue = (value as Number).toByte()
                val builder = receiver as StringBuilder
                // A space byte is written as %20 rather than kept as a character.
                if (byteValue == 32.toByte()) {
                    builder.append("%20")
                } else if (!UrlCodec.urlAlphabet.contains(byteValue) && !UrlCodec.specialSymbols.contains(byteValue)) {
                    builder.append(UrlCodec.percentEncode(byteValue))
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
                return Unit
            }
            12 -> {
                val key = HandleSemantics.handleInfoKey
                val position = (receiver as HandlePositionProvider).position()
                // Builds cursor handle info at the provider's current position and stores it under
                // the handle info key of the semantics configuration.
                val info = HandleInfo(HandleType.Cursor, position, 2, true)
                (value as SemanticsConfiguration).set(key, info)
                return Unit
            }
            13 -> {
                val h = value as LayoutResult?
                val holder = receiver as LayoutHolder?
                if (holder != null) {
                    // A null holder makes this a no-op; a null layout result is stored as is.
                    holder.layoutResult.value = h
                }
                return Unit
            }
            14 -> {
                val a2 = (value as TransformMatrix).values
                val u = receiver as MeasuredNode
                // Detached nodes are skipped, so no coordinator lookup or transform happens for
                // them.
                if (u.isAttached()) {
                    NodeLookup.coordinatorOf(u).applyTransform(u, a2)
                }
                return Unit
            }
            15 -> {
                var floatValue = (value as Number).toFloat()
                val d = receiver as ScrollerPosition
                val offset = d.offset
                val f1 = offset.getFloat() + floatValue
                val maximum = d.maximum
                // Clamps the delta so the offset stays within 0 and maximum: offset 90, maximum
                // 100 and delta 20 give 110, so the delta becomes 10 and the offset ends at 100.
                if (f1 > maximum.getFloat()) {
                    floatValue = maximum.getFloat() - offset.getFloat()
                } else if (f1 < 0.0f) {
                    floatValue = -offset.getFloat()
                }
                offset.setFloat(offset.getFloat() + floatValue)
                // The clamped delta is returned as the amount actually consumed.
                return floatValue
            }
            16 -> {
                SemanticsWriter.write(value as SemanticsReceiver, (receiver as SemanticsValue).value)
                return Unit
            }
            17 -> {
                (value as MutableList<Any?>).add((receiver as FloatProvider).invoke() as Float?)
                return true
            }
            18 -> {
                (receiver as NodeRequest).attach(value as NodeHandle?)
                return Unit
            }
            19 -> {
                (receiver as ConnectionTask).release()
                return Unit
            }
            20 -> {
                (receiver as CompletionHandle).signal()
                return Unit
            }
            21 -> {
                val floatValue = (value as Number).toFloat()
                val l = receiver as DragState
                val g1 = l.rawOffset
                val f1 = g1.getFloat() + floatValue
                // rawOffset keeps the unclamped sum so later deltas keep accumulating past the
                // bounds; f3 is the overflow beyond minOffset or maxOffset and is zero inside
                // them.
                val f2 = f1.coerceIn(l.minOffset, l.maxOffset)
                val f3 = f1 - f2
                val config = l.resistance.value as ResistanceConfig?
                var f = 0.0f
                // Past the bounds the overflow is damped along a sine curve
                if (config != null) {
                    val a2 = config.basis
                    // The overflow is divided by basis and clamped to the range -1 to 1 before the
                    // sine is taken.
                    var f4 = f3 / a2
                    if (f4 < -1.0f) {
                        f4 = -1.0f
                    }
                    // The extra offset is basis/10 times the sine of the scaled overflow times
                    // pi/2, so it never exceeds basis/10 in magnitude: basis 100 and overflow 50
                    // give 10 times sin(pi/4), about 7.07.
                    f = a2 / 10.0f * sin((if (f4 > 1.0f) 1.0f else f4) * 3.1415927f / 2)
                }
                // The visible offset is the clamped position plus the damped extra; without a
                // resistance config it is exactly the clamped position.
                l.offset.setFloat(f2 + f)
                l.overflow.setFloat(f3)
                g1.setFloat(f1)
                return Unit
            }
            22 -> {
                // Client hello body: version, random, empty session id, suites, compression and extensions
                val c1 = value as PacketBuilder
                val recordType = TlsDefaults.recordType
                val b = receiver as ClientHelloParams
                val a2 = b.settings
                val e1 = a2.cipherSuites as List<*>
                val d1 = b.clientRandom
                // The new array is zero filled, so the session id field written below is the
                // length byte 32 followed by 32 zero bytes.
                val bs = ByteArray(32)
                val f1 = a2.serverName as String?
                ShortWriters.writeShort(c1, 771.toShort())
                ByteWriters.writeFully(c1, d1, 0, d1.size)
                c1.writeByte(32.toByte())
                ByteWriters.writeFully(c1, bs, 0, 32)
                // The suite list length is in bytes, two per suite, so 3 suites give 6.
                ShortWriters.writeShort(c1, (e1.size * 2).toShort())
                for (suite in e1) {
                    ShortWriters.writeShort(c1, (suite as CipherSuite).code)
                }
                // A count of one compression method follows, with code 0.
                c1.writeByte(1.toByte())
                c1.writeByte(0.toByte())
                val list = ArrayList<Packet>()
                val a3 = SignatureAlgorithms.supported
                val c2 = PacketBuilder()
                // Each extension is built in its own PacketBuilder; on any failure that builder is
                // closed and the error rethrown, so a half-built extension is never added to the
                // list.
                val signaturesPacket = try {
                    ShortWriters.writeShort(c2, 13.toShort())
                    val i1 = a3.size * 2
                    // The extension length counts the two-byte list length plus two bytes per
                    // algorithm, so 4 algorithms give 10 and then 8.
                    ShortWriters.writeShort(c2, (i1 + 2).toShort())
                    ShortWriters.writeShort(c2, i1.toShort())
                    for (algorithm in a3) {
                        // Each algorithm is written as a hash code byte followed by a signature
                        // code byte.
                        c2.writeByte(AlgorithmCodes.hashId(algorithm.hash))
                        c2.writeByte(AlgorithmCodes.signatureId(algorithm.signature))
                    }
                    c2.build()
                } catch (e2: Throwable) {
                    c2.close()
                    throw e2
                }
                list.add(signaturesPacket)
                val a4 = NamedCurves.supported
                val c3 = PacketBuilder()
                val curvesPacket = try {
                    // 16382 curves give 32764 list bytes and an extension length of 32766, which
                    // still fits a signed short.
                    if (a4.size > 16382) {
                        throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                    }
                    ShortWriters.writeShort(c3, 10.toShort())
                    val i1 = a4.size * 2
                    ShortWriters.writeShort(c3, (i1 + 2).toShort())
                    ShortWriters.writeShort(c3, i1.toShort())
                    for (curve in a4) {
                        ShortWriters.writeShort(c3, curve.code)
                    }
                    c3.build()
                } catch (e2: Throwable) {
                    c3.close()
                    throw e2
                }
                list.add(curvesPacket)
                val a5 = PointFormats.supported
                val c4 = PacketBuilder()
                val formatsPacket = try {
                    ShortWriters.writeShort(c4, 11.toShort())
                    val size = a5.size
                    // Point formats use a one-byte count, so the extension length is the count
                    // plus one: 2 formats give 3 and then 2.
                    ShortWriters.writeShort(c4, (size + 1).toShort())
                    c4.writeByte(size.toByte())
                    for (format in a5) {
                        c4.writeByte(format.code)
                    }
                    c4.build()
                } catch (e2: Throwable) {
                    c4.close()
                    throw e2
                }
                list.add(formatsPacket)
                if (f1 != null) {
                    val c5 = PacketBuilder()
                    val serverNamePacket = try {
                        // Names of at most 32761 characters keep the extension length (name length
                        // plus 5) at most 32766, so it fits a signed short.
                        if (f1.length >= 32762) {
                            throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                        }
                        ShortWriters.writeShort(c5, 0.toShort())
                        // The extension length adds 5 for the list length, name type and name
                        // length fields, and the list length adds 3, so a 10-character name gives
                        // 15 and 13.
                        ShortWriters.writeShort(c5, (f1.length + 5).toShort())
                        ShortWriters.writeShort(c5, (f1.length + 3).toShort())
                        c5.writeByte(0.toByte())
                        ShortWriters.writeShort(c5, f1.length.toShort())
                        TextWriters.writeText(c5, f1)
                        c5.build()
                    } catch (e2: Throwable) {
                        c5.close()
                        throw e2
                    }
                    list.add(serverNamePacket)
                }
                var i = 0
                for (packet in list) {
                    // The total extension length is the sum of bytes left in each built packet,
                    // written before the packets are copied in list order.
                    i += packet.remaining().toInt()
                }
                ShortWriters.writeShort(c1, i.toShort())
                for (packet in list) {
                    c1.writePacket(packet)
                }
                return Unit
            }
            23 -> {
                (receiver as CancellationTokenSource).cancel()
                return Unit
            }
            24 -> {
                val e1 = value as Throwable?
                val c = receiver as StoreHandle
                val j = c.lazyConnection
                if (e1 != null) {
                    // An error, when present, is reported as an ErrorEvent before the connection
                    // is handled.
                    c.events.fail(ErrorEvent(e1))
                }
                // Checking isInitialized first avoids creating the lazy connection only to close
                // it.
                if (j.isInitialized()) {
                    (j.value as StoreConnection).close()
                }
                return Unit
            }
            25 -> {
                val c1 = value as PacketBuilder
                val iv = (receiver as CipherState).sendCipher.iv
                // Writes the send cipher's whole IV into the packet.
                ByteWriters.writeFully(c1, iv, 0, iv.size)
                return Unit
            }
            26 -> {
                // Only the high 32 bits of the packed size are stored in the cell.
                val a2 = (value as PackedSize).packedValue
                (receiver as IntCell).setInt((a2 shr 32).toInt())
                return Unit
            }
            27 -> {
                (value as LayerScope).update(((receiver as State<*>).value as Number).toFloat())
                return Unit
            }
            28 -> {
                val request = value as FontRequest
                val k = receiver as FontResolver
                // Resolves a copy of the request whose first argument is null and whose weight,
                // style, synthesis and cache key are kept, returning the value of the result.
                return k.resolve(FontRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)).value
            }
            else -> {
                ((receiver as SnapshotState) as StateWriter).write(value)
                return Unit
            }
        }
    }
}
