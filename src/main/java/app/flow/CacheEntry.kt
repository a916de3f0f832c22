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
    private class Closed(val cause: Throwable?)

    private val state = MutableStateFlow<Any?>(Box(initial))
    private class Box<T>(val value: T)

    fun publish(value: T) {
        state.value = Box(value)
    }

    fun close(cause: Throwable? = null) {
        state.value = Closed(cause)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        state.takeWhile { it !is Closed }.collect { collector.emit((it as Box<T>).value) }
        (state.value as? Closed)?.cause?.let { throw it }
    }
}
