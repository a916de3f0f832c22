package app.capture.ui

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.scope.BaseAction
import app.camera.OverlayHandler
import app.jobs.CoroutineStateMachine
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Binds the camera preview and image capture for one capture session, and unbinds them when the
 * controller is cleared.
 */
class CameraFeedbackController(
    val manager: CaptureSessionState,
    val overlayHandler: OverlayHandler?,
    val feedback: Runnable,
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) : BaseAction() {
    var cameraProvider: ProcessCameraProvider? = null
    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
    /**
     * The keyframing mode is read once when the controller is created, so later mode changes do
     * not update this field.
     */
    var keyframingMode = manager.viewModel.getLaunchMode()
    val shareState = MutableStateFlow(ShareState.Initial)

    init {
        // Starts the controller's state machine in this controller's scope as soon as it is built.
        scope.launch(block = CoroutineStateMachine(this, null, 14))
    }

    // Releases the camera use cases bound by this controller.
    override fun onCleared() {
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
