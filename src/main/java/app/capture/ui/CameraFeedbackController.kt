package app.capture.ui

import android.content.Context
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.scope.BaseAction
import app.camera.OverlayHandler
import app.capture.callbacks.ImageCaptureCallback
import app.jobs.CoroutineStateMachine
import app.misato.files.ImageSpec
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds the camera preview and image capture for one capture session, and unbinds them when the
 * controller is cleared.
 */
class CameraFeedbackController(
    val manager: CaptureSoundSource,
    val overlayHandler: OverlayHandler?,
    val feedback: Runnable,
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) : BaseAction() {
    var cameraProvider: ProcessCameraProvider? = null
    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    /** Where the preview draws: the session's camera view's surface, once it has one. */
    var surfaceProvider: Preview.SurfaceProvider? = null
    val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
    /**
     * The keyframing mode is read once when the controller is created, so later mode changes do
     * not update this field.
     */
    var keyframingMode = manager.viewModel.getLaunchMode()
    val shareState = MutableStateFlow(ShareState.Initial)
    /** Frames are taken and handed back on the main thread, as the use cases were bound there. */
    val captureExecutor: Executor = mainExecutor

    init {
        // Starts the controller's state machine in this controller's scope as soon as it is built.
        scope.launch(block = CoroutineStateMachine(this, null, 14))
    }

    /** Hands on the camera provider once CameraX has it; without a camera the session stays Initializing. */
    suspend fun produceHints(scope: ProducerScope<ProcessCameraProvider>) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                scope.trySend(future.get())
            } catch (e: Exception) {
                Log.e("CameraFeedbackController", "Failed to initialize camera provider", e)
            }
        }, mainExecutor)
        scope.awaitClose()
    }

    /**
     * Binds the preview and the image capture to the session's lifecycle with the back camera, once
     * per provider; the session is ready once they are.
     */
    suspend fun onFeedback(bound: Pair<ShareState, ProcessCameraProvider>) = withContext(Dispatchers.Main) {
        val (state, provider) = bound
        // The use cases are bound on the main thread, as CameraX requires.
        if (state != ShareState.Initial) return@withContext
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(surfaceProvider)
        val imageCapture = ImageCapture.Builder().build()
        try {
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        } catch (e: IllegalArgumentException) {
            // A device without a back camera: the session stays Initializing.
            Log.e("CameraFeedbackController", "No back camera to bind", e)
            return@withContext
        }
        cameraProvider = provider
        this@CameraFeedbackController.preview = preview
        this@CameraFeedbackController.imageCapture = imageCapture
        shareState.value = ShareState.Bound
        manager.viewModel.stateGate.value = ReadyState.Ready
    }

    /** Takes one keyframe into [imageSpec]: the frame's file, once saved. */
    suspend fun takeKeyframe(imageSpec: ImageSpec): File = suspendCoroutine { continuation ->
        val camera = imageCapture
        // Without an image capture use case the call fails at once instead of waiting for a
        // callback that would never come.
        if (camera == null) {
            continuation.resumeWithException(Throwable("Image capture not ready"))
        } else {
            // Taken before the pre-capture hook so the measured time includes it.
            val startTime = System.currentTimeMillis()
            feedback.run()
            camera.takePicture(captureExecutor, ImageCaptureCallback(continuation, manager.gravity, this, imageSpec, startTime))
        }
    }

    // Releases the camera use cases bound by this controller.
    override fun onClose() {
        cameraProvider?.also { provider ->
            preview?.also {
                // The surface provider is detached before unbinding, so the preview stops drawing
                // to its surface.
                it.setSurfaceProvider(null)
                provider.unbind(it)
            }
            // Unbinding happens only when a provider was obtained; anything else left unbound
            // stays as it is.
            imageCapture?.also { provider.unbind(it) }
        }
    }
}

/** A controller's camera: Initial until its preview and image capture are bound. */
enum class ShareState { Initial, Bound }
