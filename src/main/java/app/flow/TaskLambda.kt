/*
 * Serves as a flow body that ticks with Unit at a fixed period; invoke passes the constructor
 * period to tick.
 */
package app.flow

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TaskLambda(private val period: Duration) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) = tick(collector, period)

    // Emits Unit right away and then once per period, forever.
    suspend fun tick(collector: FlowCollector<Unit>, period: Duration): Nothing {
        delay(Duration.ZERO)
        // The loop ends only through cancellation or an exception from emit, which is why tick
        // returns Nothing.
        while (true) {
            collector.emit(Unit)
            delay(period)
        }
    }
}
