/*
 * Signs a new email user up against a LocalBackend, then works with the FirebaseClient taken from
 * that user's context in the application's user context manager. Before each test, the manager's
 * anonymous first user must be in place; the sign-up then goes through the auth service. The
 * client comes from the first state whose user id matches the new id and whose auth user is not
 * anonymous. After each test, once the manager's state shows the current Firebase user, the
 * context and the manager are closed and the backend stops. Each test body runs inside await with
 * a 20 000 ms limit.
 */
package app.firebase

import ai.misato.await
import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.download2.authService
import app.location.HttpClients
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.schema.CaptureSession
import com.google.firebase.auth.FirebaseAuth
import component.Component
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in user's documents and files, through the FirebaseClient of the program's user context. */
@RunWith(RobolectricTestRunner::class)
class FirebaseClientTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each test instance starts its own LocalBackend, which stop shuts down last.
     */
    private val backend = LocalBackend.start()

    @After
    fun stop() {
        // MainApplication's user context manager stops with the test, once it has the signed-in user's context.
        val manager = app.userContextManager
        // Waiting for the current user's state means the context closed next belongs to that user,
        // not to one that is still being replaced.
        await { manager.state.first { it.userId == FirebaseAuth.getInstance().currentUser?.uid } }
        (manager.state.value.asUserContext() as? Component)?.close()
        (manager as Component).close()
        backend.stop()
    }

    private fun <T> await(block: suspend () -> T): T = await(20_000, block)

    /** Signs up from the anonymous user that MainApplication's user context manager signs in; the new user's context gives the account's client. */
    private lateinit var client: FirebaseClient

    @Before
    fun signUp() {
        // Waiting for the first Update lets the sign-up start from the manager's anonymous user,
        // rather than run at the same time as the manager's own sign-in.
        await { app.userContextManager.state.first { it is UserContextState.Update } }
        // A random address makes each run's account new, so the SignUp mode never meets an
        // existing user.
        val id = await { app.authService.signInWithEmail("user-${UUID.randomUUID()}@example.com", "secret-1", LoginMode.SignUp) }
        val state = await {
            // Matching both the id and a non-anonymous auth user picks the signed-up user's
            // context, not an earlier update.
            app.userContextManager.state.first { it is UserContextState.Update && it.userId == id && !it.userContext.authUser.value.isAnonymous }
        }
        client = state.asUserContext()!!.firebaseClient.value as FirebaseClient
    }

    @Test
    fun albumAndProfileAreWrittenAndReadBack() = await {
        // The account flow may emit null before the document arrives; the first non-null account
        // has the signed-in user's id.
        assertEquals(client.user.id, client.accountFlow.first { it != null }!!.id)

        client.createAlbum("album-${UUID.randomUUID()}", "Trip", "Rome")
        val album = client.albumFlow.first { it.isNotEmpty() }.single()
        assertEquals("Trip", album.name)
        // The creator is recorded as the album's only owner.
        assertEquals(listOf(client.user.id), album.access!!.owner)

        client.updateProfile("neo", null, "Hello", null, null, null)
        // The read waits for the emission carrying the new username and checks the bio from that
        // same emission.
        assertEquals("Hello", client.accountFlow.first { it?.username == "neo" }!!.bio)

        client.deleteAlbums(arrayListOf(album.id))
        // Deleting the only album leaves the album flow empty.
        assertEquals(emptyList<Any>(), client.albumFlow.first { it.isEmpty() })
    }

    @Test
    fun accountImageIsUploadedToTheUrlTheServerGives() = await {
        // The bytes count up from 0 and wrap past 127 to negative values. The URL returned by the
        // upload must serve them back byte for byte.
        val bytes = ByteArray(3000) { it.toByte() }
        val url = client.uploadAccountImage(File.createTempFile("picture", ".jpg").apply { writeBytes(bytes) })
        assertArrayEquals(bytes, HttpClients.client.get(url).readRawBytes())
    }

    @Test
    fun captureSessionIsUploadedWithItsProgress() = await {
        val id = "capture-${UUID.randomUUID()}"
        client.createCapture(id, "Chair", CaptureSession())
        val bytes = ByteArray(20_000) { it.toByte() }
        // last() collects the whole progress flow; its final value's current must equal the file's
        // 20 000 bytes.
        val progress = client.uploadCaptureFile(id, File.createTempFile("session", ".zip").apply { writeBytes(bytes) }).last()
        assertEquals(bytes.size.toLong(), progress.current)
        // The file is read back from the backend's files path under the capture's id.
        assertArrayEquals(bytes, HttpClients.client.get("${backend.url}/files/captures/$id/session.zip").readRawBytes())
    }
}
