package extensions

import app.config.ConfigEvent
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.PlanLoading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** Each value as loaded, loading before the first, and a failure as its last value. */
fun <T> Flow<T>.toLoadable(): Flow<ConfigEvent> =
    map<T, ConfigEvent> { ConfigLoaded(it) }
        .onStart { emit(PlanLoading) }
        .catch { emit(ConfigFailed(it)) }
