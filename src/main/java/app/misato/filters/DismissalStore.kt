package app.misato.filters

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Where the update gate's dismissal is kept. */
interface StateStore {
    val stateFlow: Flow<AppVersionThresholdState>
}

/** The dismissal stored in the app's DataStore under the keys the snooze writes. */
class DismissalStore(dataStore: DataStore<Preferences>) : StateStore {
    override val stateFlow: Flow<AppVersionThresholdState> = dataStore.data.map { prefs ->
        val version = prefs[ThresholdRepository.DISMISSED_VERSION_KEY]
        val until = prefs[ThresholdRepository.DISMISSED_UNTIL_KEY]
        if (version == null && until == null) NotSet else SetState(SessionInfo(version ?: -1, until ?: 0L))
    }
}
