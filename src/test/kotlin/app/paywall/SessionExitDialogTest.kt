package app.paywall

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.navigation.NavigationContext
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.capture.ui.ReadyState
import app.navigation.currentNavigationContext
import app.root.WithNavigationContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The capture session's close (SubscriptionFlowAction kind 4, which the session's close button runs):
 * while recording it asks "Exit session?", and its Save and exit hands the choice on.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExitDialogTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun closingARecordingSessionAsksWhetherToSave() {
        lateinit var navigation: NavigationContext
        compose.runOnUiThread {
            compose.activity.setContent { WithNavigationContext { navigation = currentNavigationContext(); Text("session") } }
        }
        compose.waitForIdle()
        val choices = mutableListOf<Any?>()
        compose.runOnUiThread { SubscriptionFlowAction(navigation, compose.activity, ReadyState.Recording, { save: Any? -> choices += save }).invoke() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Exit session?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("You can choose to save session data or discard it.").assertExists()
        compose.onNodeWithText("Save and exit").performClick()
        compose.waitForIdle()
        assertEquals(listOf<Any?>(true), choices)
        compose.onNodeWithText("Exit session?").assertDoesNotExist()
    }
}
