// Stands in for the native 3D engine's JNI entry (libpolykit-android, not served): keeps the
// surfaces handed to the engine under the refs that JS passes back, and runs the callbacks that the
// engine queued for the main thread when the app calls them by id.
package ai.misato

import android.view.Surface
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object PolyNative {
    private val nextRef = AtomicLong(1)
    val surfaces = ConcurrentHashMap<String, Surface>()

    @JvmStatic
    fun wrapSurface(surface: Surface): String =
        nextRef.getAndIncrement().toString(16).also { surfaces[it] = surface }

    /** The engine's main-thread callbacks, by id. */
    val mainCallbacks = ConcurrentHashMap<Long, Runnable>()

    @JvmStatic
    fun runOnMainCallback(callbackId: Long) {
        mainCallbacks.remove(callbackId)?.run()
    }
}
