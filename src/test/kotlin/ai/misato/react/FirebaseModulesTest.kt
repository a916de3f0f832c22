/*
 * Drives the app's native Auth, Firestore and Realtime Database modules from a Robolectric test
 * the way JS would. The React context is started lazily from the application's host, each module
 * is fetched from it by name, and promise-style methods are awaited through JsSide.call.
 * JsSide.waitFor polls until asynchronous writes become visible. The sign-in test also runs a
 * LocalBackend and an activity, and stops the backend in finally.
 */
package ai.misato.react

import ai.misato.MainApplication
import ai.misato.backend.LocalBackend
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Auth, Firestore and Realtime Database modules, called as JS calls them through the app's host. */
@RunWith(RobolectricTestRunner::class)
class FirebaseModulesTest {
    /**
     * Started on first use, so touching any module below starts the context; JUnit builds a fresh
     * instance for each test.
     */
    private val context by lazy { JsSide.start(ApplicationProvider.getApplicationContext<MainApplication>().reactHost) }
    private val firestore by lazy { JsSide.module<NativeFirestoreModule>(context, "NativeFirestoreModule") }
    private val database by lazy { JsSide.module<NativeDatabaseModule>(context, "NativeDatabaseModule") }
    private val auth by lazy { JsSide.module<NativeAuthModule>(context, "NativeAuthModule") }

    /**
     * A missing document yields null, which the batch and delete checks compare against.
     */
    private fun doc(path: String) = (JsSide.call { firestore.getDoc(path, it) } as ReadableMap?)?.toHashMap()

    /**
     * The spec's last flag is isSignIn: false makes the account, true logs into it again from the
     * anonymous user that the app signs in meanwhile (its data moves through the backend).
     */
    @Test
    fun emailSignInWithTheSignInFlagLogsIntoTheAccount() {
        val backend = LocalBackend.start()
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val id = JsSide.call { auth.signInWithEmail("ada@example.com", "secret-1", false, it) } as String
            auth.signOut(id)
            // signOut leaves the app to sign in an anonymous user; waiting for an anonymous uid
            // other than id makes the second call start from that user.
            JsSide.waitFor { FirebaseAuth.getInstance().currentUser?.let { it.isAnonymous && it.uid != id } == true }
            // With isSignIn true the call must resolve to the uid the first call created.
            assertEquals(id, JsSide.call { auth.signInWithEmail("ada@example.com", "secret-1", true, it) })
        } finally {
            // Runs even when an assertion fails.
            backend.stop()
        }
    }

    @Test
    fun batchWritesEveryOperation() {
        JsSide.call {
            firestore.batch(JavaOnlyArray.of(
                JavaOnlyMap.of("op", "set", "path", "teams/a", "data", JavaOnlyMap.of("name", "A")),
                JavaOnlyMap.of("op", "set", "path", "teams/b", "data", JavaOnlyMap.of("name", "B")),
                JavaOnlyMap.of("op", "delete", "path", "teams/b"),
            ), it)
        }
        // The batch may settle before reads reflect it, so the test waits for teams/a first.
        JsSide.waitFor { doc("teams/a") != null }
        assertEquals(mapOf("name" to "A"), doc("teams/a"))
        // teams/b is set and then deleted in the same batch, so it must end up absent.
        assertEquals(null, doc("teams/b"))
    }

    @Test
    fun updateSentinelsBecomeFieldValues() {
        JsSide.call { firestore.setDoc("users/u", JavaOnlyMap.of("visits", 1.0, "tags", JavaOnlyArray.of("a"), "draft", true), it) }
        JsSide.call {
            firestore.updateDoc("users/u", JavaOnlyMap.of(
                "visits", JavaOnlyArray.of("\$\$increment\$\$", 2.0),
                "tags", JavaOnlyArray.of("\$\$arrayUnion\$\$", "b", "c"),
                "draft", JavaOnlyArray.of("\$\$deleteField\$\$"),
            ), it)
        }
        // The update may show up late; waiting for draft to disappear means all three sentinels
        // have been applied.
        JsSide.waitFor { doc("users/u")?.get("draft") == null }
        // visits 1 + 2 = 3; tags [a] with b and c added gives [a, b, c]; draft is removed.
        assertEquals(mapOf("visits" to 3.0, "tags" to listOf("a", "b", "c")), doc("users/u"))
    }

    @Test
    fun anUpdateOfAMissingDocumentIsRejected() {
        val failed = runCatching { JsSide.call { firestore.updateDoc("users/nobody", JavaOnlyMap.of("visits", 1.0), it) } }
        // The promise's rejection surfaces as the exception thrown from JsSide.call.
        assertEquals(true, failed.exceptionOrNull()?.message?.contains("No document to update"))
    }

    @Test
    fun databaseUpdateIncrementsAtTheServer() {
        JsSide.call { database.update(JavaOnlyMap.of("counters/likes", 4.0), it) }
        JsSide.call { database.update(JavaOnlyMap.of("counters/likes", JavaOnlyArray.of("\$\$increment\$\$", 1.0)), it) }
        // 4 + 1 = 5, so the test polls once() until its data field reads 5.0.
        JsSide.waitFor { (JsSide.call { database.once("counters/likes", it) } as ReadableMap).toHashMap()["data"] == 5.0 }
    }
}
