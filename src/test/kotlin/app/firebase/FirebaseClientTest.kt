package app.firebase

import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.location.HttpClients
import app.misato.session.AuthProvider
import app.misato.session.FirebaseAuthService
import app.misato.session.PolyUser
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.readRawBytes
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user's documents, written and read back through their FirebaseClient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseClientTest {
    private lateinit var backend: LocalBackend
    private lateinit var client: FirebaseClient

    private fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { withTimeout(60_000) { block() } }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        return kotlinx.coroutines.runBlocking { job.await() }
    }

    @Before
    fun signIn() = runBlocking {
        backend = LocalBackend.start()
        val auth = FirebaseAuthService(ApplicationProvider.getApplicationContext())
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        val email = "user-${UUID.randomUUID()}@example.com"
        val id = auth.signInWithEmail(email, "secret-1", LoginMode.SignUp)
        // As the user context does for a new user: the server creates the account.
        HttpClients.client.post("/api/account/create") { header("Authorization", "Bearer " + auth.getIdToken(id, false).token) }
        val user = PolyUser(id, false, email, false, AuthProvider.Email, { auth.getIdToken(id, true) }, { auth.signOut(id) })
        client = FirebaseClient(user)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun albumAndProfileAreWrittenAndReadBack() = runBlocking {
        val account = client.accountFlow.first { it != null }!!
        assertEquals(client.user.id, account.id)

        client.createAlbum("album-${UUID.randomUUID()}", "Trip", "Rome")
        val album = client.albumFlow.first { it.isNotEmpty() }.single()
        assertEquals("Trip", album.name)
        assertEquals(client.user.id, album.account.id)
        assertEquals(listOf(client.user.id), album.access!!.owner)

        client.updateProfile("neo", null, "Hello", null, null, null)
        assertEquals("Hello", client.accountFlow.first { it?.username == "neo" }!!.bio)

        client.deleteAlbums(arrayListOf(album.id))
        assertEquals(emptyList<Any>(), client.albumFlow.first { it.isEmpty() })
    }

    @Test
    fun accountImageIsUploadedToTheUrlTheServerGives() = runBlocking {
        val bytes = ByteArray(3000) { it.toByte() }
        val file = File.createTempFile("picture", ".jpg").apply { writeBytes(bytes) }
        val url = client.uploadAccountImage(file)
        assertArrayEquals(bytes, HttpClients.client.get(url).readRawBytes())
    }
}
