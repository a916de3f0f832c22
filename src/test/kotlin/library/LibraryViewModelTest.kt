/*
 * Checks that the library view model lists the signed-in user's capture and leaves out their album
 * while the folders gate is off. A LocalBackend is started once for the class, before any
 * activity, and stopped after all of its tests. The test waits for a signed-in user context and
 * writes an album and a capture through that user's FirebaseClient. It then reads the view model's
 * state once the gate has loaded and items are present.
 */
package library

import ai.misato.await
import ai.misato.MainActivity
import ai.misato.backend.LocalBackend
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.firebase.FirebaseClient
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.config.ConfigLoaded
import app.schema.CaptureSession
import app.ui.items.CaptureItem
import kotlinx.coroutines.flow.first
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryViewModelTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    companion object {
        // Up before the application starts the user context, whose first user's account it creates.
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = LocalBackend.start() }

        // stop() also clears the backend setting if it still points at this server.
        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @Test
    fun theLibraryListsTheSignedInUsersItems() {
        // Asked with no factory, as the library screen asks: the activity's default factory builds
        // it over the app component's bindings.
        val viewModel = ViewModelProvider(compose.activity)[LibraryViewModel::class.java]
        val manager = compose.activity.userContextManager

        // The signed-in (anonymous) user has an album and then a capture. The library lists the
        // capture; with the folders gate off (the Statsig default) albums stay out of it.
        val user = await { manager.state.first { it is UserContextState.Update } }.asUserContext()!!
        // firebaseClient may emit null first; the cast requires the first non-null client to be a
        // FirebaseClient.
        val client = await { user.firebaseClient.first { it != null } } as FirebaseClient
        await { client.createAlbum("a1", "Trip", "") }
        // Waits for the album to reach the cache, so the check below shows it was left out, not
        // that it had not yet loaded.
        await { user.albumCache().items.first { it.isNotEmpty() } }
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        // Needs both conditions: the gate loaded rather than pending, and at least one item, so an
        // early empty list is skipped.
        val state = await { viewModel.uiStateFlow.first { it.rbacFoldersGate is ConfigLoaded<*> && it.libraryItems.isNotEmpty() } }
        // Exactly c1: the album a1 is not among the items.
        assertEquals(listOf("c1"), state.libraryItems.map { it.id })
        assertEquals("Chair", (state.libraryItems.single() as CaptureItem).capture.currentCapture().name)
        compose.waitForIdle()
    }
}
