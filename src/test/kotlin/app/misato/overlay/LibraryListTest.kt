/*
 * Checks the Library tab on the workspace. With a returning user's capture listed, a tap toggles
 * the cell while Select is on and otherwise opens the capture's React Native screen. With an empty
 * library, the button starts a capture session. The backend rule wraps the activity rule so the
 * user exists at launch. Each test ends by swapping the activity's content for an empty
 * composition.
 */
package app.misato.overlay

import ai.misato.await
import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import ai.misato.react.JsSide
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.schema.CaptureSession
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryListTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aTapOpensTheItemOrWhileSelectingPicksIt() {
        // The returning user's capture, listed on the Library tab (the workspace's first tab).
        val client = backend.client(compose.activity)
        // Started on the application's React host so that JsSide.surfaces can later report the
        // screen the tap opens.
        JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.backToTheWorkspace()
        compose.waitForIdle()
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        // The capture written through the client reaches the list asynchronously; waiting for its
        // text avoids tapping before the cell exists.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().isNotEmpty() }

        // Select turns the cells into toggles: a tap picks the capture, a second one drops it.
        compose.onNodeWithText("Select").performClick()
        compose.onNodeWithText("Chair").assertIsOff().performClick()
        compose.onNodeWithText("Chair").assertIsOn().performClick()
        compose.onNodeWithText("Chair").assertIsOff()
        // Cancel ends selecting: a tap opens the capture's screen (React Native's "capture") again.
        compose.onNodeWithText("Cancel").performClick()
        // No ToggleableState on the cell shows it stopped being a toggle once selecting ended.
        compose.onNodeWithText("Chair").assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.ToggleableState))
        compose.onNodeWithText("Chair").performClick()
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "capture" } }
        // The latest capture surface must carry the tapped capture's id among its properties.
        assertEquals("c1", JsSide.surfaces().last { it.first == "capture" }.second["captureId"])

        // Empty content disposes the composition on the UI thread before the rule closes the
        // activity.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }

    @Test
    fun theEmptyLibrarysButtonStartsACaptureSession() {
        compose.backToTheWorkspace()
        compose.waitForIdle()
        val prompt = "Pick an object and walk slowly all the way around it."
        // The prompt is absent at first, so its later appearance can only come from the button.
        compose.onNodeWithText(prompt).assertDoesNotExist()

        // The new user's library is empty: its button opens the capture session screen again.
        compose.onNodeWithText("Create your first capture").assertExists()
        compose.onNodeWithText("Create capture").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(prompt).fetchSemanticsNodes().isNotEmpty() }

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
