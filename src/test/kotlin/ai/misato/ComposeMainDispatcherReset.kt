/*
 * A Robolectric lifecycle plugin. During each test's application setup, it uses reflection to
 * reach Compose's main AndroidUiDispatcher and runs its dispatch callback, first as a Runnable and
 * then as a frame callback.
 */
package ai.misato

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's AndroidUiDispatcher.Main (which runs GlobalSnapshotManager's apply loop) lives for the
 * whole JVM, but Robolectric empties the main looper and the Choreographer after each test. A
 * dispatch made just before that (a state written on a background thread as the test ends) loses
 * its posted callback while the dispatcher keeps its "scheduled" flags, and the dispatcher never
 * runs again: global snapshot changes stay unapplied and every later Compose test never gets idle.
 * Before each test this runs the dispatcher's callback once, as the lost message would have.
 */
class ComposeMainDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Reads the lazy delegate's backing field, not Main itself, so a dispatcher that was never
        // created is not created here.
        val lazy = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        // If no test has touched Main yet, nothing can be stuck, so it returns.
        if (!lazy.isInitialized()) return
        // Main is a CoroutineContext, and its ContinuationInterceptor element is the dispatcher
        // instance whose private callback is read below.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Runs what the lost callbacks would have run; that clears the flags, so the next dispatch posts again.
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
        (callback as Runnable).run()
        (callback as android.view.Choreographer.FrameCallback).doFrame(System.nanoTime())
    }
}
