package app.album

import ai.misato.await
import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.analytics.CompositeAnalytics
import app.datastore.dataStore
import app.location.LocationTrackerHolder
import app.misato.files.LocalStorageContext
import app.misato.form.LocalUserContext
import app.misato.form.UserContextManagerImpl
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.overlay.userSettings
import app.misato.session.FirebaseAuthService
import app.navigation.currentNavigationContext
import app.renrevel.InitializationMonitor
import app.renrevel.StatsigUserManager
import app.renrevel.UpdatesMonitor
import app.root.WithNavigationContext
import com.google.firebase.auth.FirebaseAuth
import component.Component
import device.deviceInfo
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Albums tab and the create-album screen, for a signed-in user of the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = LocalBackend.start()
    private val auth = FirebaseAuthService(context)
    private val manager = UserContextManagerImpl(
        auth,
        context.userSettings,
        CompositeAnalytics(context),
        LocalStorageContext(context.filesDir.path, context.cacheDir.path),
        context.deviceInfo,
        LocationTrackerHolder.getLocationTracker(context),
        StatsigUserManager(context.dataStore, context, InitializationMonitor(), UpdatesMonitor()),
    )

    @After
    fun stop() {
        (manager.state.value.asUserContext() as? Component)?.close()
        manager.close()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    @Test
    fun anAlbumCreatedOnItsScreenShowsInTheAlbumsTab() {
        // The manager signs in anonymously first; the sign-up then replaces that user.
        await { manager.state.first { it is UserContextState.Update } }
        val uid = await { auth.signInWithEmail("ada@example.com", "secret-1", LoginMode.SignUp) }
        val user: UserContext = await { manager.state.first { it.userId == uid && !it.asUserContext()!!.authUser.value.isAnonymous } }.asUserContext()!!
        lateinit var root: NavigationContext
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalUserContext provides user) {
                WithNavigationContext {
                    root = currentNavigationContext()
                    showAlbumTabs()
                }
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Create your first album").fetchSemanticsNodes().isNotEmpty() }
        // The empty tab's button opens the create-album route; back closes it.
        compose.onNodeWithText("Create new album").performClick()
        compose.onNodeWithText("Album name").assertExists()
        compose.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Album name").fetchSemanticsNodes().isEmpty() }

        compose.runOnIdle {
            root.pushWithCallbacks(false, null) {
                val screen = currentNavigationContext()
                CreateAlbumScreen.render(onCreated = { screen.setDismissible(false) })
            }
        }
        compose.onNodeWithText("Album name").performTextInput("Trip")
        compose.onNodeWithText("Create").performClick()

        // The album is written for the user, the screen closes, and the tab lists it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Album name").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Trip").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Create your first album").assertDoesNotExist()
    }
}
