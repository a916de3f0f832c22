/*
 * Runs one small job per instance: run switches on kind and casts the untyped target, argument and
 * extra fields to the types that branch expects, so a mismatch between kind and arguments fails
 * with ClassCastException only when run is called, not at construction. The branches cover camera
 * session setup and surface delivery, emoji font loading, a debugger pause dialog, local write
 * batching and target allocation in a document store, and screenshot, masking or trace work for
 * Sentry. The task holds no state beyond its four constructor fields, and kind values outside 0 to
 * 20 fall through to a dialog module call.
 */
package app.bridge2

import ai.misato.R

import analytics.EventLogger
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import auth.AccountKey
import binding.PairedValues
import cachekeys.ImageKey
import camera.CameraHandler
import camera.CameraStatus
import cameraconfig.CaptureConfigBuilder
import camerafutures.PendingResult
import cameracore.CameraFilterSet
import cameracore.CameraSelection
import cameracore.PreviewUseCase
import cameracore.StillCaptureUseCase
import cameracore.SurfaceRequestHandle
import camerainternal.CaptureCallback
import camerainternal.CaptureConfig
import camerainternal.ConfigOptions
import camerainternal.ConfigValidator
import camerainternal.LensFilter
import camerainternal.StateObserver
import cameraprovider.CameraProviderHandle
import channels.ResultChannel
import channels.ResultSink
import com.facebook.react.bridge.Callback
import com.facebook.react.modules.dialog.DialogModule
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import dialogs.DialogManager
import emoji.EmojiConfigLoader
import emoji.ExecutorLoadCallback
import emoji.FontMetadataLoader
import emoji.MetadataLoader
import fontload.MetadataLoaderCallback
import fonts.FontProviders
import futures.FutureCompleter
import images.ImageData
import inspector.ResumeAction
import listeners.SurfaceListener
import localstore.LocalDocumentStore
import localstore.TargetAllocation
import localstore.TargetPurpose
import localstore.TargetRecord
import localstore.WriteResult
import masking.MaskDrawer
import monitoring.RequestMonitor
import mutations.PendingWrite
import pipeline.DiskCacheWriter
import pipeline.SurfaceSource
import platform.CrashReporter
import platform.WriteTimestamp
import recording.RecordingController
import remote.RemoteWriter
import session.SessionController
import session.SessionObserver
import state.ObservableHolder
import store.GuardedListener
import store.QuerySpec
import store.StateHolder
import surfaceview.SurfaceViewHost
import tasks.WorkItem
import tracking.TrackedRequest
import util.Tools

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.ReplayIntegration

import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// Runs one of several small tasks; kind selects the task and how target, argument and extra are read.
class DispatchTask(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Fixes kind at 7, so run configures the session controller's engine with the selection and
     * then settles the completer.
     */
    constructor(controller: SessionController, selection: CameraSelection, completer: FutureCompleter) : this(
        target = controller,
        argument = selection,
        extra = completer,
        kind = 7,
    )

    /**
     * Same pairing for a RecordingController, with kind fixed at 10.
     */
    constructor(controller: RecordingController, selection: CameraSelection, completer: FutureCompleter) : this(
        target = controller,
        argument = selection,
        extra = completer,
        kind = 10,
    )

    override fun run() {
        when (kind) {
            // Kind 0 registers a capture callback together with the executor it is to be called
            // on.
            0 -> registerCallbackAndExecutor(
                callbacks = target as CameraControls,
                executor = argument as Executor,
                callback = extra as CaptureCallback,
            )

            1 -> {
                val capturePipeline = target as ScreenFlashTask
                val atomicRef = argument as AtomicReference<FlashDoneListener>
                val completer = extra as FutureCompleter

                Tools.logDebug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")

                val currentTime = System.currentTimeMillis()
                // The flash UI gets an absolute deadline three seconds ahead: at a currentTime of
                // 10,000 ms the value passed to show is 13,000 ms.
                val timeout = TimeUnit.SECONDS.toMillis(3)
                val screenFlashUi = capturePipeline.screenFlash
                // The listener is read from the reference at this moment; a listener stored into
                // it later is not seen by this call.
                screenFlashUi.show(currentTime + timeout, atomicRef.get())

                // The completer is settled as soon as show returns, without waiting for the flash
                // listener to be called.
                completer.set(null)
            }

            // Kind 2 drops a finished request from the monitor's pending list.
            2 -> finishRequest(
                monitor = target as RequestMonitor,
                listener = argument as RequestListener?,
                request = extra as TrackedRequest?,
            )

            // Kind 3 forwards a possibly null executor and surface source to the preview use case
            // unchanged.
            3 -> {
                (target as PreviewUseCase).setSurfaceSource(
                    argument as Executor?,
                    extra as SurfaceSource?,
                )
            }

            4 -> {
                val configLoader = target as EmojiConfigLoader
                val metadataLoaderCallback = argument as MetadataLoaderCallback
                val emojiLoadExecutor = extra as ThreadPoolExecutor

                try {
                    // A device without a font provider is turned into a RuntimeException, so the
                    // catch below reports it like any other failure.
                    val provider = FontProviders.findProvider(configLoader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = provider.second as FontMetadataLoader
                    // The emoji executor is assigned under the loader's lock, and before load is
                    // called.
                    synchronized(loader.lock) {
                        loader.executor = emojiLoadExecutor
                    }
                    (provider.second as MetadataLoader).load(ExecutorLoadCallback(metadataLoaderCallback, emojiLoadExecutor))
                } catch (exception: Throwable) {
                    // Any failure, including a missing provider, is reported to the callback, and
                    // only after that is the emoji executor shut down.
                    metadataLoaderCallback.onFailed(exception)
                    emojiLoadExecutor.shutdown()
                }
            }

            5 -> {
                val holder = target as ObservableHolder
                val previousObserver = argument as StateObserver?
                val observer = extra as StateObserver
                val liveData = holder.owner as androidx.lifecycle.E_2

                // The earlier observer is passed on only when one exists, and always before the
                // new observer.
                if (previousObserver != null) {
                    liveData.i(previousObserver)
                }

                liveData.f(observer)
            }

            6 -> {
                val providerFuture = target as PendingResult
                val readySignal = argument as ResultSink
                val handler = extra as CameraHandler

                val cameraProvider: CameraProviderHandle
                try {
                    // A cancelled provider future ends the task quietly: nothing is logged and the
                    // ready channel is neither sent to nor closed.
                    cameraProvider = providerFuture.get() as CameraProviderHandle
                } catch (_: CancellationException) {
                    return
                } catch (exception: Exception) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again for code further up the thread.
                    if (exception is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    // Every other failure is logged to Logcat, the event logger and the crash
                    // reporter, and the ready channel is then closed with the exception instead of
                    // receiving a value.
                    Log.e("CameraHandler", "Failed to initialize camera provider", exception)
                    val bundle = Bundle()
                    bundle.putString("tag", "CameraHandler")
                    bundle.putString("message", "Failed to initialize camera provider")
                    EventLogger.getInstance().log(bundle, "ERROR")
                    CrashReporter.getInstance().recordException(exception)
                    (readySignal as ResultChannel).close(exception)
                    return
                }

                val cameraFilters = CameraFilterSet(linkedSetOf(LensFilter(1)))
                val binding = com.facebook.react.devsupport.G_2(cameraProvider, handler, cameraFilters, 28)
                handler.binding = binding

                // The still capture use case is built from a validated config, set to the default
                // mode and the handler's current rotation, added to the binding and stored on the
                // handler.
                val imageCaptureUseCaseBuilder = CaptureConfigBuilder(1)
                val captureConfig = CaptureConfig(ConfigOptions.from(imageCaptureUseCaseBuilder.options))
                ConfigValidator.validate(captureConfig)
                val imageCaptureUseCase = StillCaptureUseCase(captureConfig)
                imageCaptureUseCase.mode = StillCaptureUseCase.DEFAULT_MODE
                imageCaptureUseCase.setRotation(handler.rotation)
                binding.g(imageCaptureUseCase)
                handler.imageCapture = imageCaptureUseCase

                val cameraState = handler.state
                // Snapshot requests on the shared camera state now go to the handler's
                // takeSnapshot.
                cameraState.snapshotAction = handler::takeSnapshot

                // The status becomes Ready before the channel gets its value, so whoever wakes on
                // the channel already finds Ready.
                cameraState.status.setValue(CameraStatus.Ready)

                val channel = readySignal as ResultChannel
                // One Unit is sent and the channel is closed normally, so it carries at most one
                // value.
                channel.send(Unit)
                channel.close(null)
            }

            7 -> {
                bindToLifecycle(
                    cameraObservable = target as SessionController,
                    cameraSelector = argument as CameraSelection,
                    completer = extra as FutureCompleter,
                )
            }

            8 -> {
                val cameraObservable = target as SessionController
                val onApplyState = argument as Runnable
                val onPreApplyState = extra as Runnable
                // Kind 8 runs exactly one of the two runnables, chosen by whether the session
                // controller is active at this moment.
                if (cameraObservable.isActive) {
                    onApplyState.run()
                } else {
                    onPreApplyState.run()
                }
            }

            9 -> {
                // Kind 9 passes a possibly null observer and map entry on to the dispatcher
                // unchanged.
                val dispatcher = target as PairedValues
                val observer = argument as SessionObserver?
                val entry = extra as Map.Entry<*, *>?
                dispatcher.dispatch(observer, entry)
            }

            10 -> {
                bindToLifecycle(
                    cameraObservable = target as RecordingController,
                    cameraSelector = argument as CameraSelection,
                    completer = extra as FutureCompleter,
                )
            }

            11 -> {
                val cameraObservable = target as RecordingController
                val whenTrue = argument as Runnable
                val whenFalse = extra as Runnable

                // Kind 11 does the same choice as kind 8, for a recording controller.
                if (cameraObservable.isActive) {
                    whenTrue.run()
                } else {
                    whenFalse.run()
                }
            }

            12 -> {
                val holder = target as ObservableHolder
                val message = argument as String?
                val listener = extra as ResumeAction?

                val existingDialog = holder.attachment as Dialog?
                if (existingDialog != null) {
                    // Any dialog from an earlier run is dismissed first; if no usable activity is
                    // found below, the attachment still refers to that dismissed dialog.
                    existingDialog.dismiss()
                }

                val activityProvider = (holder.owner as com.facebook.react.devsupport.y_2).a
                val currentActivity = activityProvider.b.a()
                // A finishing activity counts as absent, so no dialog is attached to an activity
                // that is going away.
                val maybeActivity = if (currentActivity != null && currentActivity.isFinishing) null else currentActivity

                if (maybeActivity != null) {
                    val inflater = LayoutInflater.from(maybeActivity)
                    val dialogView = inflater.inflate(R.layout.paused_in_debugger_view, null)
                    dialogView.findViewById<View>(R.id.button)
                        .setOnClickListener(com.facebook.react.devsupport.g_2(listener, 2))

                    // A null message leaves the button label empty.
                    dialogView.findViewById<TextView>(R.id.button_text).text = message

                    val dialog = Dialog(maybeActivity, R.style.NoAnimationDialog)
                    dialog.setContentView(dialogView)
                    // The dialog cannot be closed by back press or an outside touch; it only goes
                    // away by dismissal, as at the start of the next run.
                    dialog.setCancelable(false)
                    holder.attachment = dialog

                    val window = dialog.window
                    if (window != null) {
                        val params = window.attributes
                        // The 0.2 dim amount only takes effect because FLAG_DIM_BEHIND is added
                        // just after.
                        params.dimAmount = 0.2f
                        window.attributes = params
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        // Top gravity places the dialog at the top of the screen instead of the
                        // centre.
                        window.setGravity(android.view.Gravity.TOP)
                        window.setElevation(0.0f)
                        window.setBackgroundDrawable(ColorDrawable(0))
                        // The drawable resource replaces the transparent ColorDrawable set just
                        // before.
                        window.setBackgroundDrawableResource(R.drawable.paused_in_debugger_background)
                    }

                    (holder.attachment as Dialog?)?.show()
                }
            }

            13 -> {
                val guardedListener = target as GuardedListener
                val value = argument
                val error = extra as FirebaseFirestoreException?

                if (!guardedListener.muted) {
                    guardedListener.delegate.onEvent(value, error)
                }
            }

            14 -> {
                val emissionScheduler = target as WorkItem
                val mutations = argument as List<PendingWrite>
                val completionSource = extra as TaskCompletionSource<*>?

                val syncEngine = emissionScheduler.engine as StateHolder
                // The sync engine is checked with the operation name before any local write
                // happens.
                syncEngine.requireCallback("writeMutations")

                val localStore = syncEngine.primary as LocalDocumentStore
                val now = WriteTimestamp(Date())
                // Keys are gathered into a set, so two mutations of the same document contribute
                // its key once.
                val mutatedKeys = HashSet<Any?>()
                for (mutation in mutations) {
                    mutatedKeys.add(mutation.key)
                }

                // All mutations are written locally in one transaction, which returns the batch id
                // and the resulting changes.
                val writeResult = localStore.persistence.runTransaction(
                    "Locally write mutations",
                    LocalWriteAction(localStore, mutatedKeys, mutations, now),
                ) as WriteResult

                val batchId = writeResult.batchId

                val mutationResultsByBatch = syncEngine.shared as HashMap<Any?, Any?>
                // Completion sources are filed per account and then per batch, the inner map being
                // created on first use: a first write for account A in batch 5 leaves {A: {5:
                // source}}.
                var tasksByUser = mutationResultsByBatch[syncEngine.current as AccountKey] as MutableMap<Any?, Any?>?
                if (tasksByUser == null) {
                    tasksByUser = HashMap()
                    mutationResultsByBatch[syncEngine.current as AccountKey] = tasksByUser
                }
                // A null completion source is stored as null too, under the same batch id.
                tasksByUser[batchId] = completionSource

                // Local changes are emitted first; only then is the remote writer asked to fill
                // its pipeline.
                syncEngine.emitChanges(writeResult.changes, null)

                val remoteWriter = syncEngine.secondary as RemoteWriter
                remoteWriter.fillPipeline()
            }

            15 -> {
                val taskQueue = target as StateHolder
                val curFrame = argument as io.sentry.android.replay.viewhierarchy.f_2
                val closed = taskQueue.closedFlag as AtomicBoolean
                val options = taskQueue.secondary as SentryOptions
                val createdBitmap = taskQueue.shared as Bitmap

                // Masking is skipped when the strategy is closed or the bitmap was recycled, since
                // a Canvas cannot be created over a recycled bitmap.
                if (closed.get() || createdBitmap.isRecycled) {
                    options.logger.log(
                        SentryLevel.DEBUG,
                        "PixelCopyStrategy is closed, skipping masking",
                    )
                } else {
                    val drawingTasks = ArrayList<Any>()
                    // The canvas draws straight into the captured bitmap through the lazily
                    // created matrix, so masks land on the screenshot itself.
                    val canvas = Canvas(createdBitmap)
                    canvas.setMatrix((taskQueue.lazyValue as Lazy<Matrix>).value)
                    // The frame gets a MaskDrawer over this canvas; afterwards the bitmap goes to
                    // the replay integration and the two flags are set to true and false, which
                    // happens only on this branch.
                    curFrame.a(MaskDrawer(taskQueue, drawingTasks, canvas))
                    (taskQueue.primary as ReplayIntegration).onScreenshotRecorded(createdBitmap)
                    (taskQueue.doneFlag as AtomicBoolean).set(true)
                    (taskQueue.current as AtomicBoolean).set(false)
                }
            }

            16 -> {
                val scopeCache = target as io.sentry.cache.h_2
                val trace = argument as io.sentry.K2_2?
                val scope = extra as io.sentry.s1_2
                // A given trace is used as is; only when it is null is one built from the scope's
                // context fields with the string default.
                val transactionTrace = trace ?: scope.r.let { context ->
                    io.sentry.K2_2(
                        context.primary as io.sentry.protocol.v_2,
                        context.secondary as io.sentry.M2_2,
                        "default",
                        null
                    ).apply {
                        this.Z = "auto"
                    }
                }

                // The chosen trace, given or built, is passed to the scope cache together with
                // trace.json.
                scopeCache.p(transactionTrace, "trace.json")
            }

            17 -> {
                val screenshot = target as Array<ByteArray?>
                val activity = argument as Activity
                val countDownLatch = extra as CountDownLatch
                val logger = io.sentry.react.c.m
                val buildInfo = io.sentry.react.c.n

                // Slot 0 receives the PNG bytes before the latch is counted down, so a thread
                // waiting on the latch reads a filled slot; if capture throws, the latch is not
                // counted down here.
                screenshot[0] = Tools.compressToPng(Tools.takeScreenshot(activity, logger, buildInfo), logger)

                countDownLatch.countDown()
            }

            18 -> {
                val dataManager = target as LocalDocumentStore
                val allocation = argument as TargetAllocation
                val targetData = extra as QuerySpec

                val targetGenerator = dataManager.targetIdGenerator
                // Target ids advance in steps of two: with nextId 4 this target gets 4 and the
                // generator moves on to 6.
                val targetId = targetGenerator.nextId
                targetGenerator.nextId += 2
                allocation.targetId = targetId
                // The record carries the current sequence number from persistence and the LISTEN
                // purpose.
                val data = TargetRecord(
                    targetData,
                    targetId,
                    dataManager.persistence.sequenceTracker().currentSequence(),
                    TargetPurpose.LISTEN,
                )

                allocation.targetData = data

                val targetCache = dataManager.targetCache
                targetCache.addTarget(data)

                val recordTargetId: Int = data.targetId
                if (recordTargetId > targetCache.highestTargetId) {
                    // Keep the highest target ID seen so far.
                    targetCache.highestTargetId = recordTargetId
                }
                val sequenceNumber: Long = data.sequenceNumber
                if (sequenceNumber > targetCache.lastSequenceNumber) {
                    // Keep the highest sequence number seen so far.
                    targetCache.lastSequenceNumber = sequenceNumber
                }

                // The count rises by one per allocation, and metadata is written once, after the
                // id, sequence and count are all updated.
                targetCache.targetCount += 1

                targetCache.writeMetadata()
            }

            19 -> {
                val surfaceViewHost = target as SurfaceViewHost
                val surfaceRequest = argument as SurfaceRequestHandle
                val listener = extra as SurfaceListener?

                val surfaceCallback = surfaceViewHost.callback
                // The callback is reset before either branch runs.
                surfaceCallback.reset()
                // A pending cancellation is consumed here: the flag is cleared, this request is
                // declined and its completer is settled with null.
                if (surfaceCallback.cancelled) {
                    surfaceCallback.cancelled = false
                    surfaceRequest.decline()
                    surfaceRequest.completer.set(null)
                } else {
                    // Otherwise the request, listener and resolution are stored and
                    // surfaceProvided is cleared before a surface is tried.
                    surfaceCallback.request = surfaceRequest
                    surfaceCallback.listener = listener
                    val size = surfaceRequest.resolution
                    surfaceCallback.targetSize = size
                    surfaceCallback.surfaceProvided = false
                    if (!surfaceCallback.tryProvideSurface()) {
                        Tools.logDebug("SurfaceViewImpl", "Wait for new Surface creation.")
                        // When no surface can be supplied yet, the holder is given a fixed size
                        // equal to the request resolution, e.g. 1920 x 1080, and the request waits
                        // for a new surface.
                        val surfaceView = surfaceCallback.host.surfaceView
                        surfaceView.getHolder().setFixedSize(size.width, size.height)
                    }
                }
            }

            20 -> {
                val writer = target as DiskCacheWriter
                val key = argument as ImageKey
                val value = extra as ImageData?

                val stagingArea = writer.stagingArea
                try {
                    // The staging entry is removed and the image data closed in finally, so both
                    // happen even when the disk write throws.
                    writer.writeToDiskCache(key, value)
                } finally {
                    stagingArea.remove(key, value!!)
                    value.close()
                }
            }

            else -> {
                // Every kind not matched above, negative values included, goes to this call with
                // nullable casts.
                DialogModule.a(
                    target as DialogManager?,
                    argument as Bundle?,
                    extra as Callback?,
                )
            }
        }
    }

    private fun registerCallbackAndExecutor(
        callbacks: CameraControls,
        executor: Executor,
        callback: CaptureCallback,
    ) {
        // The callback set ignores a duplicate while the executor map replaces the old executor,
        // so registering one callback twice keeps one entry with the latest executor.
        val registry = callbacks.captureCallbacks
        (registry.callbacks as HashSet<Any?>).add(callback)
        (registry.executors as ArrayMap<Any?, Any?>).put(callback, executor)
    }

    private fun bindToLifecycle(
        cameraObservable: SessionController,
        cameraSelector: CameraSelection,
        completer: FutureCompleter,
    ) {
        // Only RuntimeException is routed into the completer; any other throwable leaves it unset
        // and escapes run.
        try {
            cameraObservable.engine.configure(cameraSelector)
            completer.set(null)
        } catch (exception: RuntimeException) {
            completer.setException(exception)
        }
    }

    private fun bindToLifecycle(
        cameraObservable: RecordingController,
        cameraSelector: CameraSelection,
        completer: FutureCompleter,
    ) {
        try {
            cameraObservable.engine.configure(cameraSelector)
            completer.set(null)
        } catch (exception: RuntimeException) {
            completer.setException(exception)
        }
    }

    private fun finishRequest(
        monitor: RequestMonitor,
        listener: RequestListener?,
        request: TrackedRequest?,
    ) {
        // The log line holds both the listener and the monitor, so it reads the string form of
        // each.
        Log.d("RequestMonitor", "RequestListener " + listener + " done " + monitor)
        val requests = monitor.pendingRequests as MutableList<Any?>
        // remove drops only the first equal entry; a request not in the list leaves it unchanged.
        requests.remove(request)
    }
}
