/*
 * Keeps one MutableStateFlow, so collectors get the latest value, starting from null, and repeated
 * equal values are skipped.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one state that its collectors follow (CombinedFlowLambda kind 0 collects [state]);
 * LazyValueFactory kind 9 makes one lazily. Null until a value is set.
 */
class StateHolder {
    val state = MutableStateFlow<Any?>(null)
}
