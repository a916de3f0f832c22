/*
 * Checks the path from the library's selection bar to the add-to-album screen and on to the album
 * itself. The test seeds one capture and one album through the user's client, then selects the
 * capture and taps the bar's first enabled icon button. It picks the album and confirms, then
 * opens the album from the Albums tab. The final wait checks that the capture is shown there.
 * Clicks are sent as semantics actions, so they do not depend on where nodes sit on screen.
 */
package app.album

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.waitForText
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.schema.CaptureSession
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library's selection bar adds the selected captures to an album (the native add-to-album screen), from the start. */
@RunWith(RobolectricTestRunner::class)
class SelectionAddToAlbumTest {
    /**
     * The outer rule, so the backend is ready before the activity rule launches MainActivity.
     */
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun capturesAddedThroughTheSelectionBarShowInTheAlbum() {
        // Only the client is needed here; this test starts no React Native host.
        val client = backend.client(compose.activity)
        compose.backToTheWorkspace()
        await {
            // A capture named Chair with a default CaptureSession, and one album for it to be
            // added to.
            client.createCapture("c1", "Chair", CaptureSession())
            client.createAlbum("a1", "Trip", "")
        }
        compose.waitForText("Chair")

        // Select, pick the capture, then the selection bar's first icon button, add to album.
        compose.onNodeWithText("Select").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Chair").performSemanticsAction(SemanticsActions.OnClick)
        // The matcher keeps enabled nodes whose role is Button and that have no text descendant,
        // which leaves only icon buttons.
        val iconButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and isEnabled() and
            !hasAnyDescendant(hasText("", substring = true))
        // onFirst relies on the bar's add-to-album button being the first such icon button in tree
        // order in the unmerged tree.
        compose.onAllNodes(iconButton, useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)

        // The add-to-album screen lists the user's albums: pick one, then Done.
        compose.waitForText("Add to album")
        compose.waitForText("Trip")
        compose.onNodeWithText("Trip").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Done").performSemanticsAction(SemanticsActions.OnClick)
        // The screen is gone once no node carries its title; the test waits up to ten seconds for
        // that.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Add to album").fetchSemanticsNodes().isEmpty() }

        // The album's screen shows the capture (its card's preview names it too).
        compose.onNodeWithContentDescription("Albums", useUnmergedTree = true).performClick()
        compose.waitForText("Trip")
        compose.onNodeWithText("Trip").performClick()
        // The Share button marks the album's screen as open.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Share").fetchSemanticsNodes().isNotEmpty() }
        // An exact count of two keeps waiting until both the card and its preview show the name; a
        // count of one is not enough.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().size == 2 }

        // Empties the activity's content so the composition is disposed before the rules close the
        // activity.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
