package app.misato.filters

import ai.misato.R
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.datastore.dataStore
import com.statsig.androidsdk.Statsig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppVersionProvider
import provider.AppVersionSelection
import support.AppVersionGateViewModel
import support.Display
import support.NavActionClose
import support.NoBanner
import support.closeDisplay

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateGateTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val repository = ThresholdRepository(context.dataStore, AppVersionProvider(::AppVersionSelection))

    private fun gate() = AppVersionGateViewModel(SnoozeController(repository, DismissalStore(context.dataStore)))

    private fun threshold(version: String) =
        Statsig.overrideConfig("android_app_version_thresholds", mapOf("immediate_app_version_threshold" to version))

    /** Waits for [block] off the main thread, running the main looper meanwhile. */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        val result = async(Dispatchers.IO) { withTimeout(10_000) { block() } }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        result.await()
    }

    @Suppress("UNCHECKED_CAST")
    private fun banner(gate: AppVersionGateViewModel) =
        await { (gate.state as StateFlow<Any>).first { it != NoBanner } }

    /** The app's DataStore outlives a test: each starts from an empty one. */
    @Before
    @After
    fun clearStore() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @After
    fun clear() = Statsig.removeAllOverrides()

    @Test
    fun aThresholdAboveThisVersionShowsTheUnsupportedBanner() {
        // This build is 930 (0.9.30): a threshold at it is met, one above it is not.
        threshold("0.9.30")
        val supported = gate()
        assertEquals(NoBanner, supported.state.value)
        assertEquals(VersionStatus.SUPPORTED, await { supported.controller.thresholdStatus(NotSet).first() })

        threshold("0.9.31")
        val content = (banner(gate()) as Display).modalState
        assertEquals(R.string.PleaseUpdateAppVersion, content.header)
        assertFalse(content.shouldDisplayDelayButton)
    }

    @Test
    fun theSevenDayConfigWarnsAndSnoozingMovesTheDeadlineAWeekOut() {
        await { repository.saveDismissal(SessionEvent.SEVEN_DAY) }
        val gate = gate()
        val warning = (banner(gate) as Display).modalState
        assertEquals(R.string.NewVersionAvailable, warning.header)
        assertTrue(warning.shouldDisplayDelayButton)

        // Snoozing stores the threshold with a deadline a week out and closes the modal.
        val before = System.currentTimeMillis()
        await { closeDisplay(gate) }
        @Suppress("UNCHECKED_CAST")
        assertEquals(NavActionClose, await { (gate.events as Flow<Any>).first() })
        val stored = await { gate.controller.stateStore.stateFlow.first() } as SetState
        assertEquals(931, stored.info.version)
        assertTrue(stored.info.deadline >= before + TimeUnit.DAYS.toMillis(7))
        // Until then the gate warns; once the deadline has passed the version is unsupported.
        assertTrue(gate.controller.resolveState(stored, 930, 931, stored.info.deadline - 1) is ExpiringState)
        assertEquals(VersionStatus.UNSUPPORTED, gate.controller.resolveState(stored, 930, 931, stored.info.deadline))
    }
}
