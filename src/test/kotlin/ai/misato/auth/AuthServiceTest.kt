/*
 * Robolectric tests of the auth service against the local backend. They cover email sign-up
 * keeping the anonymous uid, sign-out and wrong-password errors, anonymous data moving to a
 * colliding account, Google and Apple sign-in, account deletion, and password reset through the
 * backend's mail outbox. MainApplication's user context manager signs someone in anonymously
 * whenever nobody is signed in, so the steps wait for that anonymous user through anonymousUser
 * before the next sign-in. Setup turns off the credential service and starts an activity for the
 * sheets. Teardown waits for the manager to settle, then closes the user context, the manager and
 * the backend.
 */
package ai.misato.auth

import ai.misato.await
import ai.misato.backend.LocalBackend
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.download2.authService
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.misato.session.AccountType
import app.misato.session.AuthException
import app.misato.session.AuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import component.Component
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import util.CurrentActivity

/**
 * The sign-in jobs through the program's auth service (Context.authService), with the user context
 * manager that MainApplication starts: it signs in anonymously whenever nobody is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use reads authService from the application again.
     */
    private val auth get() = app.authService
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        // A device without the Android 14 credential service: Credential Manager asks the provider
        // that the manifest names (Google sign-in), as on Android 13 and below.
        ShadowServiceManager.setServiceAvailability("credential", false)
        backend = LocalBackend.start()
        // The activity of the sign-in sheets, which MainApplication's CurrentActivity keeps.
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
    }

    @After
    fun stop() {
        // MainApplication's user context manager stops with the test, once it has the signed-in user's context.
        val manager = app.userContextManager
        // Waits until the manager's state belongs to the uid signed in now (null when nobody is),
        // so the manager is closed in a settled state.
        await { manager.state.first { it.userId == FirebaseAuth.getInstance().currentUser?.uid } }
        (manager.state.value.asUserContext() as? Component)?.close()
        (manager as Component).close()
        backend.stop()
    }

    /**
     * A 20-second timeout instead of the shared default of 10, because sign-ins pass through both
     * the backend and the manager.
     */
    private fun <T> await(block: suspend () -> T): T = await(20_000, block)

    /** The anonymous user that MainApplication's user context manager signs in whenever nobody is (other than [except]). */
    private fun anonymousUser(except: String? = null): String = await {
        // Skips states that are not Update and skips the except uid. After a sign-out, this waits
        // for the new anonymous user instead of returning the old one.
        app.userContextManager.state.first { it is UserContextState.Update && it.userContext.authUser.value.isAnonymous && it.userId != except }.userId!!
    }

    private fun email() = "user-${UUID.randomUUID()}@example.com"

    private fun signUp(email: String): String {
        val anonymous = anonymousUser()
        // Sign-up upgrades the anonymous user in place, so the returned id must equal it.
        return await { auth.signInWithEmail(email, "secret-1", LoginMode.SignUp) }.also { assertEquals(anonymous, it) }
    }

    /**
     * Passes only if block throws an AuthException with this code. If block completes normally,
     * the AssertionError from fail is not caught and the test fails.
     */
    private fun expectCode(code: String, block: suspend () -> Unit) {
        try {
            await(block)
            fail("expected $code")
        } catch (e: AuthException) {
            assertEquals(code, e.code)
        }
    }

    @Test
    fun signUpKeepsTheAnonymousUserAndSignInChecksThePassword() {
        val email = email()
        val id = signUp(email)
        assertEquals(AuthUser(id, email, null, false), await { auth.currentUser.first() })

        assertTrue(auth.signOut(id))
        val anonymous = anonymousUser(except = id)
        // signOut reports true for the signed-up user and false for an anonymous one.
        assertFalse(auth.signOut(anonymous))
        // A wrong password is expected to fail with the code auth/transfer-failed.
        expectCode("auth/transfer-failed") { auth.signInWithEmail(email, "wrong-1", LoginMode.LogIn) }
        // The failed attempt is followed by a new anonymous user, distinct from the one before it.
        anonymousUser(except = anonymous)
        assertEquals(id, await { auth.signInWithEmail(email, "secret-1", LoginMode.LogIn) })
        assertEquals(id, await { auth.currentUser.first() }!!.id)
    }

    @Test
    fun anonymousDataMovesToTheAccountItCollidesWith() {
        val email = email()
        val owner = signUp(email)
        auth.signOut(owner)
        val anonymous = anonymousUser(except = owner)
        val album = FirebaseFirestore.getInstance().document("album/a1")
        // An album owned by the anonymous user; signing in to the existing account should rewrite
        // its account and owner list to that account's id.
        await { album.set(mapOf("id" to "a1", "account" to mapOf("id" to anonymous), "access" to mapOf("owner" to listOf(anonymous)))).await() }

        assertEquals(owner, await { auth.signInWithEmail(email, "secret-1", LoginMode.LogIn) })
        val moved = await { album.get().await() }
        assertEquals(owner, moved.get("account.id"))
        assertEquals(listOf(owner), moved.get("access.owner"))
    }

    @Test
    fun googleSignInLinksTheAnonymousUserThenSignsBackIn() {
        anonymousUser()
        val google = await { auth.signInWith(AuthProvider.Google) }
        // The token names Google as its provider once the anonymous user is linked.
        assertEquals(AuthProvider.Google, await { auth.getIdToken(google, false) }.provider)
        assertEquals("google-user@gmail.com", await { auth.currentUser.first() }!!.email)

        auth.signOut(google)
        anonymousUser(except = google)
        // Signing in with Google again after sign-out returns the same uid that the link produced.
        assertEquals(google, await { auth.signInWith(AuthProvider.Google) })
    }

    @Test
    fun appleSignInGoesThroughItsSheet() {
        val anonymous = anonymousUser()
        // Apple sign-in keeps the anonymous uid, as the email sign-up does.
        assertEquals(anonymous, await { auth.signInWith(AuthProvider.Apple) })
        assertEquals(AuthProvider.Apple, await { auth.getIdToken(anonymous, false) }.provider)
    }

    @Test
    fun deletedAccountIsGone() {
        val email = email()
        val id = signUp(email)
        assertEquals(AccountType.Success, await { auth.deleteAccount(id, null) })
        anonymousUser(except = id)
        // Once the account is deleted, no sign-in methods remain for the email.
        assertEquals(emptyList<String>(), await { FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email).await() }.signInMethods)
    }

    @Test
    fun passwordResetMailsALinkThatSetsANewPassword() {
        val email = email()
        val id = signUp(email)
        auth.signOut(id)
        // Built directly on the tracked activity, not reached through authService.
        await { AuthServiceImpl(CurrentActivity.activity!!).sendPasswordResetEmail(email) }

        val mail = backend.outbox.single { it.to == email }
        // The new password is posted as the raw body to the mailed link, and the response must be
        // 200.
        val connection = URL(mail.link).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("secret-2".toByteArray()) }
        assertEquals(200, connection.responseCode)
        anonymousUser(except = id)
        assertEquals(id, await { auth.signInWithEmail(email, "secret-2", LoginMode.LogIn) })
    }
}
