/*
 * Checks that logging out from the Menu asks first. Cancel must leave the backend's user signed
 * in. The dialog's own Log out button must then sign that user out in Firebase Auth. A matcher
 * that excludes dialog descendants keeps the Menu's row apart from the dialog's button, which has
 * the same text.
 */
package app.capture.actions

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.backToTheWorkspace
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in user's Log out in the Menu asks first (ActionThunk kind 12): Cancel keeps the user signed in, the dialog's Log out signs out. */
@RunWith(RobolectricTestRunner::class)
class LogOutConfirmationTest {
    /**
     * The employee user, signed in before the activity launches.
     */
    private val backend = ReturningUser(employee = true)

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun logOutAsksFirstAndSignsOutOnlyOnceConfirmed() {
        compose.backToTheWorkspace()
        compose.onNodeWithText("Menu").performClick()
        // Binds the signed-in user to the activity after the Menu is open; waitForIdle lets the
        // section update.
        backend.client(compose.activity)
        compose.waitForIdle()
        // Only the Menu's row matches, since the dialog's button has the same text but sits under
        // a dialog.
        val row = hasText("Log out") and !hasAnyAncestor(isDialog())
        compose.onNode(row).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Logging out may prevent access to your data").assertExists()
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Are you sure?").assertDoesNotExist()
        // After Cancel, the current user is still the backend's uid.
        assertEquals(backend.uid, FirebaseAuth.getInstance().currentUser?.uid)

        compose.onNode(row).performSemanticsAction(SemanticsActions.OnClick)
        // This time the confirmation comes from the button inside the dialog.
        compose.onNode(hasText("Log out") and hasAnyAncestor(isDialog())).performClick()
        // Passes once the current user is null or has another uid, waiting up to ten seconds.
        compose.waitUntil(10_000) { FirebaseAuth.getInstance().currentUser?.uid != backend.uid }
        compose.onNodeWithText("Are you sure?").assertDoesNotExist()
    }
}
