/*
 * UI tests of the Albums tab for a returning user. Each test starts the React host, goes back to
 * the workspace and creates data through the backend client, then taps through Compose. After each
 * tap it waits either for Compose text or for a React Native surface that JsSide reports by name
 * and props. Back or Close returns to the tab, and each test ends by emptying the activity's
 * content so screens and surfaces end before teardown.
 */
package app.album

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.waitForText
import ai.misato.react.JsSide
import ai.misato.schema.Capture
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.schema.CaptureSession
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The Albums tab's cards and the album screen that a card opens, from the start. */
@RunWith(RobolectricTestRunner::class)
class AlbumScreensTest {
    /**
     * Outside the compose rule in the chain, so the backend is set up before the activity
     * launches.
     */
    private val backend = ReturningUser()

    /**
     * Not itself a rule; the RuleChain below runs it.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun anAlbumCardOpensTheAlbumWithItsCaptures() {
        val client = backend.client(compose.activity)
        JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.backToTheWorkspace()
        await {
            client.createCapture("c1", "Chair", CaptureSession())
            client.createAlbum("a1", "Trip", "")
            // The capture is read back from Firestore, so the album is given the stored document;
            // data!! fails if capture/c1 was not written.
            val capture = Capture.fromMap(FirebaseFirestore.getInstance().document("capture/c1").get().await().data!!)
            client.putAlbumCaptures(listOf("a1"), arrayListOf(capture))
        }

        // The Albums tab lists the album's card, its capture named in its preview.
        compose.onNodeWithContentDescription("Albums", useUnmergedTree = true).performClick()
        compose.waitForText("Trip")
        compose.waitForText("Chair")

        // A tap opens the album's screen: its header (close, title, share) over its captures.
        compose.onNodeWithText("Trip").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Share").fetchSemanticsNodes().isNotEmpty() }
        // The screen lists the capture (the card's preview below it names it too), and its opening is tracked.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().size == 2 }
        assertTrue(ShadowLog.getLogsForTag(compose.activity.packageName).any { it.msg.startsWith("track album_opened") && "album_id=a1" in it.msg })
        // The capture is the library's card: a tap opens it (its React Native screen).
        compose.onAllNodesWithText("Chair")[1].performClick()
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "capture" && it.second["captureId"] == "c1" } }
        // Back closes the capture screen and returns to the album screen, whose Close is tapped
        // next.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // Its close button goes back to the tab.
        compose.onNodeWithContentDescription("Close").performClick()
        // No Share button means the album screen has closed.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Share").fetchSemanticsNodes().isEmpty() }
        compose.waitForText("Trip")

        // The album's owner gets the edit button, which edits its content (React Native's "editAlbumContent").
        compose.onNodeWithText("Trip").performClick()
        // Edit shows only for the album's owner; this user created a1.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Edit").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Edit").performClick()
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "editAlbumContent" && it.second["albumId"] == "a1" } }

        // Empties the content so surfaces end before the rule closes the activity.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }

    @Test
    fun theCardsButtonShowsTheAlbumsDetailsAndItsScreenOpensItsShareSheet() {
        val client = backend.client(compose.activity)
        JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.backToTheWorkspace()
        await { client.createAlbum("a1", "Trip", "") }
        compose.onNodeWithContentDescription("Albums", useUnmergedTree = true).performClick()
        compose.waitForText("Trip")

        // The card's button: the album's details (React Native's "albumDetails").
        compose.onNodeWithContentDescription("Details").performClick()
        // Waits for any albumDetails surface; its props are not checked.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "albumDetails" } }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // The album's own screen: its share button opens the album's share sheet.
        compose.onNodeWithText("Trip").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Share").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Share").performClick()
        // SEND INVITE is text on the share sheet, so seeing it means the sheet opened.
        compose.waitForText("SEND INVITE")

        // Empties the content so surfaces end before the rule closes the activity.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
