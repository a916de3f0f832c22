/*
 * Tests the Menu as a signed-in employee sees it. The force-update toggle is switched on, and the
 * test checks that the update gate's stored test config turns to seven days and that the status
 * computed from the stored state is an ExpiringState. It is then switched off and the config is
 * awaited back to null. Two more tests bind the client after reaching the workspace and check the
 * account section and the profile row. Waits on switches and flows are polled, because the stored
 * values change asynchronously.
 */
package app.capture

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.react.JsSide
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import app.misato.filters.ExpiringState
import app.misato.filters.SessionEvent
import app.misato.filters.thresholdRepository
import app.misato.filters.snoozeController
import app.misato.filters.thresholdStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Menu of a signed-in employee: the staff toggles switch what they stand for; the profile row; the account section. */
@RunWith(RobolectricTestRunner::class)
class SignedInMenuTest {
    /**
     * The employee flag is what makes the staff toggles appear in the Menu.
     */
    private val backend = ReturningUser(employee = true)

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun anEmployeesMenuSwitchesTheForceUpdateToggle() {
        compose.backToTheWorkspace()
        compose.onNodeWithText("Menu").performClick()
        // The assertion is wrapped in runCatching so that waitUntil polls for the row, for up to
        // ten seconds, instead of failing at once.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("Force update (delay)").assertExists() }.isSuccess }
        compose.onNodeWithText("Force update (delay)").performSemanticsAction(SemanticsActions.OnClick)
        // The seven-day toggle sets the update gate's test config: the gate warns. The config is read once the switch
        // shows it saved: DataStore 1.1 keeps a read that overlaps a write at the value from before it.
        val switch = compose.onNode(isToggleable() and hasAnyAncestor(hasText("Force update (delay)")))
        compose.waitUntil(10_000) { runCatching { switch.assertIsOn() }.isSuccess }
        val gate = compose.activity.thresholdRepository
        // Suspends until the stored test config emits SEVEN_DAY.
        await { gate.testConfig.first { it == SessionEvent.SEVEN_DAY } }
        val controller = compose.activity.snoozeController
        // Takes the state store's first value and feeds it to thresholdStatus; the flow's single
        // fails unless exactly one status is emitted.
        assertTrue(await { controller.thresholdStatus(controller.stateStore.stateFlow.first()).single() } is ExpiringState)
        // Switched off again, the test config is gone (and the gate stays quiet for the next test).
        compose.onNodeWithText("Force update (delay)").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { runCatching { switch.assertIsOff() }.isSuccess }
        // Suspends until the config is cleared to null.
        await { gate.testConfig.first { it == null } }
    }

    @Test
    fun theAccountSectionOffersTheSubscriptionOnlyWithAPurchase() {
        compose.backToTheWorkspace()
        compose.onNodeWithText("Menu").performClick()
        // Once the signed-in user's context is the app's.
        backend.client(compose.activity)
        compose.waitForIdle()
        // The delete entry must show, while the subscription entry must not without a purchase.
        compose.onNodeWithText("Delete Misato account").assertExists()
        compose.onNodeWithText("Manage subscription").assertDoesNotExist()
    }

    @Test
    fun theProfileRowOpensTheUsersProfile() {
        compose.backToTheWorkspace()
        backend.client(compose.activity)
        compose.onNodeWithText("Menu").performClick()
        // The row may sit below the fold, so it is scrolled into view before the click.
        compose.onNodeWithText("View profile").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The profile screen (ProfileScreenKt.ProfileContent), full screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Profile").fetchSemanticsNodes().isNotEmpty() }
    }
}
