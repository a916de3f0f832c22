/*
 * Works out a minimum app version from remote config and keeps a test config and a snooze
 * dismissal in Preferences DataStore. fetchThresholdVersion reads the stored test config and
 * passes it to the version provider, whose event version becomes a suffix on the config keys.
 * saveDismissal replaces the test config and clears any dismissal with it.
 */
package app.misato.filters

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import provider.AppVersionProvider

// Reads the stored test config, if any
private fun Flow<Preferences>.toDevice(): Flow<SessionEvent?> = map { prefs ->
    val name = prefs[ThresholdRepository.TEST_CONFIG_KEY]
    // An unknown or missing name gives null.
    SessionEvent.values().firstOrNull { it.name == name }
}

class ThresholdRepository(
    val dataStore: DataStore<Preferences>,
    private val appVersionProvider: AppVersionProvider,
) {
    val testConfig: Flow<SessionEvent?> = dataStore.data.map { prefs ->
        val name = prefs[TEST_CONFIG_KEY]
        SessionEvent.values().firstOrNull { it.name == name }
    }

    val dismissedInfo: Flow<SessionInfo?> = dataStore.data.map { prefs ->
        val version = prefs[DISMISSED_VERSION_KEY]
        val until = prefs[DISMISSED_UNTIL_KEY]
        // A dismissal counts only when both keys are stored; otherwise the result is null.
        if (version != null && until != null) SessionInfo(version, until) else null
    }

    suspend fun fetchThresholdVersion(): Int {
        val device = dataStore.data.toDevice().first()
        val info = appVersionProvider(device).event
        val thresholds = runCatching {
            // Keys get the event's version appended, or nothing when there is no event; a key that
            // is absent reads as null.
            Statsig.getConfig("android_app_version_thresholds").let { config ->
                AppVersionThresholds(
                    immediateUpdateVersion = config.getString(
                        "immediate_app_version_threshold${info?.version ?: ""}",
                        null
                    ),
                    sevenDayUpdateVersion = config.getString(
                        "seven_day_app_version_threshold${info?.version ?: ""}",
                        null
                    )
                )
            }
        }.getOrElse {
            // If the lookup throws, an event gives 99.99.99 for both thresholds, which encodes as
            // 999999; without an event both stay null.
            if (info != null) {
                AppVersionThresholds("99.99.99", "99.99.99")
            } else {
                AppVersionThresholds.EMPTY
            }
        }

        // The immediate threshold wins; the seven-day one is used only when it is null.
        val thresholdVersion = thresholds.immediateUpdateVersion
            ?: thresholds.sevenDayUpdateVersion
        return if (thresholdVersion != null) {
            val parts = thresholdVersion.split(".")
            // Non-numeric parts are dropped before counting, so exactly three numeric parts are
            // needed.
            val major = parts.mapNotNull { it.toIntOrNull() }
            // Encodes as major*10000 + minor*100 + patch; e.g. 1.2.3 gives 10203.
            if (major.size == 3) {
                (major[0] * 10000) + (major[1] * 100) + (major[2])
            } else {
                if (info != null) 931 else 930
            }
        } else {
            // With no parsable threshold, the result is 931 when there is an event and 930 when
            // there is not.
            if (info != null) 931 else 930
        }
    }

    suspend fun saveDismissal(sessionEvent: SessionEvent?) {
        val currentState = dataStore.data.toDevice().first()
        // Saving the config that is already stored changes nothing, so the dismissal is kept.
        if (sessionEvent == currentState) return

        // A changed test config drops any stored dismissal
        dataStore.edit { prefs ->
            prefs.remove(DISMISSED_VERSION_KEY)
            prefs.remove(DISMISSED_UNTIL_KEY)
        }
        dataStore.edit { prefs ->
            if (sessionEvent == null) prefs.remove(TEST_CONFIG_KEY) else prefs[TEST_CONFIG_KEY] = sessionEvent.name
        }
    }

    companion object {
        val DISMISSED_VERSION_KEY = intPreferencesKey("dismissed_version")
        val DISMISSED_UNTIL_KEY = longPreferencesKey("dismissed_until")
        val TEST_CONFIG_KEY = stringPreferencesKey("test_config")
    }
}
