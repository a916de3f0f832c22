/*
 * Checks what a returning user's start does with the launch target it posts. The workspace opens
 * the capture session screen and clears the target. It shows a launch sheet with an OK button only
 * when the account predates the relaunch and its user also signed up before it. A per-test rule
 * rewrites the account document after sign-in and before the activity launches, choosing the dates
 * by the test method's name.
 */
package app.navigation

import ai.misato.MainActivity
import ai.misato.R
import ai.misato.ReturningUser
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

/** The app-launch target that a returning user's start posts, handed on by the workspace. */
@RunWith(RobolectricTestRunner::class)
class NavigationTargetTest {
    private val backend = ReturningUser()

    /** For a test named "...BeforeTheRelaunch..." the account dates from 1970; for "...SignedUpAfter..." its user signed up now. */
    private val account = TestRule { base, description ->
        object : Statement() {
            override fun evaluate() {
                // Tests without the marker in their name keep the account just as the backend rule
                // left it.
                if (description.methodName.contains("BeforeTheRelaunch")) {
                    // Expects the outer backend rule to have signed a user in; the !! fails the
                    // test otherwise.
                    val uid = FirebaseAuth.getInstance().currentUser!!.uid
                    // createdAt is always set to 0.0 here. A signupAt of 0.0 also puts sign-up at
                    // the epoch, while the current time places it after the relaunch.
                    val signupAt = if (description.methodName.contains("SignedUpAfter")) System.currentTimeMillis().toDouble() else 0.0
                    FirebaseFirestore.getInstance().document("account/$uid")
                        .update("createdAt", 0.0, "profile", mapOf("signupAt" to signupAt)).result
                }
                // The account is rewritten before the inner statement launches the activity, so
                // the start sees the changed dates.
                base.evaluate()
            }
        }
    }

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Order matters: first the backend, then the account rewrite, then the activity launch.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(account).around(compose)

    /**
     * Waits up to ten seconds for the first onboarding string, the sign that the session screen is
     * showing.
     */
    private fun waitForTheSessionScreen() = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(compose.activity.getString(R.string.OnboardingSession_01)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theStartOpensTheCaptureSessionOnce() {
        waitForTheSessionScreen()
        // Handed on once: the target is cleared; an account made now gets no launch sheet.
        assertNull(targetState.value)
        compose.onNodeWithText("OK").assertDoesNotExist()
    }

    @Test
    fun anAccountMadeBeforeTheRelaunchGetsTheLaunchSheet() {
        waitForTheSessionScreen()
        compose.onNodeWithText("OK").assertExists()
    }

    @Test
    fun anAccountMadeBeforeTheRelaunchButSignedUpAfterGetsNoLaunchSheet() {
        waitForTheSessionScreen()
        compose.onNodeWithText("OK").assertDoesNotExist()
    }
}
