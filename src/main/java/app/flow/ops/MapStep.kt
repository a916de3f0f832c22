/*
 * Acts as a suspend predicate chosen by kind. Kind 7 accepts a pair only when its second element
 * equals ReadyState.Recording. Any other kind throws on its first call.
 */
package app.flow.ops

import app.capture.ui.ReadyState
import kotlin.coroutines.Continuation

/**
 * Tests of a capture session's recording pipeline (SessionStateCollector kind 1), picked by
 * [kind]: 7 whether a (motion's recording value, capture state) pair came while the session records.
 */
class MapStep(arity: Int, continuation: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = when (kind) {
        7 -> (value as Pair<*, *>).second == ReadyState.Recording
        else -> throw IllegalStateException("MapStep kind $kind")
    }
}
