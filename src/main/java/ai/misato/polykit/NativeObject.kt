package ai.misato.polykit

import android.util.Log

/**
 * Owns a native handle in which zero means disposed; every access goes through native.
 */
abstract class NativeObject(private var nativeRef: Long) {
    abstract fun destroy(nativeRef: Long)

    fun dispose() {
        native { nativeRef ->
            try {
                destroy(nativeRef)
            } catch (error: Throwable) {
                // Destroy failures are logged, not rethrown, so the handle is still cleared
                // below.
                Log.e("NativeObject", "dispose failed", error)
            }
        }
        // Cleared after destroy, so a second dispose call finds zero and does nothing.
        nativeRef = 0L
    }

    // Runs the action with the native handle, or returns null once the object is disposed.
    @JvmName("native\$polykit_release")
    internal fun <T> native(action: (Long) -> T): T? =
        if (nativeRef != 0L) action(nativeRef) else null
}
