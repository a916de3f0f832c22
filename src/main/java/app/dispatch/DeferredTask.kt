/*
 * Runs one of many unrelated small jobs on the object in target, picked by kind, so one Runnable
 * type can stand for all of them. Each branch casts target to the type it needs, so a kind paired
 * with the wrong target fails with ClassCastException when run. The jobs cover UI work (hover
 * events, semantics checks, keyboard commands, side-sheet settling), camera lifecycle steps, React
 * Native setup, frame and timer callbacks, emoji font loading and install-referrer reading. The
 * task itself holds only target and kind; the state it changes belongs to target or to singletons
 * it reaches.
 */
package app.dispatch

import android.content.SharedPreferences
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import checks.Verify
import choreography.CallbackType
import choreography.FrameScheduler
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.fabric.FabricUIManager
import com.facebook.react.fabric.FabricUIManagerBinding
import com.facebook.react.internal.turbomodule.core.TurboModuleManager
import com.facebook.react.runtime.ReactInstance
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import components.TaskQueue
import core.CameraController
import core.InternalStates
import core.PendingCallback
import core.ReopenAttempt
import core.ReopenScheduler
import core.RequestBatcher
import core.SessionOwner
import core.StateCallback
import emoji.FontRequestLoader
import futures.CancellableFuture
import graphics.TypefaceFactory
import handlers.DeferredAction
import holders.ValueHolder
import input.TextInputCommand
import input.TextInputService
import java.nio.MappedByteBuffer
import keyboard.ControllerHolder
import keyboard.KeyboardController
import metadata.MetadataReader
import mounting.MountReporter
import preview.FrameRequest
import referrer.ConnectionListener
import referrer.InstallReferrerReader
import scheduling.TaskScheduler
import setup.LazyInitializer
import shared.MetadataStore
import sheets.SettleRunnable
import state.ClearableCache
import state.PendingWork
import state.StateOwner
import tasks.DispatchRunnable
import text.TextSession
import timing.CallbackPoster
import timing.IdleManager
import timing.TimerManager
import tracing.TraceSections
import utils.SystemSupport
import views.ViewHost
import wrappers.Holder

// One Runnable covering many small deferred tasks; kind selects the task run on target.
class DeferredTask(val target: Any, val kind: Int) : Runnable {

    // Loads the emoji font and its metadata, then reports the outcome to the pending callback.
    private fun loadEmojiTypeface() {
        val loader = target as FontRequestLoader
        // Returns early when no callback is waiting, so no font is fetched when nobody would
        // receive the result.
        synchronized(loader.lock) { if (loader.callback == null) return }
        try {
            val fontResult = loader.retrieveFontInfo()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {
                    // only waits for the current holder of the lock
                }
            }
            // Any non-zero code, including 2 after the wait above, goes to the catch block below,
            // which reports onFailed.
            if (resultCode != 0) throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            // The outer trace section wraps typeface creation and file mapping, and the inner one
            // wraps only the metadata parse. Each finally ends its own section, so begin and end
            // calls stay paired even when building throws.
            val metadataStore = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface: Typeface? = TypefaceFactory.createFromFontInfo(loader.context, arrayOf(fontResult), 0)
                val buffer: MappedByteBuffer? = SystemSupport.mapFile(loader.context, fontResult.uri)
                // A null typeface and a file that cannot be mapped both end in the same "Unable to
                // open file." failure.
                if (buffer != null && typeface != null) {
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        MetadataStore(typeface, MetadataReader.read(buffer))
                    } finally {
                        Trace.endSection()
                    }
                } else {
                    throw RuntimeException("Unable to open file.")
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, so a callback that was set to null
            // meanwhile receives nothing. cleanUp runs after success and after failure alike.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadataStore)
            }
            loader.cleanUp()
        } catch (t: Throwable) {
            // Catching Throwable turns every error, including Errors and the non-OK result code,
            // into an onFailed call.
            synchronized(loader.lock) {
                loader.callback?.onFailed(t)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (kind) {
        0 -> {
            // Clears a flag on the view, then requires the stored event to be present (!! throws
            // otherwise) and to have action 10, MotionEvent.ACTION_HOVER_EXIT, before handing it
            // to G. Any other stored action throws.
            val view = target as AndroidComposeView
        view.q1_3 = false
        val event: MotionEvent = view.k1!!
        if (event.actionMasked == 10) {
            view.G(event)
        } else {
            throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
        }
        }
        1 -> {
            // Layout is forced before semantics are compared, so the check sees the current
            // layout. The flag is reset only after both steps finish; if either step throws, the
            // flag stays set.
            val delegate = target as AccessibilityDelegate
        Trace.beginSection("measureAndLayout")
        try {
            delegate.view.measureAndLayout(true)
        } finally {
            Trace.endSection()
        }
        Trace.beginSection("checkForSemanticsChanges")
        try {
            delegate.checkForSemanticsChanges()
        } finally {
            Trace.endSection()
        }
        delegate.checkingForSemanticsChanges = false
        }
        2 -> {
            val initializer = target as LazyInitializer
        // The check and the call share the initializer's monitor, so overlapping runs cannot both
        // call initialize at the same time.
        synchronized(initializer) {
            if (!initializer.initialized) {
                initializer.initialize()
            }
        }
        }
        3 -> {
            val instance = target as ReactInstance
        // getModule is called for each eager module name and its result is ignored, so the lookup
        // itself is the point of this branch.
        TraceSections.begin("initializeEagerTurboModules")
        val manager: TurboModuleManager = instance.b
        manager.getEagerInitModuleNames().forEach { moduleName: String ->
            manager.getModule(moduleName)
        }
        Trace.endSection()
        }
        4 -> {
            val host = target as ViewHost
        host.getContainer()?.let { container ->
            container.removeAllViews()
            container.setId(View.NO_ID)
        }
        }
        5 -> {
            val store = target as MetadataStore
        val scheduler = store.scheduler as TaskScheduler
        // Queues follow-up work as a DispatchRunnable of kind 3 on the store's scheduler. The cast
        // requires that scheduler to be a TaskQueue.
        val runnable = DispatchRunnable(store, 3)
        (scheduler as TaskQueue).enqueue(runnable)
        }
        6 -> {
            val layoutManager = target as CarouselLayoutManager
        layoutManager.l0()
        }
        7 -> {
            // Both config-and-close flags are cleared before the state is examined, so the calls
            // below see no run in progress. States 1 and 4 require that no capture sessions remain
            // and then finish closing. State 6 passes a stored non-zero error to the error
            // handler, or with code 0 tries to open again. Every other state is only logged.
            val camera = target as CameraController
        camera.configAndCloseRunning = false
        camera.configAndClosePending = false
        camera.debugLog("OpenCameraConfigAndClose is done, state: " + InternalStates.describe(camera.state), null)
        when (InternalStates.indexOf(camera.state)) {
            1 -> {
                Verify.state(null, camera.captureSessions.isEmpty())
                camera.finishClose()
            }
            4 -> {
                Verify.state(null, camera.captureSessions.isEmpty())
                camera.finishClose()
            }
            6 -> {
                val error = camera.errorCode
                if (error != 0) {
                    camera.debugLog("OpenCameraConfigAndClose in error: " + CameraController.errorName(error), null)
                    camera.errorHandler.onError()
                } else {
                    camera.tryOpen(false)
                }
            }
            else -> {
                camera.debugLog("OpenCameraConfigAndClose finished while in state: " + InternalStates.describe(camera.state), null)
            }
        }
        }
        8 -> {
            val device = target as CameraDevice
        device.close()
        }
        9 -> {
            // A cancelled attempt does nothing. Otherwise Verify.state requires the camera to be
            // in state 6 or 7, and the scheduler chooses between a forced open and a normal open,
            // both called with true.
            val attempt = target as ReopenAttempt
        if (!attempt.cancelled) {
            val scheduler = attempt.scheduler as ReopenScheduler
            Verify.state(null, scheduler.camera.state == 7 || scheduler.camera.state == 6)
            if (scheduler.shouldForceOpen()) scheduler.camera.tryForceOpen(true) else scheduler.camera.tryOpen(true)
        }
        }
        10 -> {
            val owner = target as SessionOwner
        owner.session.release()
        }
        11 -> {
            val cache = target as ClearableCache
        cache.clear()
        }
        12 -> {
            val batcher = target as RequestBatcher
        // Dispatch and clear both happen under the batcher's lock. The finally clears pending even
        // when dispatch throws, so a failing batch is not sent again on the next run. dispatch
        // receives the live list, which is cleared right after, so dispatch must copy anything it
        // keeps.
        synchronized(batcher.lock) {
            if (!batcher.pending.isEmpty()) {
                try {
                    batcher.dispatch(batcher.pending)
                } finally {
                    batcher.pending.clear()
                }
            }
        }
        }
        13 -> {
            // The cast is unchecked, so a set holding other element types fails only when an
            // element is read. deliver must not add to or remove from this set during the loop, or
            // iteration throws ConcurrentModificationException.
            val callbacks = target as LinkedHashSet<PendingCallback>
        for (callback in callbacks) {
            callback.deliver(callback)
        }
        }
        14 -> {
            MessageQueueThreadImpl.Companion.a(target as SimpleSettableFuture<*>)
        }
        15 -> {
            DeferredAction.execute(target as DeferredAction)
        }
        16 -> {
            val timers = target as TimerManager
        // Must run on the UI thread, which assertOnUiThread enforces. Cancelling only sets a flag
        // on the shared frame callback; it does not touch the scheduler.
        UiThreadUtil.assertOnUiThread()
        timers.frameCallback.cancelled = true
        }
        17 -> {
            val poster = target as CallbackPoster
        // posted makes posting happen once: only the first run posts the timers' frame callback
        // under TIMERS_EVENTS, and later runs do nothing until something resets posted. posted is
        // set before the scheduler lookup, so if FrameScheduler is not initialized, the exception
        // leaves posted true and later runs skip posting.
        if (!poster.posted) {
            poster.posted = true
            val scheduler = FrameScheduler.instance ?: throw IllegalStateException("ReactChoreographer needs to be initialized.")
            scheduler.postFrameCallback(CallbackType.TIMERS_EVENTS, (poster.owner as TimerManager).frameCallback)
        }
        }
        18 -> {
            val poster = target as CallbackPoster
        // Same as kind 17, but posts the idle manager's idleCallback.
        if (!poster.posted) {
            poster.posted = true
            val scheduler = FrameScheduler.instance ?: throw IllegalStateException("ReactChoreographer needs to be initialized.")
            scheduler.postFrameCallback(CallbackType.TIMERS_EVENTS, (poster.owner as IdleManager).idleCallback)
        }
        }
        19 -> {
            val service = target as TextInputService
        val imeHelper = service.imeHelper
        service.frameRunnable = null
        val textInputCommandQueue = service.commandQueue
        val view = service.view
        val hasFocus = view.isFocused
        // Commands are dropped while another text editor holds the focus.
        if (hasFocus || view.getRootView().findFocus()?.onCheckIsTextEditor() != true) {
            // The queued commands are folded into two tri-state results, where null means no
            // change. Ordinal 0 sets both to true and ordinal 1 sets both to false. Ordinals 2 and
            // 3 set show to whether the command is ShowKeyboard, unless an earlier command set
            // restart to false. For example, ordinal 0 followed by whichever of 2 and 3 is not
            // ShowKeyboard ends with restart true and show false. Ordinal 1 followed by
            // ShowKeyboard keeps show false.
            var shouldRestartInput: Boolean? = null
            var shouldShowKeyboard: Boolean? = null
            for (i in 0 until textInputCommandQueue.size) {
                val command = textInputCommandQueue.content[i] as TextInputCommand
                when (command.ordinal) {
                    0 -> {
                        shouldRestartInput = true
                        shouldShowKeyboard = true
                    }
                    1 -> {
                        shouldRestartInput = false
                        shouldShowKeyboard = false
                    }
                    2, 3 -> {
                        if (shouldRestartInput != false) {
                            shouldShowKeyboard = command == TextInputCommand.ShowKeyboard
                        }
                    }
                }
            }
            textInputCommandQueue.clear()
            // A true restart runs before the keyboard is shown or hidden, and a false restart runs
            // after it. Keep this order when changing the branches.
            if (shouldRestartInput == true) {
                ((imeHelper.c_2 as Lazy<*>).value as InputMethodManager).restartInput(imeHelper.b as View)
            }
            when (shouldShowKeyboard) {
                true -> ((imeHelper.d as ControllerHolder).controller as KeyboardController).show()
                false -> ((imeHelper.d as ControllerHolder).controller as KeyboardController).hide()
                else -> {}
            }
            if (shouldRestartInput == false) {
                ((imeHelper.c_2 as Lazy<*>).value as InputMethodManager).restartInput(imeHelper.b as View)
            }
        } else {
            textInputCommandQueue.clear()
        }
        }
        20 -> {
            val request = target as FrameRequest
            // The completer is completed with null and then cleared, so a second run finds null
            // and does nothing.
            request.completer?.let { completer ->
            completer.set(null)
            request.completer = null
        }
        }
        21 -> {
            val work = target as PendingWork
        work.flush()
        }
        22 -> {
            val owner = target as StateOwner
        // The main-thread check is reached only when a session exists. The request flag is set
        // only while the selection is neither finished nor already requested.
        val session = (owner.holder as ValueHolder).value as TextSession?
        if (session != null) {
            val selection = session.selection
            SystemSupport.checkMainThread()
            if (!selection.finished && !selection.requested) {
                selection.requested = true
            }
        }
        }
        23 -> loadEmojiTypeface()
        24 -> {
            // The referrer client is reached by reflection. getInstallReferrer on the client gives
            // a details object, whose own getInstallReferrer yields the string saved under
            // installReferrer; the connection is then ended. apply writes the preference to disk
            // asynchronously. Any exception, including a reflection failure, is printed and
            // swallowed, and endConnection is then skipped.
            val reader = (target as ConnectionListener).owner as InstallReferrerReader
            try {
                Log.d("InstallReferrerState", "OK")
                val clientClass: Class<*> = InstallReferrerReader.clientClass
                val referrerDetails = clientClass.getMethod("getInstallReferrer").invoke(reader.client)
                val installReferrer = InstallReferrerReader.detailsClass.getMethod("getInstallReferrer").invoke(referrerDetails) as String?
                val settings: SharedPreferences.Editor = reader.preferences.edit()
                settings.putString("installReferrer", installReferrer)
                settings.apply()
                clientClass.getMethod("endConnection").invoke(reader.client)
            } catch (e: Exception) {
                System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + e.message)
                e.printStackTrace(System.err)
            }
        }
        25 -> {
            val callback = target as StateCallback
        // The camera is opened again only if it is in state 4 when this runs; otherwise nothing
        // happens.
        if (callback.camera.state == 4) {
            callback.camera.tryOpen(false)
        }
        }
        26 -> {
            val holder = target as Holder
        // The camera is reopened only when it is in state 9 at the time this runs.
        if ((holder.target as CameraController).state == 9) {
            (holder.target as CameraController).reopen()
        }
        }
        27 -> {
            val future = target as CancellableFuture
        future.cancel(true)
        }
        28 -> {
            // Mount ids are reported one by one to the binding, and only when the binding is
            // non-null and c returns false.
            val manager = (target as MountReporter).uiManager as FabricUIManager
        FabricUIManager.j(manager, false)
        val list = FabricUIManager.h(manager)
        FabricUIManager.k(manager, ArrayList())
        val binding: FabricUIManagerBinding? = FabricUIManager.b(manager)
        if (binding != null && !FabricUIManager.c(manager)) {
            for (integer in list as List<Int>) {
                binding.reportMount(integer)
            }
        }
        }
        else -> {
            // posted is cleared first, so settleTo can post this runnable again. While the drag
            // helper's continueSettling returns true, settleTo repeats with the same target state.
            // Once settling stops, r receives the target state only when h_3 is 2.
            val settle = target as SettleRunnable
        settle.posted = false
        val behavior = settle.behavior as SideSheetBehavior<*>
        val dragHelper = behavior.i
        if (dragHelper != null && dragHelper.continueSettling()) {
            settle.settleTo(settle.targetState)
        } else if (behavior.h_3 == 2) {
            behavior.r(settle.targetState)
        }
        }
        }
    }
}
