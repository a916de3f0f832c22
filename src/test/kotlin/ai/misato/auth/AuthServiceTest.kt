package ai.misato.auth

import ai.misato.backend.LocalBackend
import android.app.Application
import androidx.activity.ComponentActivity
import app.misato.session.AccountType
import app.misato.session.AuthException
import app.misato.session.AuthProvider
import app.misato.session.FirebaseAuthService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.annotation.Config

/** The sign-in jobs through the app's auth services, on the Firebase and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthServiceTest {
    private lateinit var activity: ComponentActivity
    private lateinit var service: FirebaseAuthService
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        // A device without the Android 14 credential service: Credential Manager asks the provider
        // that the manifest names (Google sign-in), as on Android 13 and below. Robolectric's own
        // credential service never answers.
        ShadowServiceManager.setServiceAvailability("credential", false)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        service = FirebaseAuthService(activity)
        backend = LocalBackend.start()
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs [block] off the main thread, letting the main looper run meanwhile (sign-in sheets post to it). */
    private fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async(block = block)
        val deadline = System.currentTimeMillis() + 60_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        if (!job.isCompleted) job.cancel()
        return kotlinx.coroutines.runBlocking { job.await() }
    }

    private fun email() = "user-${UUID.randomUUID()}@example.com"

    private suspend fun expectCode(code: String, block: suspend () -> Unit) {
        try {
            block()
            fail("expected $code")
        } catch (e: AuthException) {
            assertEquals(code, e.code)
        }
    }

    @Test
    fun signUpThenSignInChecksThePassword() = runBlocking {
        val email = email()
        val id = service.signInWithEmail(email, "secret-1", LoginMode.SignUp)
        assertEquals(AuthUser(id, email, null, false), service.currentUser.first())
        assertTrue(service.signOut(id))
        assertNull(service.currentUser.first())

        expectCode("auth/invalid-credential") { service.signInWithEmail(email, "wrong-1", LoginMode.LogIn) }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(id, service.signInWithEmail(email, "secret-1", LoginMode.LogIn))
        expectCode("auth/email-already-in-use") {
            service.signOut(id)
            service.signInWithEmail(email, "secret-2", LoginMode.SignUp)
        }
    }

    @Test
    fun anonymousUserKeepsItsIdWhenItSignsUpAndIsNotSignedOut() = runBlocking {
        val id = service.signInAnonymously()
        assertTrue(service.currentUser.first()!!.isAnonymous)
        assertFalse(service.signOut(id))
        val token = service.getIdToken(id, false)
        assertEquals(null, token.provider)
        expectCode("auth/invalid-state") { service.signInAnonymously() }

        assertEquals(id, service.signInWithEmail(email(), "secret-1", LoginMode.SignUp))
        assertFalse(service.currentUser.first()!!.isAnonymous)
        assertEquals(AuthProvider.Email, service.getIdToken(id, true).provider)
    }

    @Test
    fun googleAndAppleSignInGoThroughTheirSheets() = runBlocking {
        val google = service.signInWith(AuthProvider.Google)
        assertEquals("google-user@gmail.com", service.currentUser.first()!!.email)
        assertEquals(AuthProvider.Google, service.getIdToken(google, false).provider)
        assertTrue(service.signOut(google))
        assertEquals(google, service.signInWith(AuthProvider.Google))
        service.signOut(google)

        val apple = service.signInWith(AuthProvider.Apple)
        assertTrue(apple != google)
        assertEquals(AuthProvider.Apple, service.getIdToken(apple, false).provider)
    }

    @Test
    fun deletedAccountCanNoLongerSignIn() = runBlocking {
        val email = email()
        val id = service.signInWithEmail(email, "secret-1", LoginMode.SignUp)
        assertEquals(AccountType.Success, service.deleteAccount(id, null))
        assertNull(service.currentUser.first())
        expectCode("auth/invalid-credential") { service.signInWithEmail(email, "secret-1", LoginMode.LogIn) }
    }

    @Test
    fun passwordResetMailsALinkThatSetsANewPassword() = runBlocking {
        val email = email()
        val id = service.signInWithEmail(email, "secret-1", LoginMode.SignUp)
        service.signOut(id)
        AuthServiceImpl(activity).sendPasswordResetEmail(email)

        val mail = backend.outbox.single { it.to == email }
        val connection = URL(mail.link).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("secret-2".toByteArray()) }
        assertEquals(200, connection.responseCode)
        expectCode("auth/invalid-credential") { service.signInWithEmail(email, "secret-1", LoginMode.LogIn) }
        assertEquals(id, service.signInWithEmail(email, "secret-2", LoginMode.LogIn))
    }

    @Test
    fun anonymousDataMovesToTheAccountItCollidesWith() = runBlocking {
        val email = email()
        val owner = service.signInWithEmail(email, "secret-1", LoginMode.SignUp)
        service.signOut(owner)
        val impl = AuthServiceImpl(activity)
        val anonymous = impl.signInAnonymously()
        val capture = FirebaseFirestore.getInstance().document("capture/${UUID.randomUUID()}")
        capture.set(mapOf("id" to capture.id, "account" to mapOf("id" to anonymous), "access" to mapOf("read" to listOf(anonymous)))).await()

        assertEquals(owner, impl.signInWithEmail(email, "secret-1", LoginMode.LogIn))
        val moved = capture.get().await()
        assertEquals(owner, moved.get("account.id"))
        assertEquals(listOf(owner), moved.get("access.read"))
        assertEquals(owner, service.currentUser.first()!!.id)
    }
}
