/*
 * Runs the settings view model against the application's own repository, user context manager and
 * snooze controller, with a LocalBackend started once for the class. An employee is signed in with
 * a custom token and given an account document. Each toggle action is then awaited on the view
 * model's state before its effect is checked. The force-update toggle makes the controller's
 * threshold status ExpiringState, employee mode shows as selected, and the dark colour scheme is
 * read back by a second view model from the same store. Both DataStores are emptied before and
 * after each test.
 */
package app.flow2

import ai.misato.await
import ai.misato.backend.LocalBackend
import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.analytics.CompositeAnalytics
import app.appearance.ColorSchemeOption
import app.datastore.dataStore
import app.misato.filters.ExpiringState
import app.misato.filters.snoozeController
import app.misato.filters.thresholdStatus
import app.misato.form.UserContextManagerImpl
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.toggle.userSettingsRepository

@RunWith(RobolectricTestRunner::class)
class SettingsTogglesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    // The program's own services, as its start builds them.
    private val manager = context.userContextManager as UserContextManagerImpl
    private val repository = context.userSettingsRepository

    /** The app's DataStores outlive a test: each starts from empty ones and leaves them so. */
    @Before
    @After
    fun clearStore() = runBlocking<Unit> {
        // The Unit type argument on runBlocking makes clearStore return Unit, which JUnit needs
        // for Before and After methods, even though edit returns preferences.
        context.dataStore.edit { it.clear() }
        repository.dataStore.edit { it.clear() }
    }

    companion object {
        // Up before the application starts the user context, whose first user's account it creates.
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun startBackend() { backend = LocalBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    /**
     * Waits until the state lists a toggle with this id and then returns it, so a list that has
     * not filled yet does not fail the lookup.
     */
    private fun toggle(viewModel: SettingsViewModel, id: ToggleId) =
        await { viewModel.state.first { state -> state.toggleSettings.any { it.id == id } } }.toggleSettings.first { it.id == id }

    @Test
    fun togglesAndTheColourSchemeAreKeptInTheirStores() {
        // The manager's anonymous first user comes first, so that its account call is not cut off by the sign-up.
        await { manager.state.first { it is UserContextState.Update } }
        // An employee, to whom alone the toggles show: a custom token with the employee flag, and the account.
        val firebaseAuth = FirebaseAuth.getInstance()
        val id = UUID.randomUUID().toString()
        // The token's uid is the random id. Its claims give that one account owner access and set
        // the employee flag.
        val claims = mapOf("accounts" to listOf(id), "access" to mapOf(id to "owner"), "employee" to true)
        val uid = firebaseAuth.signInWithCustomToken(firebaseAuth.createCustomToken(id, claims)).result.user!!.uid
        val by = mapOf("id" to uid)
        // The account document is keyed by the signed-in uid, with zero timestamps. That uid is
        // its creator, its updater and its root folder id.
        FirebaseFirestore.getInstance().document("account/$uid").set(mapOf(
            "id" to uid, "type" to "user", "createdAt" to 0.0, "createdBy" to by, "updatedAt" to 0.0, "updatedBy" to by, "rootFolderId" to uid,
        )).result
        // Waits until the context is for this uid and no longer anonymous, so the view model below
        // sees the employee.
        await { manager.state.first { it.userId == uid && !it.asUserContext()!!.authUser.value.isAnonymous } }
        val settings = SettingsViewModel(repository, repository, CompositeAnalytics(context))
        // Because the stores start empty, the force-update toggle starts unselected.
        assertEquals(false, toggle(settings, ForceUpdateDelayOption).selected)

        // The seven-day force-update toggle sets the update gate's test config: the gate warns.
        settings.handleAction(ToggleUpdated(ForceUpdateDelayOption, true))
        await { settings.state.first { s -> s.toggleSettings.any { it.id == ForceUpdateDelayOption && it.selected } } }
        val controller = context.snoozeController
        // thresholdStatus over the controller's current stored state must emit exactly one value,
        // since single fails otherwise, and that value must be ExpiringState.
        assertTrue(await { controller.thresholdStatus(controller.stateStore.stateFlow.first()).single() } is ExpiringState)

        // Employee mode is kept on the account.
        settings.handleAction(ToggleUpdated(EmployeeModeOption, true))
        await { settings.state.first { s -> s.toggleSettings.any { it.id == EmployeeModeOption && it.selected } } }

        // The colour scheme is kept in the settings store, where a new screen reads it back.
        settings.handleAction(ColorSchemeOptionSelected(ColorSchemeOption.DARK))
        await { settings.state.first { it.currentColorSchemeOption == ColorSchemeOption.DARK } }
        // A new view model on the same repository gets the dark scheme from the store, not from
        // the first view model.
        val reopened = SettingsViewModel(repository, repository, CompositeAnalytics(context))
        await { reopened.state.first { it.currentColorSchemeOption == ColorSchemeOption.DARK } }
    }
}
