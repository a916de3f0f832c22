/*
 * Turns any flow into config loading events: PlanLoading is emitted before collection starts, each
 * value is wrapped in ConfigLoaded, and an upstream exception ends the flow with a single
 * ConfigFailed.
 */
package app.flow

import app.config.ConfigEvent
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.PlanLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

object FlowHelper {
    /** The flow's values as loading states: loading first, then each value loaded, or the failure. */
    fun asConfigEvent(flow: Flow<*>): Flow<ConfigEvent> =
        flow.map<Any?, ConfigEvent> { ConfigLoaded(it) }
            .onStart { emit(PlanLoading) }
            .catch { emit(ConfigFailed(it)) }
}
