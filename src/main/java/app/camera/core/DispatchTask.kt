/*
 * Bundles many small deferred jobs into one Runnable type. The integer kind picks a branch of
 * run(), and the two untyped slots carry the objects that branch casts and acts on, so each kind
 * must be built with arguments of the matching types. Branches cover delivering observed data,
 * completing and cancelling a future, passing a message to a web view, wiring camera surfaces into
 * GL processors, reacting to a Firestore user change, and several Sentry jobs such as sending
 * envelopes, filling in device storage sizes and pushing scope data to native code. No state is
 * kept beyond the two slots. Any kind not listed falls to the last branch, which expects a cache
 * and an optional user.
 */
package app.camera.core

import ai.misato.react.NativePlatformModule
import android.graphics.SurfaceTexture
import android.os.StatFs
import android.util.Log
import android.util.LongSparseArray
import android.view.Choreographer
import android.view.Surface
import app.auth2.AuthUserId
import app.checks.Assertions
import app.client.UploadTask
import app.collections.SortedKeySet
import app.dual.DualSurfaceProcessor
import app.dual.DualSurfaceReleaseCallback
import app.effects.SnapshotRequest
import app.effects.SurfaceOutput
import app.effects.SurfaceProcessor
import app.effects.SurfaceReleaseCallback
import app.events.IndexedListener
import app.files.FileHelpers
import app.functions.ValueConsumer
import app.futures.CancellableFuture
import app.futures.Completer
import app.gl.GlChecks
import app.listeners.SurfaceOutputListener
import app.local.LocalStore
import app.local.LocalStoreStartTask
import app.logging.Logging
import app.model.DocumentKey
import app.mutation.Mutation
import app.mutation.MutationBatch
import app.pipeline.PipelineContext
import app.registry.EntryRegistry
import app.remote.RemoteStore
import app.replaytasks.ReplayTask
import app.sparse.SparseArrays
import app.strictmode.PolicyViolation
import app.surface.SurfaceOutputEvent
import app.surface.SurfaceRequest
import app.sync.SyncEngine
import app.ui.util.ComposeUtils
import app.webview.WebViewBridge
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.blob.BlobCollector
import com.facebook.react.modules.blob.BlobModule
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import io.sentry.ILogger
import io.sentry.K2_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpotlightIntegration
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.ndk.NativeScope
import io.sentry.x1
import java.io.File
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream

/**
 * A runnable whose work is chosen by [kind]; [first] and [second] are the values that work uses.
 */
class DispatchTask(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {

    /**
     * The argument order is swapped here: the result goes into first and the adapter into second,
     * which is what branch 1 casts them back from.
     */
    constructor(adapter: ObserverAdapter, result: ObservedResult) : this(1, result, adapter)

    /**
     * The integration argument is not stored; only the two values reach branch 17.
     */
    constructor(
        integration: ActivityLifecycleIntegration,
        primary: io.sentry.h0_2,
        secondary: io.sentry.h0_2
    ) : this(17, primary, secondary)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // A kind built with the wrong argument types throws ClassCastException at that branch's
        // first cast.
        when (kind) {
            0 -> ((first as PipelineContext).source as androidx.lifecycle.E_2<*>).i(second as ObserverAdapter)
            1 -> {
                val adapter = second as ObserverAdapter
                val result = first as ObservedResult
                // Only deliver while the adapter is still registered.
                if (adapter.active.get()) {
                    adapter.observer.onNewData(result.value)
                }
            }
            2 -> {
                val completer = first as Completer
                val future = second as CancellableFuture
                // Order matters here: the completer receives null before the future is cancelled.
                completer.set(null)
                future.cancel(true)
            }
            3 -> {
                val bridge = first as WebViewBridge
                val message = second as String
                val webView = bridge.webView
                // The web view's current URL is passed together with the message.
                webView.handleMessage(message, webView.url)
            }
            4 -> {
                val fragmentName = first as String
                val violation = second as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                // The violation is logged and then rethrown, so running this task ends with that
                // exception rather than returning.
                throw violation
            }
            5 -> NativePlatformModule.emitColorSchemeSafely(first as NativePlatformModule, second as String)
            6 -> (first as SurfaceProcessor).pendingSnapshots.add(second as SnapshotRequest)
            7 -> {
                val processor = first as SurfaceProcessor
                val output = second as SurfaceOutput
                // Listener kind 1 ties events of this output back to this processor; the surface
                // is registered with the renderer before it is recorded in outputSurfaces under
                // the output as key.
                val surface = output.getSurface(processor.glExecutor, SurfaceOutputListener(1, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            8 -> {
                val processor = first as SurfaceProcessor
                val request = second as SurfaceRequest
                // The count is raised before the checks below, so it has already gone up if one of
                // them throws.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                // The renderer's initialized flag and its GL thread are both checked before any
                // SurfaceTexture is created from the renderer's texture name.
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.glThread as Thread)
                val texture = SurfaceTexture(renderer.textureName)
                val resolution = request.resolution
                // The buffer size comes from the request, e.g. a 1920x1080 request gives a
                // 1920x1080 default buffer.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val executor = processor.glExecutor
                request.setTransformationInfoListener(executor, IndexedListener(18, processor, request))
                // The release callback holds the request together with the texture and surface
                // created here.
                request.provideSurface(surface, executor, SurfaceReleaseCallback(processor, request, texture, surface))
                // Frame-available events reach the processor on its GL handler's thread, and are
                // only hooked up after the surface has been provided.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            // The consumer is read from the reference when the task runs, not when it is built,
            // and receives an event wrapping this output.
            9 -> {
                val output = first as SurfaceOutput
                ((second as AtomicReference<*>).get() as ValueConsumer).accept(SurfaceOutputEvent(output))
            }
            10 -> {
                val processor = first as DualSurfaceProcessor
                val request = second as SurfaceRequest
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                val primary = request.primary
                val resolution = request.resolution
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.glThread as Thread)
                // request.primary picks the texture: true uses primaryTextureName, false uses
                // secondaryTextureName.
                val textureName = if (primary) renderer.primaryTextureName else renderer.secondaryTextureName
                val texture = SurfaceTexture(textureName)
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                request.provideSurface(surface, processor.glExecutor, DualSurfaceReleaseCallback(processor, texture, surface))
                // Only the secondary texture drives frame rendering.
                if (primary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }
            11 -> {
                val processor = first as DualSurfaceProcessor
                val output = second as SurfaceOutput
                // Same wiring as kind 7, but with listener kind 2 for the dual processor.
                val surface = output.getSurface(processor.glExecutor, SurfaceOutputListener(2, processor, output))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            12 -> SparseArrays.restore(first as EntryRegistry, second as LongSparseArray<*>)
            13 -> BlobCollector.a(first as ReactApplicationContext, second as BlobModule)
            14 -> {
                val client = first as UploadTask
                val user = second as AuthUserId
                // The sync engine must exist before a credential change is handled; otherwise
                // hardAssert fails with this message.
                Assertions.hardAssert((client.syncEngine as SyncEngine?) != null, "SyncEngine not yet initialized")
                Logging.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid)
                val engine = client.syncEngine as SyncEngine
                // Equality is checked before currentUser is overwritten; only a real change of
                // user fails the waiters and reloads local data, while the network restart below
                // happens in both cases.
                val unchanged = (engine.currentUser as AuthUserId) == user
                engine.currentUser = user
                if (!unchanged) {
                    // Pending-write waiters belong to the previous user.
                    val callbacks = engine.pendingWritesCallbacks as HashMap<*, *>
                    val iterator = callbacks.entries.iterator()
                    while (iterator.hasNext()) {
                        for (source in (iterator.next() as Map.Entry<*, *>).value as List<TaskCompletionSource<*>>) {
                            // Each waiting task fails with CANCELLED.
                            val code = FirebaseFirestoreException.Code.CANCELLED
                            source.setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    code
                                )
                            )
                        }
                    }
                    // The map is emptied only after every waiter in it has been failed.
                    callbacks.clear()
                    val localStore = engine.localStore as LocalStore
                    val persistence = localStore.persistence
                    // Batches are read both before and after switching user components, so that
                    // keys from the old user's queue and the new user's queue are both collected.
                    val oldBatches = localStore.mutationQueue.allMutationBatches()
                    localStore.initializeUserComponents(user)
                    // The index manager is started before the mutation queue, each through
                    // persistence.runTask with its own label.
                    persistence.runTask(LocalStoreStartTask(localStore, 0), "Start IndexManager")
                    persistence.runTask(LocalStoreStartTask(localStore, 1), "Start MutationQueue")
                    val newBatches = localStore.mutationQueue.allMutationBatches()
                    // Documents touched by either user's mutations must be recomputed.
                    var changedKeys: SortedKeySet = DocumentKey.emptyKeySet
                    // insert returns a new set, so the result is reassigned; e.g. an old batch on
                    // keys a and b plus a new batch on b and c gives the set {a, b, c}.
                    for (batches in Arrays.asList(oldBatches, newBatches)) {
                        for (batch in batches as List<*>) {
                            for (mutation in (batch as MutationBatch).mutations as List<Mutation>) {
                                changedKeys = changedKeys.insert(mutation.key)
                            }
                        }
                    }
                    // Only the documents for the collected keys are looked up and emitted.
                    engine.emitNewSnapshots(localStore.localDocuments.getDocuments(changedKeys), null)
                }
                val remoteStore = engine.remoteStore as RemoteStore
                // Streams restart only while the network is enabled.
                if (remoteStore.networkEnabled) {
                    Logging.log(1, "RemoteStore", "Restarting streams for new credential.")
                    remoteStore.restartNetwork()
                }
            }
            15 -> {
                val hub = first as x1
                (second as io.sentry.d0_2).g(hub.h().shutdownTimeoutMillis)
            }
            16 -> {
                val integration = first as SpotlightIntegration
                val envelope = second as PipelineContext
                try {
                    // Missing options stop the job before any connection is made; the thrown
                    // exception is caught by the outer handler and logged as a connection error.
                    val options = integration.a
                        ?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    // The configured spotlight URL is used when set; otherwise one of two built-in
                    // defaults is chosen by a flag, and the first of them can be overridden by a
                    // system property.
                    val connection = SpotlightIntegration.k(
                        if (options.spotlightConnectionUrl != null) integration.a.spotlightConnectionUrl
                        else if (io.sentry.util.g_2.a) System.getProperty("misato.spotlight.url", "http://10.0.2.2:8969/stream")
                        else "http://localhost:8969/stream"
                    )
                    try {
                        // The nested use blocks close the GZIP stream before the connection's
                        // stream, so the compressed trailer is written before the body ends.
                        connection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use { stream ->
                                integration.a.serializer.c(envelope, stream)
                            }
                        }
                    } catch (e: Throwable) {
                        integration.b.log(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        // The response code is read and logged even after a write failure; if
                        // reading it throws, the outer catch logs that error instead.
                        val responseCode = connection.responseCode
                        integration.b.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                        SpotlightIntegration.j(connection)
                    }
                } catch (e: Exception) {
                    integration.b.log(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e
                    )
                }
            }
            17 -> ActivityLifecycleIntegration.k(first as io.sentry.h0_2, second as io.sentry.h0_2)
            18 -> {
                val integration = first as AnrIntegration
                val options = second as SentryAndroidOptions
                // The closeable returned here is held for the whole check-and-call and is closed
                // afterwards, even if the call throws.
                integration.c_2.a().use {
                    if (!integration.b) {
                        integration.j(options)
                    }
                }
            }
            19 -> (first as io.sentry.android.core.F_2).k(second as ILogger)
            20 -> {
                val deviceInfo = first as io.sentry.android.core.K_2
                val device = second as io.sentry.protocol.f_2
                val options = deviceInfo.b
                val context = deviceInfo.a_3
                // When no primary external storage is available this is null, and both internal
                // figures are left unset.
                val externalFilesDir = context.getExternalFilesDir(null)
                // Internal storage: the volume holding the primary external files directory.
                if (externalFilesDir != null) {
                    val fs = StatFs(externalFilesDir.path)
                    // Total bytes are block count times block size, e.g. 1,000,000 blocks of 4096
                    // bytes give 4,096,000,000; any failure is logged and the field is set to
                    // null.
                    device.j0 = try {
                        val blockSizeLong = fs.blockSizeLong
                        fs.blockCountLong * blockSizeLong
                    } catch (e: Throwable) {
                        options.logger.log(SentryLevel.ERROR, "Error getting total internal storage amount.", e)
                        null
                    }
                    // Available blocks are counted rather than free blocks, so this is the space
                    // open to apps.
                    device.k0 = try {
                        val blockSizeLong = fs.blockSizeLong
                        fs.availableBlocksLong * blockSizeLong
                    } catch (e: Throwable) {
                        options.logger.log(SentryLevel.ERROR, "Error getting unused internal storage amount.", e)
                        null
                    }
                }
                // External storage: the first files directory that is not the primary one.
                val externalFs: StatFs? = try {
                    val externalFilesDirs = context.getExternalFilesDirs(null)
                    var external: File? = null
                    if (externalFilesDirs != null) {
                        val absolutePath = externalFilesDir?.absolutePath
                        for (file in externalFilesDirs) {
                            // An entry counts as external when the primary path is unknown or
                            // empty, or when its path does not contain the primary path; the
                            // primary entry itself contains that path and is skipped.
                            if (file != null && (absolutePath == null || absolutePath.isEmpty()
                                        || !file.absolutePath.contains(absolutePath))
                            ) {
                                external = file
                                break
                            }
                        }
                    } else {
                        options.logger.log(SentryLevel.INFO, "Not possible to read getExternalFilesDirs")
                    }
                    // A null result here, or any exception while reading, leaves both external
                    // figures unset.
                    if (external != null) StatFs(external.path) else null
                } catch (e: Throwable) {
                    options.logger.log(SentryLevel.INFO, "Not possible to read external files directory")
                    null
                }
                if (externalFs != null) {
                    // The same block arithmetic and error handling as the internal figures,
                    // applied to the external volume.
                    device.l0 = try {
                        val blockSizeLong = externalFs.blockSizeLong
                        externalFs.blockCountLong * blockSizeLong
                    } catch (e: Throwable) {
                        options.logger.log(SentryLevel.ERROR, "Error getting total external storage amount.", e)
                        null
                    }
                    device.m0 = try {
                        val blockSizeLong = externalFs.blockSizeLong
                        externalFs.availableBlocksLong * blockSizeLong
                    } catch (e: Throwable) {
                        options.logger.log(SentryLevel.ERROR, "Error getting unused external storage amount.", e)
                        null
                    }
                }
            }
            21 -> {
                val collector = first as io.sentry.android.core.internal.util.o_2
                val logger = second as ILogger
                try {
                    // Choreographer.getInstance throws on a thread without a Looper; the failure
                    // is logged and the field keeps its previous value.
                    collector.c0 = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.log(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                }
            }
            22 -> {
                val user = second as io.sentry.protocol.H_2?
                if (user == null) {
                    NativeScope.nativeRemoveUser()
                } else {
                    NativeScope.nativeSetUser(user.b, user.a, user.d, user.c_2)
                }
            }
            23 -> {
                val observer = first as io.sentry.android.ndk.c
                val breadcrumb = second as io.sentry.e_2
                val options = observer.a
                val level = breadcrumb.Z
                // The level name is lowercased with Locale.ROOT so the device locale cannot change
                // it, e.g. ERROR becomes error; a missing level passes null.
                val levelName = if (level != null) level.name.lowercase(Locale.ROOT) else null
                val timestamp = ComposeUtils.formatIsoTimestamp(breadcrumb.b())
                var data: String? = null
                try {
                    val values = breadcrumb.f
                    // Empty data is not serialized and passes null. A serialization failure is
                    // logged and also leaves null, and the breadcrumb is still added.
                    if (!values.isEmpty()) {
                        data = options.serializer.b(values)
                    }
                } catch (e: Throwable) {
                    options.logger.log(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                }
                NativeScope.nativeAddBreadcrumb(levelName, breadcrumb.d, breadcrumb.X, breadcrumb.e, timestamp, data)
            }
            24 -> NativeScope.nativeRemoveTag(second as String)
            25 -> {
                val traceContext = second as K2_2
                // Both trace values are passed to native code as their toString text.
                NativeScope.nativeSetTrace(traceContext.a.toString(), traceContext.b.toString())
            }
            26 -> {
                val file = first as File
                val capture: io.sentry.android.replay.capture.d_2 = second as io.sentry.android.replay.capture.h_2
                // The directory is deleted recursively before the capture is called with -1.
                FileHelpers.deleteRecursively(file)
                capture.l(-1)
            }
            27 -> {
                val task = first as ReplayTask
                val options = second as SentryOptions
                try {
                    // Any throwable from the task is logged at ERROR and not rethrown.
                    task.run()
                } catch (e: Throwable) {
                    options.logger.log(
                        SentryLevel.ERROR,
                        "Failed to execute task ReplayIntegration.finalize_previous_replay",
                        e
                    )
                }
            }
            28 -> {
                val runnable = first as Runnable
                val executor = second as io.sentry.android.replay.util.b_2
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    // A task name is added to the message only for runnables of the wrapper type
                    // checked here; any other runnable logs with an empty name.
                    executor.b.logger.log(
                        SentryLevel.ERROR,
                        StringBuilder("Failed to execute task ")
                            .append(if (runnable is io.sentry.android.replay.util.c) runnable.a else "")
                            .toString(),
                        e
                    )
                }
            }
            else -> {
                // Every kind not matched above ends up here, so an unexpected kind fails at this
                // cast unless first happens to be a cache. Null and non-null users take separate
                // calls, both using the name user.json.
                val cache = first as io.sentry.cache.h_2
                val user = second as io.sentry.protocol.H_2?
                if (user == null) {
                    cache.m("user.json")
                } else {
                    cache.p(user, "user.json")
                }
            }
        }
    }
}
