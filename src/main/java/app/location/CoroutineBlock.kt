/*
 * Runs one of several suspending tasks picked by caseId, using the scope and input fields as that
 * task's receiver and argument. invoke first calls create to build a copy whose scope fits the
 * case, then runs invokeSuspend on that copy. The cases include collecting a session flow, writing
 * a file through a temp file that is then moved into place, loading sync counters from preferences
 * before processing queued requests, applying store changes, running input and gesture handlers, a
 * polling loop, a client request and gathering a source's values into a list.
 */
package app.location

import android.content.SharedPreferences

import blocks.InputBlock

import callbacks.FetcherCollector
import callbacks.TrackerCallback

import collectors.ListCollector

import drag.DragCallback
import drag.DragNode

import Ed.m0

import elements.NodeElement

import events.Event

import app.folder.CombinedFlowLambda

import gestures.GestureBlock

import handlers.HolderHandler

import input.InputScopes

import nodes.InputNode
import nodes.NodeAction
import nodes.TapNode

import pointer.InputScope

import polling.Poller

import session.Session

import store.Change
import store.Source
import store.Store
import store.Update

import sync.SyncManager
import sync.SyncRequest
import sync.SyncSettings

import tasks.ItemSink
import tasks.TrackerTask

import tracking.SharedState

import java.io.File
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.ArrayList

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs one of several suspending blocks, chosen by [caseId].
 */
class CoroutineBlock(
    private val caseId: Int,
    private var scope: Any?,
    private val input: Any?
) {

    /**
     * Returns a block for [value]; cases 1, 5, 6, 7, 8 and 10 take it as their receiver.
     */
    fun create(value: Any?): CoroutineBlock = when (caseId) {
        // These cases use the passed value as their receiver, so it replaces scope in the new
        // block.
        1, 5, 6, 7, 8, 10 -> CoroutineBlock(caseId, value, input)
        // Case 2 reads only input, so its scope is cleared.
        2 -> CoroutineBlock(caseId, null, input)
        else -> CoroutineBlock(caseId, scope, input)
    }

    /**
     * Work runs on a new block from create, so this instance's scope is never replaced by a call.
     */
    suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend()

    /**
     * Returns Unit in every case except 1, which returns the Path from Files.move, and 9, which
     * returns the result of j.
     */
    suspend fun invokeSuspend(): Any? {
        when (caseId) {
            0 -> {
                val flow = m0.k(
                    m0.y(
                        (scope as Session).sessionFlow,
                        CombinedFlowLambda(3, null, 11)
                    )
                )
                val collector = FetcherCollector(
                    input as LocationFetcher,
                    20
                )
                // collect suspends until the combined flow completes or the coroutine is
                // cancelled.
                flow.collect(collector)
            }
            1 -> {
                val target = input as File
                val content = scope as Cc.c
                // File.createTempFile puts the file in the default temp directory, not beside the
                // target, and throws IllegalArgumentException when the target name is shorter than
                // three characters.
                val temp = File.createTempFile(target.name, ".tmp")
                val source = C5.a_2.C(content)
                val dispatcher = Dispatchers.IO
                // The name and the IO dispatcher are merged into one context for the writer built
                // next.
                val context = CoroutineName("file-writer").plus(dispatcher)
                val source2 = V0.e_2.E(
                    context,
                    true,
                    Tc.c(
                        temp,
                        null,
                        0
                    )
                )
                R0.c.k(source, source2.b, Long.MAX_VALUE)
                // The parent directory has to exist before the move, or Files.move fails; a target
                // with no parent skips this step.
                val parentDir = target.parentFile
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs()
                }
                // ATOMIC_MOVE throws instead of copying when the temp file and target are on
                // different file systems; the move then falls back to a plain, non-atomic move.
                return try {
                    // REPLACE_EXISTING lets the move overwrite a target that already exists.
                    Files.move(
                        temp.toPath(),
                        target.toPath(),
                        StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE
                    )
                } catch (e: AtomicMoveNotSupportedException) {
                    Files.move(
                        temp.toPath(),
                        target.toPath(),
                        StandardCopyOption.REPLACE_EXISTING
                    )
                }
            }
            2 -> {
                val user = input as SyncManager
                user.storage().ready.r()
                val registered = user.storage().preferences()
                // Each value is stored as a string and parsed with toLong. A missing key gives -1
                // for startedAt and endedAt and 0 for total; a stored "42" gives 42L.
                val regStr = (registered.sharedPreferences as SharedPreferences).getString(StringBuilderUtil.keyName(2), null)
                user.startedAt = regStr?.toLong() ?: -1L
                val stored = user.storage().preferences()
                val totalStr = (stored.sharedPreferences as SharedPreferences).getString(StringBuilderUtil.keyName(1), null)
                user.total = totalStr?.toLong() ?: 0L
                val processed = user.storage().preferences()
                val procStr = (processed.sharedPreferences as SharedPreferences).getString(StringBuilderUtil.keyName(3), null)
                user.endedAt = procStr?.toLong() ?: -1L
                // Requests are processed one at a time in iteration order, only after all three
                // counters have been loaded.
                val iter = Dd.d_2(user.requests)
                while (iter.b()) {
                    val request = iter.c()
                    user.process(request as SyncRequest)
                }
            }
            3 -> {
                // Cases 3 and 4 only pass input on to the Store held in scope.
                val vm = scope as Store
                val update = input as Update
                vm.applyUpdate(update)
            }
            4 -> {
                val vm = scope as Store
                val change = input as Change
                vm.applyChange(change)
            }
            5 -> {
                val inputScope = scope as InputScope
                val node = input as InputNode
                node.handleInput(inputScope)
            }
            6 -> {
                val channel = scope as InputScope
                val block = InputBlock(
                    input as TapNode,
                    null,
                    1
                )
                // Cases 6 and 7 both wrap their input in an InputBlock and run it in the
                // InputScope that create passed as the receiver.
                InputScopes.runInput(channel, block)
            }
            7 -> {
                val channel = scope as InputScope
                val action = NodeAction(
                    input as NodeElement,
                    3
                )
                val block = InputBlock(
                    action,
                    null,
                    2
                )
                InputScopes.runInput(channel, block)
            }
            8 -> {
                val msg = input as Poller
                val activeScope = scope as CoroutineScope
                // The loop stops when the scope is cancelled, when the poller is disabled, or when
                // another run has already set waiting. A poller whose interval is 30000 sends one
                // event about every 30 seconds.
                while (activeScope.isActive && msg.enabled && !msg.waiting) {
                    // waiting is set before the delay and cleared after the event is sent, so the
                    // loop condition can be checked again on the next pass.
                    msg.waiting = true
                    val interval = (msg.settings as SyncSettings).options.interval
                    delay(interval)
                    (msg.channel as Dd.j_2).g(Event(2, null))
                    msg.waiting = false
                }
            }
            9 -> {
                val client = scope as vc.b_2
                // If the client's context has no Job, or that Job is no longer active, the call
                // throws before the request is sent.
                val engine = client.coroutineContext[Job]
                if (engine == null || !engine.isActive) {
                    throw Fc.G_2()
                }
                val request = input as Bc.e_2
                return (client as io.ktor.client.engine.cio.d_2).j(request)
            }
            10 -> {
                val parentScope = scope as InputScope
                // One new SharedState is shared by the HolderHandler, TrackerTask and
                // TrackerCallback built below.
                val viewModel = SharedState()
                val holder = input as DragNode
                val stateFlow = HolderHandler(
                    5,
                    holder,
                    viewModel
                )
                val enterAnim = TrackerTask(
                    22,
                    viewModel,
                    holder
                )
                val exitAnim = DragCallback(
                    holder,
                    0
                )
                val popEnterAnim = DragCallback(
                    holder,
                    1
                )
                val popExitAnim = TrackerCallback(
                    15,
                    viewModel,
                    holder
                )
                val screen = GestureBlock(
                    holder,
                    parentScope,
                    stateFlow,
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim,
                    null
                )
                // coroutineScope suspends until the gesture block and every child it launches have
                // finished.
                coroutineScope(screen)
            }
            else -> {
                // Case 11 and any unlisted caseId end up here; the list is local and is not
                // returned.
                val list = ArrayList<Any?>()
                val flow = (scope as Source).values()
                val collector = ListCollector(
                    18,
                    list,
                    input as ItemSink
                )
                flow.collect(collector)
            }
        }
        return Unit
    }
}
