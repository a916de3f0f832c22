/*
 * Runs many unrelated suspend tasks through one class. Each constructor stores up to three
 * captured values in generic slots, along with an integer task type. invoke then casts those slots
 * back to the types the chosen branch expects and runs that branch. Some branches also use the
 * receiver passed to invoke, as a scope or as an input value. A task type must be paired with a
 * constructor that fills the slots its branch reads, or the casts fail at run time. Every branch
 * returns Unit except branch 12, which returns a list of folder items.
 */
package app.tasks2

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.InputEvent
import androidx.lifecycle.Lifecycle
import app.analytics.Analytics
import app.analytics.CrashReporter
import app.api.ApiCall
import app.api.ApiClient
import app.api.DefaultApiClient
import app.collectors.ContentCacheCollector
import app.coroutines.CapturedLambda
import app.misato.files.StorageAccess
import app.files.copyToFile
import app.navigation.NavigationEventCollector
import app.navigation.NavigationEvents
import app.misato.folderlist.FolderFilter
import app.misato.folderlist.FolderItem
import app.misato.folderlist.FolderListViewModel
import app.misato.folderlist.OpenFolder
import app.misato.folders.FolderDomain
import app.misato.folders.FolderState
import app.misato.folders.FolderUpdates
import app.profile.ProfileEditorViewModel
import app.schema.AccessLevel
import app.schema.AccessSettings
import app.schema.FileType
import app.sharing.withCollaborator
import app.storage.LocalStorage
import app.storage.UserDirectory
import app.storage.fileIn
import app.sync.SyncDefaults
import app.sync.SyncTarget
import app.util2.AppHelpers
import ai.misato.navigation.NavigationContext
import ai.misato.schema.FolderInfo
import ai.misato.user.ContentCache
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspend block whose behaviour is selected by [taskType]; the constructors store the captured values.
 */
@Suppress(names = ["UNCHECKED_CAST", "UNUSED_PARAMETER"])
class BackgroundTaskLambda : suspend (Any?) -> Any? {
    /**
     * Selects the branch in invoke and never changes after construction; any value other than 0 to
     * 27 runs the else branch.
     */
    private val taskType: Int
    /**
     * The three slots have no fixed meaning: each branch casts them to its own types, and a slot a
     * constructor leaves alone stays null.
     */
    private var firstArg: Any? = null
    private var secondArg: Any? = null
    private var thirdArg: Any? = null

    /**
     * Fills the slots out of parameter order, with the client in the third slot and the value in
     * the second; branch 3 reads them back in that same arrangement.
     */
    constructor(call: ApiCall, client: ApiClient, value: Any?, continuation: Continuation<*>?) {
        taskType = 3
        firstArg = call
        thirdArg = client
        secondArg = value
    }

    /**
     * Leaves the second slot null, because branch 5 reads only the first and third slots.
     */
    constructor(lifecycle: Lifecycle, block: Function2<*, *, *>, continuation: Continuation<*>?) {
        taskType = 5
        firstArg = lifecycle
        thirdArg = block
    }

    /**
     * General form in which the caller picks the task type, so the argument order must match what
     * that branch casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, taskType: Int) {
        this.taskType = taskType
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Leaves the second slot null; branch 22 uses this form to build a type 21 task around its
     * block.
     */
    constructor(first: Any?, third: Any?, continuation: Continuation<*>?, taskType: Int) {
        this.taskType = taskType
        firstArg = first
        thirdArg = third
    }

    /**
     * Fills only the third slot, which is enough for branches that read nothing else, such as 0
     * and 8.
     */
    constructor(third: Any?, continuation: Continuation<*>?, taskType: Int) {
        this.taskType = taskType
        thirdArg = third
    }

    /**
     * Stores the scope in the third slot and leaves the first slot null.
     */
    constructor(second: Any?, scope: CoroutineScope, continuation: Continuation<*>?, taskType: Int) {
        this.taskType = taskType
        secondArg = second
        thirdArg = scope
    }

    constructor(editor: ProfileEditorViewModel, continuation: Continuation<*>?) {
        taskType = 14
        secondArg = editor
    }

    constructor(block: Function3<*, *, *, *>, target: w1.Q_2, velocity: t2.u_2, continuation: Continuation<*>?) {
        taskType = 26
        firstArg = block
        secondArg = target
        thirdArg = velocity
    }

    constructor(owner: t2.A_2, priority: u1.b0_2, block: Function2<*, *, *>, continuation: Continuation<*>?) {
        taskType = 20
        firstArg = owner
        secondArg = priority
        thirdArg = block
    }

    constructor(logic: w1.m0, block: Function2<*, *, *>, continuation: Continuation<*>?) {
        taskType = 25
        firstArg = logic
        thirdArg = block
    }

    /**
     * Dispatches on taskType; the receiver's type depends on the branch and is cast without
     * checks.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (taskType) {
            0 -> {
                val scope = receiver as io.ktor.utils.io.P_2
                // Opens the file in read-write mode and truncates it to the count r2.c.n returns,
                // so no older tail remains. For example, if the file held 100 bytes and 40 are
                // written, setLength(40) drops the last 60.
                RandomAccessFile(thirdArg as File, "rw").use { file ->
                    val copied = r2.c.n(scope.a, file.channel, Long.MAX_VALUE) as Number
                    file.setLength(copied.toLong())
                }
            }
            1 -> {
                val storageAccess = firstArg as StorageAccess
                val result = storageAccess.session.apiClient.value
                // Passes only the access settings and the map, leaving the other optional
                // arguments null.
                AppHelpers.callWithDefaults(result, storageAccess.name, null, secondArg as AccessSettings, thirdArg as Map<*, *>, null, 78)
            }
            2 -> {
                val storageAccess = firstArg as StorageAccess
                val result = storageAccess.session.apiClient.value
                val name = storageAccess.name
                // Adds the collaborator at the given access level to the current list, then sends
                // that list as the only changed argument.
                val collaborators = withCollaborator(storageAccess.collaborators(), secondArg as String, thirdArg as AccessLevel)
                AppHelpers.callWithDefaults(result, name, null, null, null, collaborators, 62)
            }
            3 -> {
                val call = firstArg as ApiCall
                // Forwards the stored value to the call, using the stored client.
                call.invoke(thirdArg as ApiClient, secondArg)
            }
            4 -> {
                val clients = firstArg as MutableStateFlow<*>
                // Collects from the flow wrapper over the client state and hands each item to a
                // collector built with the sync defaults, target and call.
                Ed.C_2(clients, 0).collect(Fd.E_2(SyncDefaults, secondArg as SyncTarget, thirdArg as ApiCall, 4))
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val lifecycle = firstArg as Lifecycle
                // Runs the lifecycle-bound block on the main dispatcher's immediate variant, so
                // work already on the main thread is not re-dispatched.
                withContext(
                    Dispatchers.Main.immediate,
                    androidx.lifecycle.J_2(lifecycle, scope, thirdArg as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            6 -> {
                val producer = thirdArg as P1.q0_2
                val flow = secondArg as Flow<Any?>
                val context = firstArg as CoroutineContext
                // With an empty context, the flow is collected directly in the caller's context
                // and withContext is skipped; any other context switches first.
                if (context == EmptyCoroutineContext) {
                    flow.collect(P1.V0_2(producer, 2))
                } else {
                    withContext(context, P1.W0_2(flow, producer, null, 1) as suspend CoroutineScope.() -> Unit)
                }
            }
            7 -> {
                val pool = secondArg as dd.g_2
                val socket = thirdArg as ed.p_2
                val channel = socket.X
                val buffer = pool.x() as ByteBuffer
                // The buffer is taken from the pool before the try block, so the finally block can
                // always give it back.
                try {
                    ed.p_2.a(socket, buffer)
                } catch (e: ClosedChannelException) {
                } catch (e: CancellationException) {
                } catch (e: ed.j_2) {
                    // Only this exception type is reported to the channel; closed-channel and
                    // cancellation exceptions end the branch quietly.
                    channel.l(false, e)
                } finally {
                    // Runs on every exit: the buffer goes back to the pool and the channel gets
                    // a(null).
                    pool.k0(buffer)
                    channel.a(null)
                }
            }
            8 -> {
                val socket = thirdArg as ed.s_2
                val pool = socket.d
                val buffer = pool.x()
                try {
                    ed.s_2.a(socket, buffer as ByteBuffer)
                } finally {
                    // Returns the pooled buffer even when the read or write throws.
                    pool.k0(buffer)
                }
            }
            9 -> {
                val events = (firstArg as NavigationEvents).events
                // Collects navigation events for as long as the flow runs, forwarding each one
                // with the stored context.
                events.collect(NavigationEventCollector(11, secondArg as NavigationContext, thirdArg as P1.b0_2))
            }
            10 -> {
                val engine = thirdArg as Jc.d_2
                // Waits for the job; the finally block closes the engine and waits for the
                // engine's own job even if that wait is cancelled. The !! throws if the engine's
                // context has no Job.
                try {
                    (secondArg as Job).join()
                } finally {
                    engine.close()
                    engine.X[Job]!!.join()
                }
            }
            11 -> {
                val viewModel = firstArg as FolderListViewModel
                // Loading is matched first and ignored. Every other non-failed update clears
                // isSaving and emits OpenFolder, and a failure clears isSaving and stores its
                // error.
                when (val update = receiver as FolderUpdates) {
                    FolderState.Loading -> Unit
                    !is FolderState.Failed -> {
                        viewModel.state.update { it.copy(isSaving = false) }
                        viewModel.events.emit(OpenFolder(thirdArg as FolderInfo))
                    }
                    is FolderState.Failed -> {
                        viewModel.state.update { it.copy(isSaving = false, error = update.error) }
                    }
                }
            }
            12 -> {
                val filter = thirdArg as FolderFilter
                // Drops folders whose path appears in the filter's excluded ids.
                val folders = (receiver as List<FolderDomain>).filter { !filter.excludedIds.contains(it.path) }
                // A failed read of the root name becomes null, so the list is still built with the
                // original names.
                val rootName = try {
                    (firstArg as FolderListViewModel).rootNameSource.o() as String?
                } catch (e: Exception) {
                    null
                }
                return folders
                    .map { folder ->
                        if (folder.info is FolderInfo.Root && rootName != null && !rootName.isBlank()) {
                            FolderDomain(folder.path, rootName, folder.info)
                        } else {
                            folder
                        }
                    }
                    .map { FolderItem(it.path, it.name, it.info) }
            }
            13 -> {
                val source = firstArg as Flow<*>
                val mapper = secondArg as Function1<*, *>
                // Maps the source through the captured mapper and writes each result into the
                // content cache collector.
                Ed.m0.y(source, CapturedLambda(null, mapper, 8)).collect(ContentCacheCollector(thirdArg as ContentCache, 17))
            }
            14 -> {
                val editor = secondArg as ProfileEditorViewModel
                val context = editor.context
                val isSaving = editor.isSaving
                try {
                    val pictureUri = editor.pictureUri.value
                    // With no picture selected, the URL stays null. Otherwise the image is copied
                    // into a file in the account's user directory and uploaded, and the returned
                    // string becomes the URL.
                    val pictureUrl: String? = if (pictureUri == null) {
                        null
                    } else {
                        val directory = LocalStorage.get(context).users().get(editor.account.id) as UserDirectory
                        val file = fileIn(directory, FileType.IMAGE)
                        copyToFile(context, pictureUri, file)
                        val client = editor.session.apiClient.value as DefaultApiClient
                        client.uploadFile(file) as String?
                    }
                    // Trims the name, username and bio before sending, so " Ann " is sent as
                    // "Ann".
                    AppHelpers.updateProfileWithDefaults(
                        editor.session.apiClient.value,
                        editor.name.value.trim(),
                        pictureUrl,
                        editor.username.value.trim(),
                        editor.bio.value.trim(),
                        null,
                        null,
                        2032,
                    )
                    // Called only after the update returns without throwing.
                    editor.onSaved.invoke()
                } catch (e: CancellationException) {
                    // Rethrown so cancellation propagates instead of being logged as a failed
                    // save.
                    throw e
                } catch (e: Throwable) {
                    // Other failures are logged, sent as an ERROR analytics event with tag and
                    // message, and recorded by the crash reporter; onSaved is not called.
                    Log.e("ProfileEditor", "error updating", e)
                    val bundle = Bundle()
                    bundle.putString("tag", "ProfileEditor")
                    bundle.putString("message", "error updating")
                    Analytics.getInstance().logEvent(bundle, "ERROR")
                    CrashReporter.getInstance().recordException(e)
                } finally {
                    // Clears the saving flag on success, failure and cancellation alike.
                    isSaving.value = false
                }
            }
            15 -> {
                val attributionSource = secondArg as Uri
                // Passes the URI and the optional input event to registerSource on the first
                // slot's a field.
                val inputEvent = thirdArg as InputEvent?
                (firstArg as l4.a_2).a.registerSource(attributionSource, inputEvent)
            }
            16 -> {
                // Waits the stored number of milliseconds, then calls the second function and then
                // the third with null. A cancellation during the wait skips both calls.
                delay(firstArg as Long)
                (secondArg as Function0<*>).invoke()
                (thirdArg as Function1<Any?, *>).invoke(null)
            }
            17 -> {
                val producer = receiver as P1.q0_2
                val owner = firstArg as t1.f0_2
                // Collects the flow built from the owner and hands each item to a collector built
                // with the producer, owner and callback.
                P1.c.n(s1.d_2(owner, 0)).collect(Fd.E_2(producer, owner, thirdArg as P1.b0_2, 5))
            }
            // Calls b with the stored argument, then a on the third slot only when it is not null.
            18 -> {
                (firstArg as y1.j_2).b(secondArg as y1.h_2)
                (thirdArg as Bd.e0_2?)?.a()
            }
            19 -> {
                val pointerScope = receiver as t2.x
                // Wraps the stored function and callback in a CapturedLambda and passes it with
                // the receiver scope.
                w1.y0_2.d(pointerScope, CapturedLambda(firstArg as Function0<*>, thirdArg as P1.b0_2, null), null, 11)
            }
            20 -> {
                val owner = firstArg as t2.A_2
                val mutex = owner.d as u1.e0_2
                val scope = owner.c_2 as N1.u_2
                val priority = secondArg as u1.b0_2
                // coroutineScope makes this branch return only after the block built from the
                // priority, mutex, callback and scope has finished.
                coroutineScope(u1.d0_2(priority, mutex, thirdArg as Function2<*, *, *>, scope, null) as suspend CoroutineScope.() -> Unit)
            }
            21 -> {
                val dragging = (firstArg as w1.o_2).d
                val scope = receiver as w1.S_2
                // Sets the dragging flag for the length of the block; the finally block resets it
                // even on an exception or cancellation.
                dragging.value = true
                try {
                    (thirdArg as suspend (w1.S_2) -> Any?).invoke(scope)
                } finally {
                    dragging.value = false
                }
            }
            22 -> {
                val state = firstArg as w1.o_2
                val mutex = state.c_2
                val scope = state.b
                val priority = secondArg as u1.b0_2
                // Wraps the caller's block in a type 21 task, so the dragging flag is set while it
                // runs under the state's mutex with the given priority.
                val block = BackgroundTaskLambda(state, thirdArg as Function2<*, *, *>, null, 21)
                coroutineScope(u1.d0_2(priority, mutex, block, scope, null) as suspend CoroutineScope.() -> Unit)
            }
            23 -> {
                val scope = receiver as N1.u_2
                (firstArg as w1.F_2).invoke(P1.A0(23, scope, thirdArg as w1.K_2))
            }
            24 -> {
                // Same as branch 23, but with tag 24 and the third slot cast to w1.m0.
                val scope = receiver as w1.k0_2
                (firstArg as w1.F_2).invoke(P1.A0(24, scope, thirdArg as w1.m0))
            }
            25 -> {
                val logic = firstArg as w1.m0
                // Stores the receiver on the logic before the block runs, so the block already
                // sees it when it is handed logic.i.
                logic.h = receiver as w1.S_2
                (thirdArg as suspend (w1.k0_2) -> Any?).invoke(logic.i)
            }
            26 -> {
                val target = secondArg as w1.Q_2
                // Builds an h2.a_2 from the c field of the third slot and passes it with the
                // target to the stored block.
                val velocity = h2.a_2((thirdArg as t2.u_2).c)
                (firstArg as suspend (w1.Q_2, h2.a_2) -> Any?).invoke(target, velocity)
            }
            27 -> {
                val call = thirdArg as Cc.c
                // Cancellation cancels the call with the same exception and is rethrown. Any other
                // failure cancels it with "Receive failed" and is rethrown. The finally block runs
                // C5.a_2.K(call) on every exit.
                try {
                    val scope = receiver as io.ktor.utils.io.P_2
                    P6.c.w(firstArg as io.ktor.utils.io.K_2, scope.a, Long.MAX_VALUE)
                } catch (e: CancellationException) {
                    call.cancel(e)
                    throw e
                } catch (e: Throwable) {
                    call.cancel("Receive failed", e)
                    throw e
                } finally {
                    C5.a_2.K(call)
                }
            }
            else -> {
                // Waits the stored number of milliseconds, then cancels the job with a timeout
                // exception built from the request, using its message as the reason. A
                // cancellation during the wait leaves the job untouched.
                delay(firstArg as Long)
                val request = secondArg as HttpRequestBuilder
                val cause = HttpRequestTimeoutException(request)
                val executionContext = thirdArg as Job
                executionContext.cancel(cause.message!!, cause)
            }
        }
        // Reached by every branch except 12, which returns its list earlier.
        return Unit
    }
}
