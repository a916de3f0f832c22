/*
 * Checks the in-app version gate: a remote threshold above the build blocks the app with no way to
 * delay, and the seven-day warning can be snoozed for a week. Each test launches MainActivity
 * itself through ActivityScenario under an empty compose rule, so the overrides and stored state
 * set before launch are what the activity reads. Statsig overrides and the app's DataStore are
 * cleared both before and after every test.
 */
package support

import ai.misato.MainActivity
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.datastore.dataStore
import app.misato.filters.ExpiringState
import app.misato.filters.SessionEvent
import app.misato.filters.SetState
import app.misato.filters.VersionStatus
import app.misato.filters.dismissalStore
import app.misato.filters.snoozeController
import app.misato.filters.thresholdRepository
import app.navigation.rootNavigationContext
import com.statsig.androidsdk.Statsig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppVersionGateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Called inside each test after its setup, not by a rule.
     */
    private fun start() = ActivityScenario.launch(MainActivity::class.java)

    /** The app's DataStore outlives a test: each starts from an empty one and leaves it so. */
    @Before
    @After
    fun clear() {
        Statsig.removeAllOverrides()
        // Removes every key in the store; runBlocking waits until the edit is written.
        runBlocking<Unit> { context.dataStore.edit { it.clear() } }
    }

    @Test
    fun aThresholdAboveThisVersionGatesTheAppWithNoWayToDelay() {
        // This build is 930 (0.9.30): a threshold above it is not met.
        Statsig.overrideConfig("android_app_version_thresholds", mapOf("immediate_app_version_threshold" to "0.9.31"))
        val activity = start()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Please update the app").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Your version is no longer supported.").assertExists()
        // No delay option is offered for this threshold.
        compose.onNodeWithText("Remind me later").assertDoesNotExist()
        // Back leaves it in place.
        activity.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Lets the back press be handled before the message is checked again.
        compose.waitForIdle()
        compose.onNodeWithText("Your version is no longer supported.").assertExists()
    }

    @Test
    fun theSevenDayWarningSnoozesForAWeek() {
        // Seeds a SEVEN_DAY dismissal before launch; this is the test's only setup.
        runBlocking { context.thresholdRepository.saveDismissal(SessionEvent.SEVEN_DAY) }
        start()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("New version available").fetchSemanticsNodes().isNotEmpty() }
        // Taken before the click, giving a lower bound for the deadline check below.
        val before = System.currentTimeMillis()
        compose.onNodeWithText("Remind me later").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("New version available").fetchSemanticsNodes().isEmpty() }
        // The modal came as a full-screen host over the root; closed, its host is gone too.
        compose.waitUntil(10_000) { rootNavigationContext.value?.isShowing == true }

        // The snooze keeps the threshold with a deadline a week out: until then the gate warns,
        // from then on the version is unsupported.
        val stored = runBlocking { context.dismissalStore.stateFlow.first() } as SetState
        // The stored version is 931, one above this 930 build.
        assertEquals(931, stored.info.version)
        // The deadline must be at least 7 × 86,400,000 = 604,800,000 ms after the moment before
        // the click.
        assertTrue(stored.info.deadline >= before + TimeUnit.DAYS.toMillis(7))
        val controller = context.snoozeController
        // One millisecond before the deadline the state is still an ExpiringState.
        assertTrue(controller.resolveState(stored, 930, 931, stored.info.deadline - 1) is ExpiringState)
        // At the deadline itself the status is UNSUPPORTED, so the boundary falls on the
        // unsupported side.
        assertEquals(VersionStatus.UNSUPPORTED, controller.resolveState(stored, 930, 931, stored.info.deadline))
    }
}
