/*
 * Holds one launcher and one waiting continuation. register sets the launcher, a caller stores its
 * continuation in pendingContinuation, and the picker's result resumes it.
 */
package imagepicker

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The photo picker that the JS side's pickImage opens: the activity registers the launcher, and
 * the picked image's URI (null when cancelled) resumes the call that is waiting.
 */
object NativeImagePicker {
    var launcher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var pendingContinuation: Continuation<Uri?>? = null

    fun register(activity: ComponentActivity) {
        // registerForActivityResult must run before the activity is started, so register belongs
        // in the activity's setup.
        launcher = activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            pendingContinuation?.resume(uri)
            // Cleared after resuming, so the same continuation is never resumed twice. With no
            // continuation waiting, the result is dropped.
            pendingContinuation = null
        }
    }
}
