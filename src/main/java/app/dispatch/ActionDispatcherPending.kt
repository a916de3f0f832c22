// Out of the build: the kinds of ActionDispatcher.kt that stay out (moved here from its
// `when (kind)`; each goes back at its number once its classes compile): library bodies, which stay
// out: Compose's content capture, focus and view internals (0, 1, 2, 10, 11), React Native's tracing
// (6) and Firebase's executor thread checks (15, 16, else); and app kinds written against another
// version of their classes: the filtered list's reset and refresh (4, 8, 9: the build's
// FilteredListViewModel keeps its filter private and has no refresh), the library's search (5: the
// build's LibraryViewModel has no search query) and the error toast's dismiss (13, 14: no file holds
// ErrorToast).
package app.dispatch

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import app.background.tasks.CoroutineLauncher
import app.location.FilteredListViewModel
import com.facebook.react.devsupport.interfaces.TracingState
import executors.ExecutorThreadChecker
import focus.FocusEventNode
import focus.FocusInvalidationTracker
import focus.FocusState
import focus.FocusTargetNode
import focus.FocusTargetObserver
import folder.details.DeleteConfirmationUiState
import folder.details.FolderDetailsViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl
import layout.LayoutNode
import layout.NodeUtils
import library.LibraryViewModel
import modifier.ModifierNode
import shims.ContentCaptureShims
import toast.ErrorToast
import tracing.TracingStateHandler
import util.Preconditions

            /**
             * Each branch casts the stored receiver to the type its kind needs, so a receiver of
             * another type throws ClassCastException before any work is done. Branches that act
             * only by side effect return Unit. Kinds 15, 16 and the fallback return a Boolean, and
             * this branch returns the call's result or null.
             */
            0 -> {
                val receiver = this.receiver as View
                // Content capture is enabled only on Android R and above; on older versions the
                // session is read directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ContentCaptureShims.enableContentCapture(receiver)
                }
                // When a session exists, the session and the view are handed on together, and that
                // call's result becomes this kind's return value.
                val session = receiver.contentCaptureSession
                // Returns null when the view has no content capture session.
                return if (session != null) {
                    io.sentry.internal.debugmeta.c(session, receiver)
                } else null
            }

            1 -> {
                val receiver = this.receiver as AndroidComposeView
                // The else branch handles a view that is focused itself or has a focused
                // descendant, and clearFocus on the view gives up focus for that hierarchy.
                if (!receiver.isFocused && !receiver.hasFocus()) {
                    if (receiver.hasFocus()) {
                        receiver.findFocus()?.clearFocus()
                        receiver.clearFocus()
                    }
                } else {
                    receiver.clearFocus()
                }
                return Unit
            }

            2 -> {
                val receiver = this.receiver as AndroidComposeView
                return receiver.w()
            }

            /**
             * Kinds 4, 8 and 9 run exactly these steps, so the three numbers behave the same.
             */
            4 -> {
                val receiver = this.receiver as FilteredListViewModel
                // Clearing the filter before refresh makes the refresh load the unfiltered list.
                receiver.filter = null
                receiver.refresh()
                return Unit
            }

            5 -> {
                val receiver = this.receiver as LibraryViewModel
                receiver.onSearchQueryChanged()
                return Unit
            }

            6 -> {
                val receiver = this.receiver as TracingStateHandler
                // The react host is taken from the handler's owner on every call, so the trace is
                // read fresh each time and not kept in the handler.
                val reactHostImpl = receiver.owner.reactHost
                when (receiver.tracingState) {
                    TracingState.ENABLEDINBACKGROUNDMODE -> {
                        // Pausing runs only when a trace exists. With none, onPauseFailed is not
                        // called either, so a missing trace does not count as a failure.
                        val backgroundTrace = reactHostImpl.u
                        // A false result from pausing counts as a failure and is reported through
                        // onPauseFailed.
                        if (backgroundTrace != null && !backgroundTrace.pauseAndAnalyzeBackgroundTrace()) {
                            receiver.onPauseFailed.invoke()
                        }
                    }

                    TracingState.DISABLED -> {
                        // The safe call makes this a no-op when no background trace exists.
                        reactHostImpl.u?.resumeBackgroundTrace()
                    }

                    // CDP mode needs neither pause nor resume.
                    TracingState.ENABLEDINCDPMODE -> {}
                }
                return Unit
            }

            8 -> {
                val receiver = this.receiver as FilteredListViewModel
                receiver.filter = null
                receiver.refresh()
                return Unit
            }

            9 -> {
                val receiver = this.receiver as FilteredListViewModel
                receiver.filter = null
                receiver.refresh()
                return Unit
            }

            /**
             * Flushes queued focus changes in one pass. With no active target, every queued event
             * node becomes Inactive. With an attached target, event nodes on its ancestor path
             * take its state and the rest become Inactive. In every case the callback then runs
             * and both queues are emptied.
             */
            10 -> {
                val receiver = this.receiver as FocusInvalidationTracker
                val focusTargetNodes = receiver.focusTargetNodes
                val focusEventNodes = receiver.focusEventNodes
                // A null source value leads to the all-Inactive sweep, and a value that is not a
                // FocusTargetNode throws ClassCastException here.
                val activeTarget = receiver.activeTargetSource.get() as FocusTargetNode?
                if (activeTarget == null) {
                    // Walk the set's slots; a metadata byte below 0x80 marks an occupied slot.
                    val elements = focusEventNodes.elements
                    val metadata = focusEventNodes.metadata
                    // An empty metadata array gives -1 and skips the walk entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skips a whole group of eight slots when this mask test finds no
                            // occupied byte in the word, so empty groups cost one check.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Eight slots per metadata word, except the last word which covers
                                // seven; e.g. with lastIndex 3, i = 0..2 gives (negative).inv()
                                // ushr 31 = 0 so 8 slots, and i = 3 gives (0).inv() ushr 31 = 1 so
                                // 7 slots.
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                // Slot j of word i is elements[(i shl 3) + j], so word 2, slot 5
                                // is elements[21].
                                for (j in 0 until slotCount) {
                                    // Only the low byte of the shifted word is tested, so each
                                    // step of j looks at the next slot's metadata byte.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventNode).updateState(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // A short group can only be the last one, so the walk ends there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            // The loop stops after word lastIndex, so with metadata of size 4 it
                            // reads words 0 to 2 and never the final entry.
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // Only targets queued for invalidation are refreshed before their state is
                    // read.
                    if (focusTargetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    // Read once, after the invalidation above, so every ancestor event node sees
                    // the same state.
                    val focusState = activeTarget.currentFocusState()
                    // The ancestor walk starts from the target's own node, so that node must be
                    // attached before it and its layout node are used.
                    if (!activeTarget.node.isAttached) {
                        Preconditions.fail("visitAncestors called on an unattached node")
                    }
                    var node: ModifierNode? = activeTarget.node
                    var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(activeTarget)
                    var focusTargetCount = 0
                    // The outer loop climbs layout nodes until parentNode() returns null. The
                    // inner loop follows each modifier node's parent link until null, so each
                    // layout node's chain is walked once.
                    while (layoutNode != null) {
                        // The head's aggregate kind set lets a whole layout node be skipped when
                        // none of its modifier nodes match the mask.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // Counts focus targets passed on the way up; only event
                                        // nodes at or below the first target get the real state,
                                        // higher ones get ActiveParent.
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventNode && focusEventNodes.contains(node)) {
                                        // For example, with one counted target so far an event
                                        // node gets focusState. Once a second one has been passed
                                        // the count is 2, and the node gets ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.updateState(focusState)
                                        } else {
                                            node.updateState(FocusState.ActiveParent)
                                        }
                                        // Removing a reached node keeps the later sweep from
                                        // resetting it to Inactive.
                                        focusEventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        // Each ancestor layout node is walked from its tail, continuing upward
                        // through its chain of modifier nodes.
                        node = layoutNode?.nodes?.tail
                    }
                    // Event nodes not reached from the active target become inactive.
                    val elements = focusEventNodes.elements
                    val metadata = focusEventNodes.metadata
                    val lastIndex = metadata.size - 2
                    // Uses the same word and slot arithmetic as the no-target sweep, now over the
                    // set after the ancestor walk's removals.
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventNode).updateState(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Runs after every state update and before the sets are cleared; needsUpdate is
                // reset last.
                receiver.onDispose.invoke()
                // The clears also run for a target that is not attached, which updates no node but
                // still empties both queues.
                focusTargetNodes.clear()
                focusEventNodes.clear()
                receiver.needsUpdate = false
                return Unit
            }

            11 -> {
                val receiver = this.receiver as FocusTargetObserver
                // Notifies when there is no target or the observed node has become inactive.
                if (receiver.target == null || receiver.node.currentFocusState() == FocusState.Inactive) {
                    // Any other focus state of an existing target leaves the callback unfired.
                    receiver.onChanged.invoke()
                }
                return Unit
            }

            13 -> {
                val errorToast = this.receiver as ErrorToast
                errorToast.dismiss()
                return Unit
            }

            /**
             * Kinds 13 and 14 both just dismiss the toast.
             */
            14 -> {
                val errorToast = this.receiver as ErrorToast
                errorToast.dismiss()
                return Unit
            }

            15 -> {
                this.receiver as ExecutorThreadChecker
                // startsWith with ignoreCase false needs an exact prefix. A thread named Firebase
                // Background Thread #3 gives true, while firebase background thread #3 gives
                // false.
                val name = Thread.currentThread().name
                // The check depends only on the current thread's name; the receiver is cast but
                // not used.
                return name.startsWith("Firebase Background Thread #", false)
            }

            16 -> {
                this.receiver as ExecutorThreadChecker
                val name = Thread.currentThread().name
                // Same exact-prefix test for the blocking pool, so a thread from the background
                // pool gives false here.
                return name.startsWith("Firebase Blocking Thread #", false)
            }

            else -> {
                // Every kind without its own branch, such as 3, 7 or 12, lands here and is
                // answered by this main-thread test.
                this.receiver as ExecutorThreadChecker
                // True on any thread other than the main looper's thread.
                return !Looper.getMainLooper().isCurrentThread
            }
