/*
 * Implements many callback and provider interfaces in one class, each method serving one
 * interface, with kind choosing between variants in apply and registerComponents. The other
 * methods do not read kind: some return fixed values or throw, while others forward to a library
 * or static call, resume a waiting continuation, set view margins from insets or build and offer a
 * camera surface.
 */
package app.bridge2

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.view.Surface
import android.view.View
import android.widget.FrameLayout

import cameracore.SurfaceRequestHandle
import cameracore.SurfaceSupplier
import callbacks.ValueCallback
import cleanup.ReleaseAction
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import components.ComponentCreator
import documents.DocumentSource
import executors.ExecutorSource
import flags.FlagSet
import functional.Mapper
import io.sentry.SentryOptions
import loading.LoadRequest
import picker.PickerState
import providers.ValueProvider
import records.RecordHolder
import requests.DefaultHandler
import requests.RequestWrapperFactory
import requests.WrappedRequest
import results.ResultCallback
import sync.Provider
import viewcompat.InsetsListener
import viewcompat.WindowInsetsData

// One shared implementation of several callback interfaces; kind selects the behaviour where they overlap.
class MultiInterfaceAdapter(val kind: Int) :
    CaptureResultChecker, Mapper, ResultCallback, RequestWrapperFactory, SurfaceSupplier, ValueCallback, ValueProvider,
    InsetsListener, com.horcrux.svg.d_2, ComponentCreator, Provider, io.sentry.u0_2, io.sentry.util.d_2 {

    /**
     * Passes true as the second argument of the convergence check on every capture result.
     */
    override fun matchesCapture(result: TotalCaptureResult): Boolean = CaptureResults.isConverged(result, true)

    /**
     * Kinds 8 and 11 map every input to null; any other kind expects a DocumentSource, and a null
     * or other value makes the cast throw.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        8 -> null
        11 -> null
        else -> {
            val source = value as DocumentSource

            val holder = RecordHolder()
            holder.flags = FlagSet(0)
            holder.source = source
            holder
        }
    }

    override fun b(): Any? = null

    override fun deliverUri(value: Any?) {
        val uri = value as Uri?
        if (uri != null) {
            // A real Uri resumes the pending continuation with it; a null Uri resumes it with null.
            // Nothing happens if no continuation is waiting.
            PickerState.pendingContinuation?.resumeWith(
                Result.success(uri)
            )
        } else {
            PickerState.pendingContinuation?.resumeWith(
                Result.success(null)
            )
        }
    }

    override fun wrapRequest(request: LoadRequest): WrappedRequest {
        return WrappedRequest(request, DefaultHandler.INSTANCE)
    }

    /**
     * Always throws, so this provider never supplies a value.
     */
    override fun get(): Any? = throw IllegalStateException()

    /**
     * Kinds 15, 16 and 17 each pick one of three transport registrar calls; every other kind, 8
     * and 11 included, goes to the Firestore registrar.
     */
    override fun registerComponents(container: DependencyContainer): Any? = when (kind) {
        15 -> TransportRegistrar.c(container)
        16 -> TransportRegistrar.b(container)
        17 -> TransportRegistrar.a(container)
        else -> FirestoreRegistrar.a(container)
    }

    override fun g(): Any? = SentryOptions.empty()

    override fun applyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        // Apply the combined insets (type mask 647) as margins and consume them.
        val systemInsets = insets.impl.insetsOf(647)
        // The view must have FrameLayout layout params or the cast throws; the margins are written
        // into that existing params object.
        val marginLayoutParams = view.layoutParams as FrameLayout.LayoutParams
        marginLayoutParams.setMargins(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        // CONSUMED is returned whatever insets came in.
        return WindowInsetsData.CONSUMED
    }

    override fun provideSurface(surfaceOutput: SurfaceRequestHandle) {
        // The texture is detached from its GL context right after creation, and its buffer size
        // matches the requested resolution, for example 1280 x 720.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(surfaceOutput.resolution.width, surfaceOutput.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The surface is offered with a direct executor and a ReleaseAction that holds both the
        // surface and its texture.
        surfaceOutput.offer(surface, ExecutorSource.direct(), ReleaseAction(0, surface, texture))
    }
}
