/*
 * In the running app with a returning user, builds a ProfileViewModel for an account that has a
 * username and picture. It then races updateCanSave on four pool threads against a change of
 * username status. Each of the 2 000 rounds sets the status to Taken, starts four threads
 * rechecking in a loop and waits until all have started. It then sets Yours, rechecks on the test
 * thread, stops the loops and asserts that canSave is true.
 */
package app.misato.form

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.ui2.DismissReference
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's Save rule, rerun by its flows' collectors on several threads at once, in the running app. */
@RunWith(RobolectricTestRunner::class)
class ProfileCanSaveTest {
    private val backend = ReturningUser()

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theLastRecheckSeesTheLatestUsernameStatus() {
        compose.backToTheWorkspace()
        backend.client(compose.activity)
        val manager = compose.activity.userContextManager
        val user = await { manager.state.first { it.userId == backend.uid } }.asUserContext()!!
        // The username and picture are set so that the Save rule can pass; the wait below sees
        // them arrive through the account flow.
        FirebaseFirestore.getInstance().document("account/${backend.uid}").update(mapOf("username" to "grace", "picture" to "https://localhost/a.png")).result
        val account = await { user.accountFlow().filterNotNull().first { it.picture != null } }
        val dismiss = DismissReference(0, null, Any::class.java, "dismiss", "dismiss()V", 0, 0)
        val profile = ProfileViewModel(compose.activity, account, user, dismiss)
        val threads = Executors.newFixedThreadPool(4)
        try {
            // As in the profile: while edits' collectors recheck (here, four threads over and over),
            // the name goes from refused to the own one and its collector rechecks once more. The
            // last recheck sees the own name: Save stays enabled once the rechecks end.
            repeat(2_000) { round ->
                profile.usernameStatus.value = NameStatus.Taken
                val running = AtomicBoolean(true)
                // The latch makes sure all four loops are running before the status changes, so
                // every round has rechecks in flight across the switch.
                val started = CountDownLatch(4)
                val edits = (1..4).map { threads.submit { started.countDown(); while (running.get()) profile.updateCanSave() } }
                started.await()
                profile.usernameStatus.value = NameStatus.Yours
                profile.updateCanSave()
                running.set(false)
                // get waits for each loop to end and rethrows any exception from updateCanSave.
                edits.forEach { it.get() }
                assertTrue("round $round", profile.canSave.value)
            }
        } finally {
            // The pool is shut down and the profile closed even when a round fails.
            threads.shutdown()
            profile.close()
        }
    }
}
