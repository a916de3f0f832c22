/*
 * Routes two-argument calls by kind. Kind 0 passes a focus direction and a rectangle to a static
 * helper on the compose view. Kind 1 decides whether a serial element is required and records that
 * result on the receiver. Any other kind starts a suspending photo capture, with the second
 * argument as the caller's continuation.
 */
package app.dispatch

import ai.misato.core.Gravity
import androidx.compose.ui.platform.AndroidComposeView
import app.capture.ui.CameraFeedbackController
import app.misato.files.ImageSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import photo.PhotoCallback
import timing.Clock

class ViewSuspendDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val focusDirection = p1 as g2.d_2
                val rect = p2 as h2.b_2
                return AndroidComposeView.f(receiver as AndroidComposeView, focusDirection, rect)
            }

            1 -> {
                val serialDescriptor = p1 as SerialDescriptor
                val intValue = (p2 as Number).toInt()
                val marker = receiver as Sd.o_2
                // Because of short-circuiting, an optional element yields false without fetching
                // its descriptor; only a non-optional element whose descriptor's c() is true gives
                // true.
                val z = !serialDescriptor.isElementOptional(intValue) &&
                    serialDescriptor.getElementDescriptor(intValue).c()
                // The same flag is stored on the marker and returned to the caller.
                marker.b = z
                return z
            }

            else -> {
                val imageSpec = p1 as ImageSpec
                @Suppress("UNCHECKED_CAST")
                val continuation = p2 as Continuation<Any?>
                val controller = receiver as CameraFeedbackController
                // Suspends until the capture callback resumes the continuation
                val capture: suspend () -> Any? = {
                    suspendCoroutine { safeContinuation ->
                        val camera = controller.imageCapture
                        // With no capture use case yet, the coroutine resumes with an exception,
                        // so the awaiting caller throws instead of hanging.
                        if (camera == null) {
                            safeContinuation.resumeWithException(Throwable("Image capture not ready"))
                        } else {
                            // The start time is taken before beforeCapture runs and is handed to
                            // PhotoCallback along with the settings' gravity.
                            val startTime = Clock.now()
                            controller.beforeCapture.run()
                            val gravity: Gravity = controller.settings.gravity
                            // The continuation is resumed only through PhotoCallback, on
                            // captureExecutor.
                            camera.E(
                                controller.captureExecutor,
                                PhotoCallback(safeContinuation, gravity, controller, imageSpec, startTime),
                            )
                        }
                    }
                }
                // This returns COROUTINE_SUSPENDED while the capture is pending, which suspends
                // the caller; a result available at once is returned directly.
                return capture.startCoroutineUninterceptedOrReturn(continuation)
            }
        }
    }
}
