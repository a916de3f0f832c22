/*
 * Runs one deferred action per instance: `run()` switches on `kind` and casts `target` and
 * `argument` to the types that branch needs. Branches for kinds 21 and 23 do not finish the work
 * themselves. They build new TaskDispatcher instances with kinds 25 and 26 and pass them to the
 * request's `b.execute`, so the image or the error is handled in a later step. Kinds 7, 8 and 14
 * all work on the same `K0.l_2` control object. Kinds 0 through 28 each have their own branch, and
 * any other value, including negatives, goes to the surface-termination branch.
 */
package app.tasks

import Bd.P_2
import Dd.z_2
import G7.e_2
import G7.g_2
import J6.A_2
import K0.k_2
import K0.p0_2
import K0.y_2
import R0.C_2
import R0.F_2
import R0.K_2
import R0.b0_2
import S0.o_2
import S0.q_2
import S0.r_2
import T0.B0_2
import T0.D0_2
import T0.K0_2
import T0.S_2
import T0.Y_2
import Y5.a_2
import ai.misato.core.Gravity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.GradientDrawable
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import app.auth.AuthListener
import app.auth.events.AuthEvent
import app.capture.callbacks.ImageCaptureCallback
import app.capture.ui.CaptureSnapshotSaver
import b3.h_2
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.devsupport.interfaces.TracingState
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.events.Event
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.database.DataSnapshot
import g9.b_2
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import z8.i_2
import z8.p_2

/**
 * Runs one of several small deferred actions; [kind] selects the action,
 * [target] and [argument] are its inputs.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts `target` and `argument` without checking them first, so a dispatcher
        // built with the wrong pair for its kind fails here with a ClassCastException.
        when (kind) {
            0 -> {
                val reportQueue = target as Ea.d_2
                val latch = argument as CountDownLatch
                try {
                    val transport = reportQueue.h
                    // The cast of `transport.b` to `i_2` sits inside the try, so a
                    // ClassCastException here is also absorbed and still reaches the countDown
                    // below.
                    val context = (transport.b as i_2).b(w8.d_2.HIGHEST)
                    p_2.a().d.e(context, 1)
                } catch (exception: Exception) {
                    // Sending is best effort; the latch is released either way.
                }
                // The latch is counted down exactly once per run, after the attempt, whether or
                // not the attempt threw.
                latch.countDown()
            }
            1 -> {
                val host = target as ReactHostImpl
                val task = argument as g_2<Any?>
                // `checkNotNull` throws IllegalStateException when `task.c()` is null, so `host.h`
                // is only ever called with a non-null value.
                val error = checkNotNull(task.c())
                host.h(error)
            }
            // Passing false to JobService.jobFinished means the job is not rescheduled.
            2 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            3 -> {
                val callable = target as Callable<*>
                val completionSource = argument as T8.j_2<Any?>
                val continuation = e_2(completionSource, 0)
                try {
                    val task = callable.call() as g_2<Any?>
                    // Synchronizing twice on `task.a` works because JVM monitors are reentrant.
                    // Reading `b` and then either calling `continuation.b(task)` now or queueing
                    // `continuation` in `task.f` happens under one lock, so the state cannot
                    // change between the check and the enqueue.
                    synchronized(task.a) {
                        val completed = synchronized(task.a) { task.b }
                        if (completed) {
                            continuation.b(task)
                        } else {
                            task.f.add(continuation)
                        }
                    }
                } catch (cancellationException: CancellationException) {
                    // A CancellationException from `callable.call()` goes to `E()` instead of `F`,
                    // so cancellation is reported apart from ordinary failures.
                    completionSource.E()
                } catch (exception: Exception) {
                    completionSource.F(exception)
                }
            }
            4 -> {
                U0.m_2.Q(target as z_2, argument as DataSnapshot)
            }
            5 -> {
                (target as A_2).l(argument as Event)
            }
            6 -> {
                (target as AuthListener).handle((argument as AuthEvent).payload)
            }
            7 -> {
                val control = target as K0.l_2
                val listener = argument as T0.l_2
                // The listener is removed from both the HashSet and the ArrayMap; when it is
                // absent from either one, that removal does nothing.
                val listeners = control.z
                (listeners.b as HashSet<Any?>).remove(listener)
                (listeners.c as ArrayMap<Any?, Any?>).remove(listener)
            }
            8 -> {
                val control = target as K0.l_2
                val completer = argument as h_2
                val sessionUpdateId = control.t()
                W0.l_2.e(true, a_2.n(G8.f_2(control, sessionUpdateId)), completer, b_2.m())
            }
            9 -> {
                val captureCallback = target as K0.j_2
                val captureResult = argument as TotalCaptureResult
                val finishedListeners = HashSet<k_2>()
                val pendingListeners = captureCallback.b as HashSet<k_2>
                // Listeners whose `b(captureResult)` returns true are only collected during the
                // loop. Removing them from the HashSet while iterating it would throw
                // ConcurrentModificationException, so they are removed afterwards in one
                // `removeAll`.
                for (listener in pendingListeners) {
                    if (listener.b(captureResult)) {
                        finishedListeners.add(listener)
                    }
                }
                if (!finishedListeners.isEmpty()) {
                    pendingListeners.removeAll(finishedListeners)
                }
            }
            10 -> {
                val surface = target as Surface
                val surfaceTexture = argument as SurfaceTexture
                // The Surface is released before the SurfaceTexture it was created on.
                surface.release()
                surfaceTexture.release()
            }
            11 -> {
                val camera = target as y_2
                val completer = argument as h_2
                val useCase = camera.p0
                // When `p0` is null, the completer gets false and `camera.a.D` is not consulted.
                if (useCase == null) {
                    completer.a(false)
                } else {
                    val useCaseId = y_2.w(useCase)
                    completer.a(camera.a.D(useCaseId))
                }
            }
            12 -> {
                val camera = target as y_2
                val useCaseId = argument as String
                camera.t("Use case $useCaseId INACTIVE", null)
                val useCaseAttachInfoMap = camera.a.b as LinkedHashMap<String, K0_2>
                // The entry's `f` flag is cleared. The entry is dropped from the map only when `e`
                // is also false; while `e` is true it stays, marked with `f` false.
                if (useCaseAttachInfoMap.containsKey(useCaseId)) {
                    val attachInfo = useCaseAttachInfoMap[useCaseId] as K0_2
                    attachInfo.f = false
                    if (!attachInfo.e) {
                        useCaseAttachInfoMap.remove(useCaseId)
                    }
                }
                // `camera.K()` runs whether or not the id was found in the map.
                camera.K()
            }
            13 -> {
                (target as B0_2).a(argument as D0_2)
            }
            14 -> {
                val control = target as K0.l_2
                // Only `control.b.b` is changed; removing a listener that is not in the set does
                // nothing.
                val listener = argument as K0.N_2
                (control.b.b as HashSet<Any?>).remove(listener)
            }
            15 -> {
                (target as p0_2).c(argument as h_2)
            }
            16 -> {
                MessageQueueThreadImpl.a(target as SimpleSettableFuture<Any?>, argument as Callable<Any?>)
            }
            // With the Tasks API, `trySetResult` returns false and changes nothing if the task has
            // already completed, so a repeated delivery is harmless.
            17 -> {
                (target as TaskCompletionSource<DataSnapshot>).trySetResult(argument as DataSnapshot)
            }
            18 -> {
                val observer = target as Jb.c
                (argument as Y_2).j(observer)
            }
            19 -> {
                val observer = target as K_2
                (argument as Y_2).j(observer)
            }
            20 -> {
                (target as R0.N_2).x(argument as b0_2)
            }
            21 -> {
                val captureListener = target as S0.m_2
                val image = argument as F_2
                val request = captureListener.f
                a_2.f()
                // When `request.g` is true, the image is closed here and never reaches kind 25, so
                // its resources are still freed.
                if (request.g) {
                    image.close()
                } else {
                    // The check is given the message and whether `request.c_2.b` is done, and this
                    // happens before `request.a()` is called.
                    P6.c.v("onImageCaptured() must be called before onFinalResult()", request.c_2.b.isDone())
                    request.a()
                    val takePictureRequest = request.a
                    // The image goes on to kind 25, which runs on `takePictureRequest.b`.
                    takePictureRequest.b.execute(TaskDispatcher(25, takePictureRequest, image))
                }
            }
            22 -> {
                val captureListener = target as S0.m_2
                val bitmap = argument as Bitmap
                val request = captureListener.f
                a_2.f()
                // Unlike kind 21, when `request.g` is true the bitmap is simply not forwarded;
                // there is no close, check or `request.a()` call.
                if (!request.g) {
                    val takePictureRequest = request.a
                    takePictureRequest.b.execute(r_2(takePictureRequest, bitmap))
                }
            }
            23 -> {
                val captureListener = target as S0.m_2
                val captureError = argument as C_2
                val request = captureListener.f
                a_2.f()
                // When `request.g` is true, the error is dropped. Otherwise it follows the same
                // check and `request.a()` sequence as kind 21 before going on to kind 26.
                if (!request.g) {
                    P6.c.v("onImageCaptured() must be called before onFinalResult()", request.c_2.b.isDone())
                    request.a()
                    a_2.f()
                    val takePictureRequest = request.a
                    takePictureRequest.b.execute(TaskDispatcher(26, takePictureRequest, captureError))
                }
            }
            24 -> {
                val requestManager = target as q_2
                val request = argument as o_2
                // Removes the request from `requestManager.e`; a request that is not present
                // leaves it unchanged.
                requestManager.e.remove(request)
            }
            25 -> {
                val takePictureRequest = target as S0.f_2
                val image = argument as F_2
                val callback: ImageCaptureCallback = takePictureRequest.c
                val startGravity = callback.startGravity
                // Average of the gravity at capture start and the current one, if both are known.
                val gravity: Gravity? = if (startGravity != null) {
                    val currentGravity = callback.feedbackController.manager.gravity
                    if (currentGravity != null) {
                        val sumX = startGravity.x + currentGravity.x
                        val divisor = 2f
                        val averageY = (startGravity.y + currentGravity.y) / divisor
                        val averageZ = (startGravity.z + currentGravity.z) / divisor
                        // Example: a start of (0, 9.8, 0) and a current reading of (2, 9.6, 0)
                        // give (1, 9.7, 0). X is divided only here, but each axis is divided by 2
                        // once.
                        Gravity(sumX / divisor, averageY, averageZ)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The saver receives the image together with the callback's spec, timestamp,
                // feedback controller and continuation, and is passed to `P_2.r` along with
                // `callback.scope`.
                P_2.r(
                    callback.scope,
                    null,
                    null,
                    CaptureSnapshotSaver(
                        gravity,
                        callback.imageSpec,
                        callback.timestamp,
                        callback.feedbackController,
                        image,
                        callback.continuation,
                        null,
                    ),
                    3,
                )
            }
            26 -> {
                val takePictureRequest = target as S0.f_2
                val captureError = argument as C_2
                val callback: ImageCaptureCallback = takePictureRequest.c
                    ?: throw IllegalStateException("One and only one callback is allowed.")
                // `Result.failure` needs a Throwable, so the `C_2` error resumes the callback's
                // continuation as an exception.
                callback.continuation.resumeWith(Result.failure(captureError))
            }
            27 -> {
                val controller = target as S6.d_2
                val state = argument as TracingState
                val overlay = controller.d
                // When `controller.d` is null, the whole state branch is skipped and the dialog is
                // not touched.
                if (overlay != null) {
                    val context = overlay.a
                    val dialog = overlay.c
                    // In CDP mode the dialog is only hidden. Both background branches set the
                    // badge colour and the two texts, choosing the hint wording by whether a
                    // touchscreen is present, and then show the dialog.
                    if (state == TracingState.ENABLEDINCDPMODE) {
                        dialog.hide()
                    } else {
                        if (state == TracingState.ENABLEDINBACKGROUNDMODE) {
                            (overlay.d.background as GradientDrawable).setColor(-65536)
                            overlay.e.text = "Profiling Active"
                            overlay.f.text =
                                if (context.packageManager.hasSystemFeature("android.hardware.touchscreen")) {
                                    "Tap to open"
                                } else {
                                    "Press \u2630 to open"
                                }
                        } else {
                            (overlay.d.background as GradientDrawable).setColor(-7829368)
                            overlay.e.text = "Profiling Stopped"
                            overlay.f.text =
                                if (context.packageManager.hasSystemFeature("android.hardware.touchscreen")) {
                                    "Tap to restart"
                                } else {
                                    "Press \u2630 to restart"
                                }
                        }
                        dialog.show()
                    }
                }
                // These run after the state branch; the dialog is shown again only outside CDP
                // mode.
                controller.d?.let { it.a(controller.f) }
                // These later steps read `controller.d` again, not the `overlay` captured above.
                if (state != TracingState.ENABLEDINCDPMODE) {
                    controller.d?.let { it.c.show() }
                }
            }
            28 -> {
                val referrerClient = target as Sb.d_2
                val context = argument as Context
                try {
                    val clientClass = Sb.d_2.f
                    // `invoke(null, …)` calls `newBuilder` as a static method; the result's own
                    // `build` method is then found through that object's runtime class.
                    val builder = clientClass.getMethod("newBuilder", Context::class.java).invoke(null, context)
                    referrerClient.b = builder.javaClass.getMethod("build").invoke(builder)
                    val listenerClass = Sb.d_2.g
                    val classLoader = listenerClass.classLoader
                    // The proxy implements the listener interface loaded from that interface's own
                    // class loader, and every call on it goes to the handler created by
                    // `Sb.c(referrerClient, 0)`.
                    referrerClient.c = Proxy.newProxyInstance(classLoader, arrayOf(listenerClass), Sb.c(referrerClient, 0))
                    val startConnection = clientClass.getMethod("startConnection", listenerClass)
                    startConnection.invoke(referrerClient.b, referrerClient.c)
                } catch (exception: Exception) {
                    // Any exception is caught and printed here, including reflection failures.
                    // Depending on where the failure happened, `referrerClient.b`, and possibly
                    // `c`, may already be set.
                    System.err.println(
                        "RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + exception.message
                    )
                    exception.printStackTrace(System.err)
                }
            }
            else -> {
                // Every kind not matched above lands here, including negative values and kinds
                // above 28.
                val surface = target as S_2
                val stackTrace = argument as String
                try {
                    surface.e.get()
                    // This runs inside the try, so an exception from this call also takes the
                    // catch path below.
                    surface.e(S_2.n.decrementAndGet(), S_2.m.get(), "Surface terminated")
                } catch (exception: Exception) {
                    // The log line includes the stack trace string passed in as `argument`.
                    i9.f_2.z("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    synchronized(surface.a) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface,
                            surface.c_2,
                            surface.b,
                        )
                        // The exception is rethrown out of `run()` as an IllegalArgumentException
                        // with the original as its cause. The message is formatted while holding
                        // `surface.a`, so the `c_2` and `b` values it shows are read together
                        // under that lock.
                        throw IllegalArgumentException(message, exception)
                    }
                }
            }
        }
    }
}
