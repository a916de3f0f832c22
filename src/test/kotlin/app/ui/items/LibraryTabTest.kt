/*
 * Checks that a capture the signed-in user creates shows on the Library tab's own list (My
 * captures) and is absent from Saved. The capture goes through the user's backend client, then the
 * test polls the composed text.
 */
package app.ui.items

import ai.misato.await
import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.schema.CaptureSession
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryTabTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theLibraryTabShowsTheSignedInUsersCapturesUnderMyCaptures() {
        compose.backToTheWorkspace()
        // Looking up the tab by its test tag in the unmerged tree confirms that the workspace and
        // its Library tab are showing before any data is written.
        compose.onNodeWithTag("tab:Library", useUnmergedTree = true).assertExists()

        // The signed-in user makes a capture through their own backend client.
        val client = backend.client(compose.activity)
        await { client.createCapture("c1", "Chair", CaptureSession()) }

        // The Library tab (My captures) lists it by name.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().isNotEmpty() }
        // Saved lists other accounts' captures: the user's own is not among them.
        compose.onNodeWithText(compose.activity.getString(ai.misato.R.string.SavedCaptures)).performClick()
        // "Chair" was on screen just before the switch, so an empty result here means the Saved
        // list replaced it rather than never loading it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().isEmpty() }
    }
}
