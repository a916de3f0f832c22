/*
 * Starts the app against a local backend as a returning user and makes one capture. It then
 * changes that capture's access through the editor's bindItem and checks the backend's capture
 * stream after each change.
 */
package access

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.schema.PublicProfileInfo
import app.schema.ViewAccessLevel
import kotlinx.coroutines.flow.first
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A capture's access, as the share sheet changes it: a member given view access, then removed (a null level). */
@RunWith(RobolectricTestRunner::class)
class SharingTest {
    private val backend = ReturningUser()

    /**
     * This is not a rule on its own: the chain below runs it inside backend, so the user exists
     * before the activity launches.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aMemberIsGivenAccessThenRemoved() {
        val activity = compose.activity
        val client = backend.client(activity)
        val editor = backend.newCaptureEditor(compose, client)
        val member = PublicProfileInfo("m1", null, null, "ann", "Ann")

        editor.bindItem(member, ViewAccessLevel.view)
        // Waits on the backend's stream, not the UI. singleOrNull makes the match fail while there
        // are zero or several captures.
        await { client.captureFlow.first { it.singleOrNull()?.access?.view?.contains("m1") == true } }
        // The editor reads the granted access back before the removal starts from it.
        compose.waitUntil(10_000) { editor.capture.access?.view?.contains("m1") == true }

        editor.bindItem(member, null)
        // The member must be gone from both the view and the edit lists, not just from view.
        await { client.captureFlow.first { it.singleOrNull()?.access?.let { "m1" !in it.view && "m1" !in it.edit } == true } }
    }
}
