package app.flow2

import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.analytics.CompositeAnalytics
import app.appearance.ColorSchemeOption
import app.datastore.dataStore
import app.location.LocationTrackerHolder
import app.misato.filters.DismissalStore
import app.misato.filters.ExpiringState
import app.misato.filters.SnoozeController
import app.misato.filters.ThresholdRepository
import app.misato.filters.thresholdStatus
import app.misato.files.LocalStorageContext
import app.misato.form.UserContextManagerImpl
import app.misato.form.asUserContext
import app.misato.overlay.userSettings
import app.misato.session.FirebaseAuthService
import app.renrevel.InitializationMonitor
import app.renrevel.StatsigUserManager
import app.renrevel.UpdatesMonitor
import com.google.firebase.auth.FirebaseAuth
import device.deviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppVersionProvider
import provider.AppVersionSelection
import settings.toggle.Analytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTogglesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = LocalBackend.start()
    private val auth = FirebaseAuthService(context)
    private val settingsStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("user_settings") }
    private val gate = ThresholdRepository(context.dataStore, AppVersionProvider(::AppVersionSelection))
    private val manager = UserContextManagerImpl(
        auth,
        context.userSettings,
        CompositeAnalytics(context),
        LocalStorageContext(context.filesDir.path, context.cacheDir.path),
        context.deviceInfo,
        LocationTrackerHolder.getLocationTracker(context),
        StatsigUserManager(context.dataStore, context, InitializationMonitor(), UpdatesMonitor()),
    )
    private val repository = Analytics(settingsStore, manager, gate)

    /** The app's DataStore outlives a test: each starts from an empty one and leaves it so. */
    @Before
    @After
    fun clearStore() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @After
    fun stop() {
        // The manager signs in anonymously whenever nobody is signed in: stop it before signing out.
        manager.close()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /** Waits for [block] off the main thread, running the main looper meanwhile. */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        val result = async(Dispatchers.IO) { withTimeout(10_000) { block() } }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        result.await()
    }

    private fun toggle(viewModel: SettingsViewModel, id: ToggleId) =
        await { viewModel.state.first { state -> state.toggleSettings.any { it.id == id } } }.toggleSettings.first { it.id == id }

    @Test
    fun togglesAndTheColourSchemeAreKeptInTheirStores() {
        val uid = await { auth.signInWithEmail("grace@example.com", "secret-1", LoginMode.SignUp) }
        await { manager.state.first { it.userId == uid && !it.asUserContext()!!.authUser.value.isAnonymous } }
        val settings = SettingsViewModel(repository, repository, CompositeAnalytics(context))
        assertEquals(false, toggle(settings, ForceUpdateDelayOption).isEnabled)

        // The seven-day force-update toggle sets the update gate's test config: the gate warns.
        settings.handleAction(ToggleUpdated(ForceUpdateDelayOption, true))
        await { settings.state.first { s -> s.toggleSettings.any { it.id == ForceUpdateDelayOption && it.isEnabled } } }
        val controller = SnoozeController(gate, DismissalStore(context.dataStore))
        assertTrue(await { controller.thresholdStatus(controller.stateStore.stateFlow.first()).single() } is ExpiringState)

        // Employee mode is kept on the account.
        settings.handleAction(ToggleUpdated(EmployeeModeOption, true))
        await { settings.state.first { s -> s.toggleSettings.any { it.id == EmployeeModeOption && it.isEnabled } } }

        // The colour scheme is kept in the settings store, where a new screen reads it back.
        settings.handleAction(ColorSchemeOptionSelected(ColorSchemeOption.DARK))
        await { settings.state.first { it.currentColorSchemeOption == ColorSchemeOption.DARK } }
        val reopened = SettingsViewModel(repository, repository, CompositeAnalytics(context))
        await { reopened.state.first { it.currentColorSchemeOption == ColorSchemeOption.DARK } }
    }
}
