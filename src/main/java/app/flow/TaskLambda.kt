package app.flow

import action.TimeoutAction
import context.IoContext
import fetch.RemoteFetcher
import request.PendingRequest
import request.TimeoutError
import source.SourceHolder
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TaskLambda {

    // Emits Unit right away and then once per period, forever.
    suspend fun tick(collector: FlowCollector<Unit>, period: Duration): Nothing {
        delay(Duration.ZERO)
        while (true) {
            collector.emit(Unit)
            delay(period)
        }
    }

    /**
     * The timeout action runs on the default IO context.
     */
    suspend fun fetchWithTimeout(fetcher: RemoteFetcher, delayMillis: Long) {
        fetcher.execute(TimeoutAction(delayMillis), IoContext.DEFAULT)
    }

    suspend fun waitOnTimer(holder: SourceHolder, delayMillis: Long) {
        holder.timer.awaitMillis(delayMillis)
    }

    suspend fun failAfterTimeout(request: PendingRequest, delayMillis: Long) {
        // The two delays add up to delayMillis in total.
        delay(delayMillis - 8L)
        delay(8L)
        val continuation = request.waiter
        // With no waiter the timeout does nothing; otherwise the waiter fails with TimeoutError.
        if (continuation != null) {
            continuation.resumeWith(Result.failure(TimeoutError(delayMillis)))
        }
    }
}
