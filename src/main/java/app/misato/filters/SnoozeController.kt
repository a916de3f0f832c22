/*
 * Records a seven-day snooze for the current threshold version and sorts a client version into
 * supported, expiring or unsupported. scheduleCheck writes through the repository's DataStore
 * under the same keys that the repository's dismissedInfo reads back.
 */
package app.misato.filters

import androidx.datastore.preferences.core.edit
import java.util.concurrent.TimeUnit

class SnoozeController(
    val repository: ThresholdRepository,
    val stateStore: StateStore
) {

    suspend fun scheduleCheck() {
        val currentTime = System.currentTimeMillis()
        val snoozeUntil = currentTime + TimeUnit.DAYS.toMillis(7)
        val dismissedVersion = repository.fetchThresholdVersion()

        val newState = SessionInfo(
            dismissedVersion,
            snoozeUntil
        )

        repository.dataStore.edit { prefs ->
            prefs[ThresholdRepository.DISMISSED_VERSION_KEY] = newState.version
            prefs[ThresholdRepository.DISMISSED_UNTIL_KEY] = newState.deadline
        }
    }

    fun resolveState(
        state: SetState,
        clientVersion: Int,
        minVersion: Int,
        now: Long
    ): VersionStatus =
        when {
            // The version test comes first, so a supported client ignores the deadline; e.g.
            // client 930 against minimum 931 gives Expiring while the deadline is ahead,
            // Unsupported once it has passed.
            clientVersion >= minVersion -> VersionStatus.SUPPORTED
            now < state.info.deadline -> ExpiringState(
                SessionInfo(
                    version = state.info.version,
                    deadline = state.info.deadline,
                )
            )
            else -> VersionStatus.UNSUPPORTED
        }
}
