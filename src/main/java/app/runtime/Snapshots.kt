/*
 * Lets code that holds only a Composer collect a flow into State: draw runs collectAsState under
 * that composer, and the result escapes through a local variable; a null context falls back to
 * EmptyCoroutineContext.
 */
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.capture.actions.draw
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Compose's snapshot state, for callers that pass their Composer. */
object Snapshots {
    /** [flow]'s latest value as state, [initial] until it emits, collected in [context]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectState(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<*> {
        var state: State<*>? = null
        composer.draw { state = (flow as Flow<Any?>).collectAsState(initial, context ?: EmptyCoroutineContext) }
        // Depends on draw having run its block before returning; otherwise state is still null and
        // !! throws.
        return state!!
    }
}
