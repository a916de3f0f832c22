/*
 * Checks in virtual time that the flow built from TaskLambda emits at once and then once every
 * period.
 */
package app.flow

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskLambdaTest {
    @Test
    fun ticksAtOnceThenOncePerPeriod() = runTest {
        // The flow that TimedFlowCollector combines with the active session.
        val ticks = flow(TaskLambda(30.seconds)).map { currentTime }.take(3).toList()
        // With a 30 s period, the three ticks fall at 0, 30 000 and 60 000 ms of virtual time, and
        // runTest skips the waits between them.
        assertEquals(listOf(0L, 30_000L, 60_000L), ticks)
    }
}
