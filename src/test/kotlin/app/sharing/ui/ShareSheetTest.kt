/*
 * Drives the album share sheet end to end: the backend gets an album and a username index entry,
 * the test goes from the workspace to the album, opens its sheet, then invites an account, makes
 * it an editor, removes it and invites an email address. After each step it checks the album
 * document in Firestore as well as the screen, because the writes land some time after the click.
 * The RuleChain puts the backend rule outside the compose rule, so the backend is set up before
 * the activity starts and is torn down after it closes.
 */
package app.sharing.ui

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.waitForText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The album screen's share button opens the album's share sheet, which grants, changes and removes access. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    private val backend = ReturningUser()

    /**
     * Not annotated as a rule itself, so it runs only inside the chain below, in the order the
     * chain gives it.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** Waits until the album's stored access lists satisfy [check]. */
    private fun waitForAccess(check: (Map<*, *>) -> Boolean) = compose.waitUntil(10_000) {
        // Reads the album afresh on every poll, so each try sees the latest write. A document with
        // no access map gives null, and the `== true` turns that into false so the wait keeps
        // polling.
        val album = await { FirebaseFirestore.getInstance().document("album/a1").get().await().data!! }
        (album["access"] as Map<*, *>?)?.let(check) == true
    }

    @Test
    fun theSheetInvitesAUserChangesTheirLevelAndRemovesThem() {
        val client = backend.client(compose.activity)
        compose.backToTheWorkspace()
        await {
            // The album's id, a1, is the document path that waitForAccess and the email check
            // read.
            client.createAlbum("a1", "Trip", "")
            // Another account, known by its username in the backend's name index.
            FirebaseDatabase.getInstance().getReference("/account-lowercase-name/bea").setValue("bea-id").await()
        }
        compose.onNodeWithContentDescription("Albums", useUnmergedTree = true).performClick()
        compose.waitForText("Trip")
        compose.onNodeWithText("Trip").performClick()
        // The share button may take a moment to appear once the album screen opens, so the test
        // polls for it before clicking.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Share")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Share").performClick()
        compose.waitForText("SEND INVITE")

        // Invited by username with the default level: the account can view the album.
        compose.onNode(hasSetTextAction()).performTextInput("bea")
        compose.onNodeWithText("SEND INVITE").performClick()
        // The default level stores the account's id, not its username, in the view list.
        waitForAccess { "bea-id" in (it["view"] as List<*>) }
        compose.waitForText("bea")

        // Its row's menu makes it an editor.
        compose.onAllNodesWithText("Can view")[0].performClick()
        compose.onNodeWithText("Can edit").performClick()
        // A level change moves the id: it must appear in edit and leave view, so an id listed
        // under both levels fails the check.
        waitForAccess { "bea-id" in (it["edit"] as List<*>) && "bea-id" !in (it["view"] as List<*>) }

        // And removes it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Can edit").fetchSemanticsNodes().size == 1 }
        // The wait just above for exactly one "Can edit" node means the menu has closed and only
        // the row's label remains, so this single-node lookup does not match two nodes.
        compose.onNodeWithText("Can edit").performClick()
        compose.onNodeWithText("Remove").performClick()
        // Removal clears the id from both lists.
        waitForAccess { "bea-id" !in (it["edit"] as List<*>) && "bea-id" !in (it["view"] as List<*>) }

        // An email address is invited as it is, and listed with its level.
        compose.onNode(hasSetTextAction()).performTextInput("cy@example.com")
        compose.onNodeWithText("SEND INVITE").performClick()
        // Email invites are kept apart from access, under invitedEmails keyed by level. A missing
        // map or list counts as empty, so the poll keeps going until the address is stored.
        compose.waitUntil(10_000) {
            val album = await { FirebaseFirestore.getInstance().document("album/a1").get().await().data!! }
            "cy@example.com" in ((album["invitedEmails"] as Map<*, *>?)?.get("view") as List<*>? ?: emptyList<Any>())
        }
        compose.waitForText("cy@example.com")

        // The header's close button closes the sheet.
        compose.onAllNodesWithContentDescription("Close").onLast().performClick()
        // Several nodes can carry the "Close" description, and the sheet's header button is the
        // last of them. The sheet counts as closed once its invite button is gone.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("SEND INVITE").fetchSemanticsNodes().isEmpty() }

        // Swaps in an empty composition, so nothing from the app is still composed when the chain
        // tears down.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
