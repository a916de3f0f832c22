/*
 * Implements one two-argument function whose behaviour is picked by the integer `kind` fixed at
 * construction. `invoke` casts `target` and both arguments to the types that kind expects and then
 * does one action: composing or skipping UI content, forwarding HTTP form values or headers,
 * testing rectangles, collecting changed state objects for a waiter, an observer or a channel,
 * validating saved lists, combining modifiers, or launching a session sync. Some secondary
 * constructors fix the kind from the target's type. Kind 20 forwards headers to another instance
 * held as its target, so instances can be chained. A cast fails with ClassCastException when a
 * caller pairs a kind with the wrong target or argument types.
 */
package app.dispatch

import android.graphics.RectF
import androidx.compose.runtime.Composer
import app.binding.SyncBinding
import app.bridge2.MultiInterfaceAdapter
import app.channels.Channel
import app.codec.Encoder
import app.collections.ScatterSetView
import app.components.Reporter
import app.components.Section
import app.components.SyncBindingUi
import app.coroutines.Launcher
import app.coroutines.PendingContinuation
import app.draw.clip
import app.events.ListenerEvent
import app.geometry.Offset
import app.headers.HeaderNames
import app.http.FormBuilder
import app.httpclient.HeaderSink
import app.json.JsonCodec
import app.layout.render
import app.listeners.Listener
import app.modifier.ComposeModifier
import app.modifier.Filter
import app.modifier.Lazy
import app.modifier.ModifierElement
import app.modifier.RootModifier
import app.modifier.wrap
import app.paywall.toRect
import app.ripple.ripple
import app.runtime.RuntimeErrors
import app.runtime.Trace
import app.background.tasks.Waiter
import app.runtime.WaiterState
import app.saver.Saver
import app.session.Session
import app.session.SessionSync
import app.state.ChangeObserver
import app.state.TrackedState
import app.target.ComposeTarget
import app.tasks.ObserverTask
import app.ui.Holder
import app.http.pipeline.LibraryState
import app.ui.Renderer
import app.ui.TargetViews
import app.ui.theme
import app.unit.Direction
import app.widgets.Painter
import kotlin.coroutines.resume

/**
 * Each instance always runs the same branch of `invoke`, because `kind` never changes after
 * construction; any kind outside 0 to 21 falls to the `Filter.align` branch.
 */
class DispatchFunction2(
    val target: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The `reserved` argument is ignored; only the argument order differs from the primary
     * constructor.
     */
    constructor(reserved: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Always builds kind 9, which renders the ComposeTarget; `reserved` is ignored.
     */
    constructor(target: ComposeTarget, reserved: Int) : this(target, 9)

    /**
     * Always builds kind 6, which renders the holder's content unless the composer is skipping.
     */
    constructor(holder: Holder) : this(holder, 6)

    /**
     * Always builds kind 14, which wraps a save function and checks every item it returns.
     */
    constructor(function: Function2<*, *, *>) : this(function, 14)

    /**
     * Most kinds return Unit. Kind 5 returns a Boolean, kind 14 a list or null, kind 16 a combined
     * modifier, kind 21 `true`, and the fallback returns whatever `align` gives.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // The second argument is the changed bitmask. Its lowest bit, and whether its two
                // low bits differ from 2, are passed to `composer.C`; content is composed only
                // when that call returns true, otherwise the group is skipped.
                val changed = (second as Number).toInt()
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    (target as Content).Content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                (target as FormBuilder).builder.append(first as String, second as List<String>)
                return Unit
            }

            2 -> {
                SyncBindingUi.Content(target as SyncBinding, first as Composer, Trace.updateChangedFlags(1))
                return Unit
            }

            3 -> {
                (target as Reporter).report((second as Offset).packedValue)
                return Unit
            }

            4 -> {
                (target as Section).Content(first as Composer, Trace.updateChangedFlags(1))
                return Unit
            }

            5 -> {
                val rect = (first as RectF).toRect()
                val other = (second as RectF).toRect()
                // An adapter whose own kind is 6 asks for full containment of the second
                // rectangle. Any other adapter kind falls through to the point test below.
                val adapter = target as MultiInterfaceAdapter
                when (adapter.kind) {
                    6 -> return rect.contains(other)
                    else -> {}
                }
                val offset = rect.topLeft()
                // The top-left Long packs x in the high 32 bits and y in the low 32 bits, each as
                // raw float bits.
                val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
                val y = java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt())
                var result = false
                // The test is half-open: left and top are inclusive, right and bottom exclusive.
                // Example: x = 10 against other.left = 0 and other.right = 10 gives false.
                if (x >= other.left && x < other.right) {
                    if (y >= other.top && y < other.bottom) {
                        result = true
                    }
                }
                return result
            }

            6 -> {
                val composer = first as Composer
                // The group is skipped only when the two low bits of the flags equal 2 and the
                // composer reports skipping. In every other case the content is rendered.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TargetViews.Render((target as Holder).content, composer, 0)
                }
                return Unit
            }

            7 -> {
                (target as Renderer).Content(first as Composer, Trace.updateChangedFlags(1))
                return Unit
            }

            8 -> {
                val composer = first as Composer
                // This uses the same skip rule as kind 6; otherwise the clipped, rippled indicator
                // modifier is built and rendered.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val q = androidx.compose.ui.layout.a_2.c(RootModifier, "indicatorRipple")
                    render(
                        androidx.compose.foundation.e_2.a(
                            clip(q, theme(composer, 5)),
                            target as LibraryState?,
                            ripple(0L, composer, 0, 7)
                        ),
                        composer,
                        0
                    )
                }
                return Unit
            }

            9 -> {
                TargetViews.Render(target as ComposeTarget, first as Composer, Trace.updateChangedFlags(1))
                return Unit
            }

            10 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }

            11 -> {
                val set = first as Set<*>
                // Changed elements are added to `waiter.changes` only while the waiter's state is
                // at least Idle. Plain objects are always added; a TrackedState is added only when
                // `isReadIn(1)` is true.
                val waiter = target as Waiter
                var continuation: Any? = null
                synchronized(waiter.lock) {
                    if ((waiter.state.value as WaiterState) >= WaiterState.Idle) {
                        val changes = waiter.changes
                        if (set is ScatterSetView) {
                            val scatter = set.set
                            val elements = scatter.elements
                            val metadata = scatter.metadata
                            // The scan ends at metadata word size - 2, so a metadata array with
                            // fewer than two words yields no elements.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    // Each metadata word describes 8 slots; a set high bit marks an empty or deleted slot.
                                    var slot = metadata[index]
                                    // A word is skipped only when all eight of its bytes mark
                                    // empty or deleted slots.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // `count` is 8 for every word before `lastIndex`; at
                                        // `index == lastIndex` it is 8 - 1 = 7. That makes the
                                        // `count != 8` check below end the loop on the last word.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (offset in 0 until count) {
                                            if ((slot and 0xFFL) < 128L) {
                                                // A byte below 128 marks a full slot. Its element
                                                // sits at `index * 8 + offset`; for example word 2,
                                                // byte 3 is element 19.
                                                val element = elements[(index shl 3) + offset]
                                                if (element !is TrackedState || element.isReadIn(1)) {
                                                    changes.add(element)
                                                }
                                            }
                                            // This shifts the next slot's byte into the low 8
                                            // bits.
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            // For sets that are not scatter-set views, the same filter is applied
                            // through ordinary iteration.
                            for (element in set) {
                                if (element is TrackedState && !element.isReadIn(1)) {
                                    continue
                                }
                                changes.add(element)
                            }
                        }
                        continuation = waiter.deriveContinuation()
                    }
                }
                // The continuation is resumed after leaving `synchronized`, so resumed code does
                // not run while `waiter.lock` is held. If the state check failed, nothing is
                // resumed.
                if (continuation != null) {
                    (continuation as PendingContinuation<Unit>).resume(Unit)
                }
                return Unit
            }

            12 -> {
                val set = first as Set<*>
                // The whole set is offered to the channel at most once per call, as soon as any
                // element qualifies: a non-TrackedState, or a TrackedState with `isReadIn(4)`. If
                // no element qualifies, nothing is offered.
                if (set is ScatterSetView) {
                    val scatter = set.set
                    val elements = scatter.elements
                    val metadata = scatter.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            // Each metadata word describes 8 slots; a set high bit marks an empty or deleted slot.
                            var slot = metadata[index]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        val element = elements[(index shl 3) + offset]
                                        if (element !is TrackedState || element.isReadIn(4)) {
                                            (target as Channel).offer(set)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    return Unit
                }
                // An empty set returns without touching the channel.
                if (set.isEmpty()) {
                    return Unit
                }
                for (element in set) {
                    if (element is TrackedState && !element.isReadIn(4)) {
                        continue
                    }
                    (target as Channel).offer(set)
                    return Unit
                }
                return Unit
            }

            13 -> {
                JsonCodec.Content(target as Encoder, first as Composer, 9)
                return Unit
            }

            14 -> {
                val scope = first as Saver
                // The wrapped function produces the list to save. When the scope has a registry,
                // every non-null item must pass `canBeSaved`, otherwise IllegalArgumentException
                // is thrown.
                val list = (target as Function2<Any?, Any?, List<Any?>>).invoke(scope, second)
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // A non-empty result is copied into a new ArrayList; an empty list becomes null.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }

            15 -> {
                val set = first as Set<*>
                val observer = target as ChangeObserver
                // `pending` accumulates notifications. null becomes the set itself, a single set
                // becomes a two-element list, and a list gets the new set appended. Example:
                // pending A, then B, then C gives [A, B], then [A, B, C].
                val pending = observer.pending
                while (true) {
                    val old = pending.get()
                    val updated: Any? =
                        when (old) {
                            null -> set
                            is Set<*> -> listOf(old, set)
                            is List<*> -> (old as List<Set<*>>) + listOf(set)
                            else -> RuntimeErrors.fail("Unexpected notification")
                        }
                    // The compare-and-set is retried while `pending` still holds `old`. If another
                    // thread changed it, the outer loop rebuilds `updated` from the new value so
                    // that no notification is lost.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // A task is scheduled only when `drain` reports true after the new
                            // value is stored.
                            if (ChangeObserver.drain(observer)) {
                                (observer.scheduler as Function1<Any?, Any?>).invoke(ObserverTask(observer, 4))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            16 -> {
                val q = first as ComposeModifier
                var q2: ComposeModifier? = second as ModifierElement?
                val composer = target as Composer?
                if (q2 is Lazy) {
                    val factory = q2.factory
                    val cModifier = (factory as Function3<Any?, Any?, Any?, Any?>).invoke(RootModifier, composer, 0)
                    val q3 = cModifier as ComposeModifier
                    q2 = wrap(composer, q3)
                }
                return q.then(q2)
            }

            17 -> {
                val value = (first as Number).toInt()
                (target as Listener).onChange(value, second as ListenerEvent)
                return Unit
            }

            18 -> {
                val key = first as String
                val value = second as String
                // Content-Length is dropped; every other header is added as given.
                if (key != "Content-Length") {
                    (target as HeaderSink).add(key, value)
                }
                return Unit
            }

            19 -> {
                (target as Painter).Content(first as Composer, Trace.updateChangedFlags(1))
                return Unit
            }

            20 -> {
                val key = first as String
                val values = second as List<String>
                val sink = target as DispatchFunction2
                // Content-Length and Content-Type are never forwarded. Keys listed in
                // `separateValues` are sent once per value; all others are sent once, joined by
                // commas. For example, ["a", "b"] becomes "a,b".
                if (key != "Content-Length" && key != "Content-Type") {
                    val separate = HeaderNames.separateValues.contains(key)
                    if (separate) {
                        for (value in values) {
                            // Forwarding goes through the other instance's `invoke`, so that
                            // instance's kind decides what happens to each key and value pair.
                            sink.invoke(key, value)
                        }
                    } else {
                        sink.invoke(key, values.joinToString(","))
                    }
                }
                return Unit
            }

            21 -> {
                val x = (first as Number).toFloat()
                val y = (second as Number).toFloat()
                val session = target as Session
                // The sync is launched in the session's scope and not awaited; `true` is returned
                // at once, whether or not the launch later succeeds.
                Launcher.launch(session.scope(), null, null, SessionSync(session, x, y, null), 3)
                return true
            }

            else -> {
                // Every kind not matched above reaches this branch, so a bad kind shows up as a
                // cast failure on `target`.
                return (target as Filter).align(0, (first as Number).toInt(), second as Direction)
            }
        }
    }
}
