/*
 * Keeps Statsig pointed at the current user and tags each user with a persistent anonymous ID
 * stored in DataStore. update runs on the IO dispatcher, where it loads or creates the ID and then
 * either initializes the SDK through the initializer lambda or switches the user. Status changes
 * go to the initialization monitor, and user switches also signal the updates monitor. loadAnonId
 * must finish before the SDK call, since the ID goes into the user's custom IDs.
 */
package app.renrevel

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.statsig.androidsdk.IStatsigCallback
import com.statsig.androidsdk.InitializationDetails
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class StatsigUserManager(
    private val dataStore: DataStore<Preferences>,
    private val context: Context,
    private val initializationMonitor: InitializationMonitor,
    val updatesMonitor: UpdatesMonitor
) {
    private val ioDispatcher = Dispatchers.IO

    /**
     * Wraps Statsig.initializeAsync so its result arrives through a single Result callback; the
     * completed flag lets only the first of the two initialize callbacks reach the caller.
     */
    private val initializer: (Application, String, StatsigUser, StatsigOptions, ((Result<Unit>) -> Unit)) -> Unit =
        { app, key, user, options, callback ->
            var completed = false
            Statsig.initializeAsync(
                app,
                key,
                user,
                object : IStatsigCallback {
                    override fun onStatsigInitialize() {
                        if (!completed) {
                            completed = true
                            callback(Result.success(Unit))
                        }
                    }

                    // A failed init becomes a failure that carries the SDK exception's message, or
                    // a fixed message when there is none.
                    override fun onStatsigInitialize(initDetails: InitializationDetails) {
                        val result = if (initDetails.success) {
                            Result.success(Unit)
                        } else {
                            Result.failure(
                                IllegalStateException(
                                    initDetails.failureDetails?.exception?.localizedMessage ?: "Statsig initialization failed."
                                )
                            )
                        }
                        if (!completed) {
                            completed = true
                            callback(result)
                        }
                    }

                    // User updates are not reported here; update() handles them with its own
                    // callback.
                    override fun onStatsigUpdateUser() = Unit
                },
                options
            )
        }

    // Returns the stored anonymous ID, generating and storing a random 12-character one if none exists yet.
    suspend fun loadAnonId(): String {
        val dataStorePreferences = dataStore.data.first()
        val cachedAnonId = dataStorePreferences[anonIdKey]

        if (cachedAnonId != null) return cachedAnonId

        // There are 62 letters and digits in the pool, so 12 picks give 62^12 possible IDs.
        val characterPool = ('A'..'Z') + ('a'..'z') + ('0'..'9')

        val newAnonId = (1..12)
            .map { characterPool.random() }
            .joinToString("")

        dataStore.edit { preferences -> preferences[anonIdKey] = newAnonId }
        return newAnonId
    }

    /**
     * Points Statsig at this user: the first call initializes the SDK, later ones switch the user.
     * The initialization monitor reports REFRESHED once values for the user are ready, and each
     * switch signals the updates monitor.
     */
    fun update(scope: CoroutineScope, user: StatsigUser) {
        scope.launch(ioDispatcher) {
            // Replaces any custom IDs the caller set on the user with just the anonymous ID.
            user.customIDs = mapOf("anonymousID" to loadAnonId())
            if (!Statsig.isInitialized()) {
                initializationMonitor.setStatus(InitializationStatus.INITIALIZING)
                // The initializer needs an Application, so the application context is cast;
                // success maps to REFRESHED and failure to FAILED.
                initializer(context.applicationContext as Application, SDK_KEY, user, StatsigOptions()) { result ->
                    initializationMonitor.setStatus(
                        if (result.isSuccess) InitializationStatus.REFRESHED else InitializationStatus.FAILED
                    )
                }
            } else {
                // signal() suspends, so the callback launches it in the caller's scope.
                Statsig.updateUserAsync(user, object : IStatsigCallback {
                    override fun onStatsigUpdateUser() {
                        initializationMonitor.setStatus(InitializationStatus.REFRESHED)
                        scope.launch { updatesMonitor.signal() }
                    }
                })
            }
        }
    }

    companion object {
        private const val SDK_KEY = "client-misato-android"
        private val anonIdKey = stringPreferencesKey("_anon_id")
    }
}
