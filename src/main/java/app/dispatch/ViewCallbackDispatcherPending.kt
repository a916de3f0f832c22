// Out of the build: the kinds of ViewCallbackDispatcher.kt that stay out (moved here from its
// `when (kind)`; each goes back at its number once its classes compile): library bodies, which stay
// out: Compose's snapshot, focus, key input and layout internals and a coroutine's failure handler
// (0, 1, 2, 5, else); and the screen actions (7: no file holds ScreenViewModel, ScreenAction or
// ScreenActionJob).
package app.dispatch

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Ref
import screen.PrimaryAction
import screen.ScreenAction
import screen.ScreenActionJob
import screen.ScreenViewModel
import screen.SecondaryAction
            0 -> {
                val runnable = p1 as Function0<*>
                val list = (receiver as AndroidComposeView).n1
                // Adds the runnable only if it is not already present, so repeated scheduling
                // never queues duplicates.
                if (list.c(runnable) < 0) {
                    list.f(runnable)
                }
                return Unit
            }

            1 -> {
                val focusDirection = (p1 as g2.d_2).a
                val composeView = receiver as AndroidComposeView
                // moved starts false, so directions 7 and 8, or no next view found, return false.
                var moved = false
                // Directions 7 and 8 are not moved across views
                if (focusDirection != 7 && focusDirection != 8) {
                    // A direction with no mapping throws IllegalStateException instead of
                    // returning false.
                    val direction = g2.f_2.i(focusDirection)?.toInt()
                        ?: throw IllegalStateException("Invalid focus direction")
                    val focusedRect: Rect? = composeView.w()?.let { i2.k_2.s(it) }
                    // FocusFinder.getInstance returns the platform's shared finder for the calling
                    // thread.
                    val finder = FocusFinder.getInstance()
                    // Without a focused rectangle the search starts from the currently focused
                    // view instead.
                    val next: View? = if (focusedRect == null) {
                        finder.findNextFocus(composeView, composeView.findFocus(), direction)
                    } else {
                        finder.findNextFocusFromRect(composeView, focusedRect, direction)
                    }
                    if (next != null) {
                        moved = g2.f_2.g(next, direction, focusedRect)
                    }
                }
                // True only when a next view was found and the last call on it returned true.
                return moved
            }

            2 -> {
                // A value that is not a Throwable fails the cast before the handler runs.
                val th = p1 as Throwable
                (receiver as Bd.u0_2).b(th)
                return Unit
            }

            5 -> {
                val keyEvent: KeyEvent = (p1 as r2.b_2).a
                val keyInput = receiver as G1.t0_2
                val state = keyInput.f
                val editable = keyInput.d
                // command stays null for key-ups, control characters and dead keys. In those cases
                // the key-command path below is tried.
                val command: P2.a_2?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = keyInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    // The high bit marks a dead key that combines with the next character
                    if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // Only the high bit is cleared, so the stored accent keeps the rest of the
                        // value and waits for the next key.
                        combiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pendingDeadChar = combiner.a
                        if (pendingDeadChar != null) {
                            // The pending accent is cleared before combining, so the next
                            // printable key uses it up whether or not it combines.
                            combiner.a = null
                            // getDeadChar returns 0 when the accent cannot combine with this key,
                            // so the plain character is typed instead and the accent is dropped.
                            val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // appendCodePoint writes two chars for a code point above 0xFFFF, so the
                        // command text may be a surrogate pair.
                        P2.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                // handled starts true and is set false on every path that leaves the event alone.
                var handled = true
                if (command != null) {
                    // Typed text is reported unhandled on a read-only field so the event can
                    // propagate further.
                    if (editable) {
                        keyInput.a(ia.b_2.F(command))
                        state.a = null
                    } else {
                        handled = false
                    }
                } else if (r2.c.s(keyEvent) == 2) {
                    // A command code of 0 leads straight to an unhandled result.
                    val keyCommand = keyInput.j.a(keyEvent)
                    if (keyCommand != 0) {
                        // Command codes outside 1..48 throw; only 18..25 and 44..48 change text,
                        // so those are refused when the field is not editable.
                        val editsText = when (keyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // For example, command 20 on a read-only field is refused and reported
                        // unhandled, while command 5 runs whether or not the field is editable.
                        if (!editsText || editable) {
                            val ref = Ref.BooleanRef()
                            ref.element = true
                            val action = G1.s0_2(keyCommand, keyInput, ref)
                            val textValue = keyInput.c
                            val selection = K1.H_2(textValue, keyInput.g, keyInput.a.d(), state)
                            action.invoke(selection)
                            // After the action has run on selection, its range and text are
                            // compared with the values held before it.
                            val sameRange = K2.J_2.a(selection.f, textValue.b)
                            val text = selection.g
                            // The change callback runs only when the selection or the text
                            // actually changed, so navigation that moves nothing reports no edit.
                            if (!sameRange || text != textValue.a) {
                                keyInput.k.invoke(P2.y_2.a(textValue, text, selection.f, 4))
                            }
                            keyInput.h?.e = true
                            // The action may clear ref to report the key as unhandled even after
                            // it ran.
                            handled = ref.element
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }

            7 -> {
                val o = p1 as ScreenAction
                val viewModel = receiver as ScreenViewModel
                // Both actions launch the same job type in the view model's scope and differ only
                // in its third argument: 1 for primary, 0 for secondary.
                if (o == PrimaryAction) {
                    Bd.P_2.r(androidx.lifecycle.Q_2.h(viewModel), null, null, ScreenActionJob(viewModel, null, 1), 3)
                } else {
                    // Any action other than the two handled ones throws.
                    if (o != SecondaryAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    Bd.P_2.r(androidx.lifecycle.Q_2.h(viewModel), null, null, ScreenActionJob(viewModel, null, 0), 3)
                }
                return Unit
            }

            else -> {
                // Only layout-node delegates are passed on; any other delegate is ignored.
                val g: b2.p_2 = p1 as g2.v_2
                // The receiver is cast only to check its type, and nothing else reads it.
                receiver as g2.z_2
                val delegate = g.a_3
                // as? yields null for any other delegate type, so such a delegate throws no
                // exception.
                val layoutNode = delegate as? z2.y0_2
                if (layoutNode != null) {
                    z2.g_2.l(layoutNode)
                }
                return Unit
            }
