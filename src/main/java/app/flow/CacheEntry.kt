/*
 * Shares a task's latest value through one state flow that holds either a Box or a final Closed
 * marker. publish swaps in a new Box; close replaces it with Closed, which carries the last Box;
 * collect follows the state until Closed appears, then rethrows the failure or emits the last
 * value it missed.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.takeWhile

/**
 * The latest value of a running task, shared by all its collectors: each gets the current value,
 * then every newer one, until [close] ends the flow (rethrowing the task's failure, if any).
 */
class CacheEntry<T>(initial: T) : Flow<T> {
    // Keeps the last value, which a collector that is behind may not have seen yet.
    private class Closed(val cause: Throwable?, val last: Any?)

    /**
     * Each value gets a fresh Box that compares by identity, so the state flow never drops a
     * republished equal value.
     */
    private val state = MutableStateFlow<Any?>(Box(initial))
    private class Box<T>(val value: T)

    fun publish(value: T) {
        state.value = Box(value)
    }

    fun close(cause: Throwable? = null) {
        val last = state.value
        // A second close keeps the first close's Box rather than nesting Closed inside Closed.
        state.value = Closed(cause, if (last is Closed) last.last else last)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        var seen: Any? = null
        state.takeWhile { it !is Closed }.collect { seen = it; collector.emit((it as Box<T>).value) }
        val closed = state.value as Closed
        closed.cause?.let { throw it }
        // The collector may have been conflated past the final Box; it is emitted only if it is
        // not the one last seen.
        if (closed.last !== seen) collector.emit((closed.last as Box<T>).value)
    }
}
