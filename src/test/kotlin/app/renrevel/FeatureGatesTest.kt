/*
 * Checks that a Statsig gate override reaches the app's feature flags only after the user manager
 * has updated Statsig for a user. The gates, the flag observer and the user manager all share one
 * InitializationMonitor and one UpdatesMonitor, so the manager's update is what the gates and the
 * observer wait on. Afterwards the user's anonymous id is read back from the data store.
 */
package app.renrevel

import android.app.Application
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.datastore.dataStore
import app.experiments.FeatureFlagObserver
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureGatesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun clear() = Statsig.removeAllOverrides()

    @Test
    fun gatesTurnOnOnceStatsigIsReadyForTheUser() = runBlocking {
        Statsig.overrideGate("rbac_folders", true)
        val initialization = InitializationMonitor()
        val updates = UpdatesMonitor()
        val gates = RenreVel(StatsigApi(), updates, initialization, Dispatchers.Default)
        val observer = FeatureFlagObserver(initialization, gates)
        val manager = StatsigUserManager(context.dataStore, context, initialization, updates)
        // The flag is still false with the override in place, because no user has been set yet.
        assertFalse(gates.isFeatureEnabled(FeatureFlagKey.RBAC_FOLDERS))

        manager.update(CoroutineScope(Dispatchers.Default), StatsigUser("user-1"))

        // Waits up to 5,000 ms for the tier flow to emit true.
        withTimeout(5_000) { gates.flowForTier(FeatureFlagKey.RBAC_FOLDERS).first { it } }
        assertTrue(withTimeout(5_000) { observer.observeFlag(FeatureFlagKey.RBAC_FOLDERS).first() })
        // BASIC_TIER has no override, so it stays off.
        assertFalse(gates.isFeatureEnabled(FeatureFlagKey.BASIC_TIER))
        // The user carries an anonymous id, kept for the next start.
        val anonId = context.dataStore.data.first()[stringPreferencesKey("_anon_id")]
        // The id stored under _anon_id is 12 characters long, and loadAnonId returns the same
        // value.
        assertEquals(12, anonId?.length)
        assertEquals(anonId, manager.loadAnonId())
    }
}
