/*
 * Drives the profile screen in the running app for a returning employee. Before the app is
 * reached, the account gets a name and picture in Firestore, and "ada" is entered in the Realtime
 * Database's lowercase-name index under another owner. The screen is then opened from the Menu. It
 * checks the shown name and that a taken username shows an error and disables Save. It also checks
 * that a free name with a bio enables Save, a website without a dot disables it, and saving writes
 * the fields and closes the screen. Each step polls the semantics tree with a timeout, because the
 * data arrives from the backend.
 */
package app.misato.form

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile screen, opened from the settings' profile row in the Menu of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val backend = ReturningUser(employee = true)

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Retries for up to 60 s until exactly one node shows the text, since assertExists fails on
     * none and onNodeWithText fails on several.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(60_000) { runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess }

    /**
     * Same idea for Save's enabled state, for up to 20 s; a missing Save node counts as not yet.
     */
    private fun waitForSave(enabled: Boolean) = compose.waitUntil(20_000) {
        runCatching { compose.onNodeWithText("Save").run { if (enabled) assertIsEnabled() else assertIsNotEnabled() } }.isSuccess
    }

    @Test
    fun theProfileShowsTheAccountRefusesATakenUsernameAndSavesAnEdit() {
        val account = FirebaseFirestore.getInstance().document("account/${backend.uid}")
        // The account's name and picture (one without a picture can't save until it is set).
        account.update(mapOf("username" to "grace", "displayName" to "Grace Hopper", "picture" to "https://localhost/a.png")).result
        // Another account holds "ada" (the backend's lowercased-name index).
        FirebaseDatabase.getInstance().getReference("/account-lowercase-name/ada").setValue("someone-else").result
        compose.backToTheWorkspace()
        backend.client(compose.activity)
        compose.onNodeWithText("Menu").performClick()
        // The row is scrolled into view and clicked as a semantics action rather than as a touch.
        compose.onNodeWithText("View profile").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        waitFor("Profile")
        // The account's name, under the settings' row and at the foot of the profile's form.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Grace Hopper").fetchSemanticsNodes().size == 2 }
        // Matching on the set-text action as well as the label picks the editable field rather
        // than any other node with that text.
        val username = compose.onNode(hasSetTextAction() and hasText("Username"))
        username.assert(hasText("grace"))
        username.performTextReplacement("ada")
        waitFor("That username is taken")
        waitForSave(enabled = false)

        // A free name and a bio enable Save; a website without a dot turns it off, one with a dot on again.
        username.performTextReplacement("mirela")
        compose.onNode(hasSetTextAction() and hasText("Bio")).performTextReplacement("Rear admiral")
        waitForSave(enabled = true)
        val website = compose.onNode(hasSetTextAction() and hasText("Website"))
        website.performTextReplacement("mirelastudio")
        waitForSave(enabled = false)
        website.performTextReplacement("mirela.example.ro")
        waitForSave(enabled = true)
        compose.onNodeWithText("Save").performClick()
        // Polls the document every 20 ms until link holds the website, then checks username and
        // bio from fresh reads.
        await { while (account.get().result.get("link") != "mirela.example.ro") delay(20) }
        assertEquals(listOf("mirela", "Rear admiral"), listOf("username", "bio").map { account.get().result.get(it) })
        // Saved, the profile closes.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Profile").fetchSemanticsNodes().isEmpty() }
    }
}
