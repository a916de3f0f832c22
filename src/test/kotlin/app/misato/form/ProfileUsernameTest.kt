/*
 * Drives the profile form's username checks against the local backend with a returning user signed
 * in. It waits for that user's context and account, then seeds the lowercased-name index with an
 * entry owned by someone else. It then feeds names into the form's username state and waits on the
 * status and save flows for each one. The rule chain starts the backend before the activity, so
 * the user is already signed in when the app starts.
 */
package app.misato.form

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.ui2.DismissReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's username checks, on the signed-in user's account in the running app. */
@RunWith(RobolectricTestRunner::class)
class ProfileUsernameTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule is outermost, so it is up before the activity launches and is torn down
     * after the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aTakenUsernameIsRefusedAndAFreeOneCanBeSaved() {
        compose.backToTheWorkspace()
        backend.client(compose.activity)
        val manager = compose.activity.userContextManager
        // Waits until the manager's state belongs to the backend's user; the !! fails the test if
        // that state yields no user context.
        val user = await { manager.state.first { it.userId == backend.uid } }.asUserContext()!!
        // An account with a picture: one without can't save until its picture is set.
        FirebaseFirestore.getInstance().document("account/${backend.uid}").update("picture", "https://localhost/a.png").result
        // Waits for the account flow to report the picture written above, so the view model is
        // built from an account that is allowed to save.
        val account = await { user.accountFlow().filterNotNull().first { it.picture != null } }
        // Another account holds "ada" (the backend's lowercased-name index).
        FirebaseDatabase.getInstance().getReference("/account-lowercase-name/ada").setValue("someone-else").result
        val dismiss = DismissReference(0, null, Any::class.java, "dismiss", "dismiss()V", 0, 0)
        val profile = ProfileViewModel(compose.activity, account, user, dismiss)
        try {
            // The mixed-case name meets the lowercased index entry written above, so it comes back
            // Taken and saving stays off.
            profile.usernameState.value = "Ada"
            await { profile.usernameStatus.first { it == NameStatus.Taken } }
            await { profile.canSave.first { !it } }
            profile.usernameState.value = "grace"
            await { profile.usernameStatus.first { it == NameStatus.Available } }
            await { profile.canSave.first { it } }
            // A name with a space is refused before any lookup.
            profile.usernameState.value = "grace hopper"
            await { profile.usernameStatus.first { it == NameStatus.Invalid } }
            await { profile.canSave.first { !it } }
        } finally {
            // Closing in finally stops the view model's work even when an await or assertion fails
            // first.
            profile.close()
        }
    }
}
