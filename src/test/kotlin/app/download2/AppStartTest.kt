package app.download2

import ai.misato.MainApplication
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.misato.form.UserContextState
import app.misato.form.userContextManager
import app.renrevel.StatsigComponent
import app.renrevel.statsigDependencies
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** Waits for [block] off the main thread, running the main looper meanwhile. */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        val result = async(Dispatchers.IO) { withTimeout(10_000) { block() } }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        result.await()
    }

    @Test
    fun theStartBuildsTheComponentAndTheUserContext() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // The component is found at app scope, and the Context services share its bindings.
        val component = EntryPoints.get(app, StatsigComponent::class.java) as AppComponent
        assertSame(component.updateScheduler.get(), app.statsigDependencies)
        assertSame(component.userContextManager.get(), app.userContextManager)
        // Started with the application, the user context has a user (an anonymous one at first).
        val state = await { app.userContextManager.state.first { it is UserContextState.Update } }
        assertTrue((state as UserContextState.Update).userContext.authUser.value.isAnonymous)
    }
}
