// Stand-in for the device's AR camera session (the camera and AR hardware: a device, not rebuilt here).
// It has no camera: it is never available, so a capture session stays Initializing and records no frames.
package app.client

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The AR camera session that a capture session records from. */
class ARBridge {
    /** Whether a camera session can run on this device; false here (no device). */
    val isAvailable: Boolean = false

    /** Records the camera's keyframes into [folder] until [stop] turns true; with no camera, none. */
    suspend fun record(folder: File, stop: Flow<*>) {
        stop.first { it == true }
    }
}
