package app.misato.overlay

import ai.misato.MainActivity
import ai.misato.ReturningUser
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.firebase.FirebaseClient
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.schema.CaptureSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryListTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** Waits for [block] off the main thread, running the main looper meanwhile. */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        val result = async(Dispatchers.IO) { withTimeout(10_000) { block() } }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        result.await()
    }

    @Test
    fun whileSelectingATapPicksAnItemInsteadOfOpeningIt() {
        // The returning user's capture, listed on the Library tab (the workspace's first tab).
        val manager = compose.activity.userContextManager
        val user = await { manager.state.first { it is UserContextState.Update } }.asUserContext()!!
        val client = await { user.firebaseClient.first { it != null } } as FirebaseClient
        // The app-launch target opens a capture session over the workspace: back to it.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Chair").fetchSemanticsNodes().isNotEmpty() }

        // Select turns the cells into toggles: a tap picks the capture, a second one drops it. (Taps
        // are the nodes' click actions: Robolectric's injected touches miss the workspace once the
        // session screen has been dismissed over it.)
        compose.onNodeWithText("Select").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Chair").assertIsOff().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Chair").assertIsOn().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Chair").assertIsOff()
        // Cancel ends selecting: the cell opens its capture again rather than toggling.
        compose.onNodeWithText("Cancel").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Chair").assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.ToggleableState))

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
