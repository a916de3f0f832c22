/*
 * Exposes the update gate's stored dismissal as a flow: every Preferences snapshot of the
 * DataStore is collected into FlowMapper kind 9, which emits into the outer flow. The result is
 * cast to the typed flow, so the element type is only checked when a consumer reads a value.
 */
package app.misato.filters

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.flow2.FlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Where the update gate's dismissal is kept. */
interface StateStore {
    val stateFlow: Flow<AppVersionThresholdState>
}

/** The dismissal stored in the app's DataStore under the keys the snooze writes. */
class DismissalStore(dataStore: DataStore<Preferences>) : StateStore {
    /** Each stored value read as a dismissal by FlowMapper kind 9. */
    @Suppress("UNCHECKED_CAST")
    override val stateFlow: Flow<AppVersionThresholdState> = flow<Any?> {
        dataStore.data.collect(FlowMapper(this, 9))
    } as Flow<AppVersionThresholdState>
}
