/*
 * A JUnit resource that starts the local backend and signs in a fresh user, either anonymous or an
 * employee through a custom token with owner claims. It writes that user's account and
 * subscription documents, and stops the backend after the test. Helpers on the compose test rule
 * get past the start's capture session, wait for text, and reach the Explore tab's navigator.
 * await runs suspend work on IO while pumping the main looper, so main-thread callbacks keep
 * running while the test thread blocks.
 */
package ai.misato

import ai.misato.backend.LocalBackend
import ai.misato.library.CaptureEditor
import app.schema.CaptureSession
import app.firebase.FirebaseClient
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ai.misato.navigation.NavigationContext
import ai.misato.react.JsSide
import ai.misato.react.getNavigator
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import org.junit.rules.ExternalResource

/** The app's backend, and a signed-in user whose account has onboarded, before the app starts. */
class ReturningUser(private val employee: Boolean = false) : ExternalResource() {
    lateinit var server: LocalBackend
    lateinit var uid: String

    public override fun before() {
        server = LocalBackend.start()
        // The app, started before the test, signs a user in anonymously: this user comes after it.
        await { while (FirebaseAuth.getInstance().currentUser == null) delay(10) }
        val auth = FirebaseAuth.getInstance()
        // uid is the newly signed-in user's id, not the app's first anonymous one; client() later
        // waits for a context with exactly this id.
        uid = if (!employee) auth.signInAnonymously().result.user!!.uid else {
            // An employee: a custom token carrying the claims that the backend gives the account, and the employee flag.
            val id = java.util.UUID.randomUUID().toString()
            // The employee's custom token id is also its only account, which it owns.
            val claims = mapOf("accounts" to listOf(id), "access" to mapOf(id to "owner"), "employee" to true)
            auth.signInWithCustomToken(auth.createCustomToken(id, claims)).result.user!!.uid
        }
        val by = mapOf("id" to uid)
        // The document key, the account id and the root folder id all use uid.
        FirebaseFirestore.getInstance().document("account/$uid").set(mapOf(
            // Made now, after the app's relaunch (2024-09-23): the start shows no launch sheet.
            "id" to uid, "type" to "user", "createdAt" to System.currentTimeMillis().toDouble(), "createdBy" to by, "updatedAt" to 0.0, "updatedBy" to by,
            "rootFolderId" to uid, "usageType" to "personal", "useCases" to listOf("other"),
        )).result
        // Its subscription, whose ledger the processed captures' receipts go to, as the backend makes it with the account.
        FirebaseFirestore.getInstance().document("subscription/$uid").set(mapOf("id" to uid)).result
    }

    /**
     * Stops only the backend; the signed-in user stays as it is.
     */
    public override fun after() = server.stop()

    /** Back at the workspace, the editor of a capture that [client] makes, as the app's user context holds it. */
    fun newCaptureEditor(compose: AndroidComposeTestRule<*, out ComponentActivity>, client: FirebaseClient): CaptureEditor {
        val activity = compose.activity
        compose.backToTheWorkspace()
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        // Waits for a state that holds a user context, then unwraps it; the !! relies on that
        // match.
        val userContext = await { activity.userContextManager.state.first { it.asUserContext() != null } }.asUserContext()!!
        // Waits for the first non-empty capture list. single() throws if more than one capture is
        // listed, and the cast expects the item to be an editor.
        return await { userContext.captures().items.first { it.isNotEmpty() } }.single() as CaptureEditor
    }

    /** This user's backend client, once the app's user context manager has made the user's context. */
    fun client(activity: ComponentActivity): FirebaseClient {
        // Matching on uid skips the context of the app's earlier anonymous user.
        val user = await { activity.userContextManager.state.first { it.userId == uid } }.asUserContext()!!
        // The flow may emit null before the client exists, so the first non-null value is taken
        // and cast.
        return await { user.firebaseClient.first { it != null } } as FirebaseClient
    }
}

/** A returning user's start opens the capture session over the workspace (the app-launch target): back closes it. */
fun AndroidComposeTestRule<*, out ComponentActivity>.backToTheWorkspace() {
    // Waits until the session's OnboardingSession_01 text is on screen, so that back dismisses the
    // session and not the workspace.
    waitUntil(10_000) { onAllNodesWithText(activity.getString(R.string.OnboardingSession_01)).fetchSemanticsNodes().isNotEmpty() }
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
}

/** Waits until a node shows [text]. */
fun AndroidComposeTestRule<*, out ComponentActivity>.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** A navigator of the running app: the Explore tab's React Native surface's. */
fun AndroidComposeTestRule<*, out ComponentActivity>.exploreNavigator(): NavigationContext {
    onNodeWithText("Explore").performClick()
    JsSide.waitFor { waitForIdle(); JsSide.surfaces().isNotEmpty() }
    // Uses the first surface's $handle prop to look up its navigator; !! throws if none is
    // registered.
    return getNavigator(JsSide.surfaces().first().second["\$handle"] as String)!!
}

/** Waits for [block] off the main thread, running the main looper meanwhile. */
fun <T> await(timeoutMillis: Long = 10_000, block: suspend () -> T): T = runBlocking {
    // Runs block on IO, which leaves the test thread free to pump the looper; withTimeout cancels
    // it after timeoutMillis.
    val result = async(Dispatchers.IO) { withTimeout(timeoutMillis) { block() } }
    while (!result.isCompleted) {
        // Idles the main looper every 10 ms, so main-thread work that block waits on still
        // completes.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Rethrows block's exception or the timeout here.
    result.await()
}
