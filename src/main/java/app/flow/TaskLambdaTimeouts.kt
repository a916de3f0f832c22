// Out of the build: three library timeout lambdas that R8 merged into TaskLambda (moved here from
// TaskLambda.kt). Nothing in the tree calls them, and no served library has RemoteFetcher,
// SourceHolder or PendingRequest/TimeoutError.
package app.flow

import action.TimeoutAction
import context.IoContext
import fetch.RemoteFetcher
import request.PendingRequest
import request.TimeoutError
import source.SourceHolder
import kotlinx.coroutines.delay

/**
 * Holds three suspending helpers with no state of their own; each takes its wait in milliseconds.
 */
class TaskLambda {

    /**
     * The timeout action runs on the default IO context.
     */
    suspend fun fetchWithTimeout(fetcher: RemoteFetcher, delayMillis: Long) {
        fetcher.execute(TimeoutAction(delayMillis), IoContext.DEFAULT)
    }

    suspend fun waitOnTimer(holder: SourceHolder, delayMillis: Long) {
        // Suspends on the holder's timer for the given number of milliseconds.
        holder.timer.awaitMillis(delayMillis)
    }

    /**
     * For a delayMillis below 8, the first delay is non-positive and returns at once. For example,
     * 5 gives delay(-3) and then delay(8), so the wait is 8 ms.
     */
    suspend fun failAfterTimeout(request: PendingRequest, delayMillis: Long) {
        // The two delays add up to delayMillis in total.
        delay(delayMillis - 8L)
        delay(8L)
        // The waiter is read only after both delays, so the waiter present at that moment is the
        // one that fails.
        val continuation = request.waiter
        // With no waiter the timeout does nothing; otherwise the waiter fails with TimeoutError.
        if (continuation != null) {
            continuation.resumeWith(Result.failure(TimeoutError(delayMillis)))
        }
    }
}
