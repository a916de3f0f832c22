/*
 * Checks the two ways a returning user leaves the capture session before recording starts: the
 * back arrow and the close button. Both tests wait for the session's prompt, click inside the
 * tagged control, and then confirm that the prompt is gone and the Library tab shows. The rule
 * chain starts the backend before the activity.
 */
package app.session

import ai.misato.MainActivity
import ai.misato.ReturningUser
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The capture session screen that a returning user's start opens: its back arrow, and its close before recording, end the session. */
@RunWith(RobolectricTestRunner::class)
class CaptureSessionScreenTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun backArrowEndsTheSessionAndTheWorkspaceShows() {
        // The device here has no camera (Robolectric's camera manager holds none), so the session waits, prompting.
        val prompt = "Pick an object and walk slowly all the way around it."
        // The prompt shows the session screen is up before anything is clicked.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(prompt).fetchSemanticsNodes().isNotEmpty() }
        // Matches the clickable node under the session:back tag in the unmerged tree.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("session:back")), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(prompt).assertDoesNotExist()
        // The Library tab's tag shows the workspace is back.
        compose.onNodeWithTag("tab:Library", useUnmergedTree = true).assertExists()
    }

    @Test
    fun closeBeforeRecordingLeavesAtOnce() {
        val prompt = "Pick an object and walk slowly all the way around it."
        compose.waitUntil(10_000) { compose.onAllNodesWithText(prompt).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("session:close")), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // When nothing is being recorded, the close button skips the exit dialog.
        compose.onNodeWithText("Exit session?").assertDoesNotExist()
        compose.onNodeWithText(prompt).assertDoesNotExist()
        compose.onNodeWithTag("tab:Library", useUnmergedTree = true).assertExists()
    }
}
