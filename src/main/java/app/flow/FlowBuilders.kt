/*
 * Gives callers a static entry point that pairs two flows' latest values through CombinedFlow.
 */
package app.flow

import app.flow.internal.CombinedFlow
import kotlinx.coroutines.flow.Flow

object FlowBuilders {
    /** The pairs of two flows' latest values. */
    @JvmStatic
    fun combine(first: Flow<*>, second: Flow<*>): CombinedFlow = CombinedFlow(first, second)
}
