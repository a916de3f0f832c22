/*
 * Drives the app's Albums tab end to end under Robolectric, against the returning user's backend.
 * One test creates an album through the empty tab's form. The other seeds two albums in Firestore
 * and checks which of them each chip lists. Both tests start the same way: a client for the user
 * on the launched activity, then the React Native host, then back to the workspace before any tab
 * is touched. Each ends by emptying the activity's Compose content and waiting for idle.
 */
package app.album

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.waitForText
import ai.misato.react.JsSide
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Albums tab and the create-album screen, for the returning user, from the start. */
@RunWith(RobolectricTestRunner::class)
class AlbumsTest {
    /**
     * The outer rule of the chain, so the user is set up before the activity launches and torn
     * down after it closes.
     */
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain starts backend before the activity rule launches MainActivity and finishes it
     * after the activity closes; compose carries no rule annotation of its own and runs only
     * through this chain.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun anAlbumCreatedFromTheEmptyTabShowsInTheAlbumsTab() {
        // Called for its effect on the running activity; the returned client is not needed in this
        // test.
        backend.client(compose.activity)
        // Starts the JS side on the application's React host, so the album's React Native screen
        // later appears among JsSide.surfaces.
        JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.backToTheWorkspace()
        // Looked up in the unmerged tree, where the tab icon's content description is kept on its
        // own node.
        compose.onNodeWithContentDescription("Albums", useUnmergedTree = true).performClick()
        compose.waitForText("Create your first album")

        // The empty tab's button opens the create-album screen; the album is written for the user
        // and its React Native screen replaces the form.
        compose.onNodeWithText("create album").performClick()
        compose.onNodeWithText("Album name").performTextInput("Trip")
        compose.onNodeWithText("Create").performClick()
        // Polls until a surface named album is up; calling waitForIdle inside the condition lets
        // Compose settle between checks.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "album" } }
        // Pressing back on the UI thread leaves the album's screen for the tab.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // The tab lists it.
        compose.waitForText("Trip")
        // Once one album exists, the empty state's text must be gone.
        compose.onNodeWithText("Create your first album").assertDoesNotExist()

        // Empties the activity's content so the composition is disposed while the activity is
        // still up, before the rules close it.
        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }

    @Test
    fun theTabShowsTheUsersAlbumsOrThoseSharedWithThem() {
        // The client is kept here, because the album is seeded through it.
        val client = backend.client(compose.activity)
        JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.backToTheWorkspace()
        // Seeding runs inside await; Firestore's Tasks are awaited with kotlinx's Task.await, so
        // both documents exist before the tab is opened.
        await {
            client.createAlbum("a1", "Mine", "")
            // Another account's album, shared with this user.
            val db = FirebaseFirestore.getInstance()
            // Copies a1's stored fields so that a2 has every field an album has; the two non-null
            // assertions fail the test if a1 was not written.
            val album = db.document("album/a1").get().await().data!!
            // The sharing map is keyed by the user's uid, and each entry names the account by id
            // and type.
            val shared = mapOf(backend.uid to mapOf("id" to backend.uid, "type" to "user"))
            db.document("album/a2").set(album + mapOf("id" to "a2", "name" to "Theirs", "account" to mapOf("id" to "someone", "type" to "user"), "accountsShared" to shared)).await()
        }

        // My albums first; the chip Shared with me swaps the list.
        compose.onNodeWithContentDescription("Albums", useUnmergedTree = true).performClick()
        compose.waitForText("Mine")
        // Under the default chip, an album that another account owns must not be listed.
        compose.onNodeWithText("Theirs").assertDoesNotExist()
        compose.onNodeWithText("Shared with me").performClick()
        compose.waitForText("Theirs")
        // The chip swaps the list rather than adding to it, so the user's own album must
        // disappear.
        compose.onNodeWithText("Mine").assertDoesNotExist()

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
