/*
 * Runs one of four suspend actions chosen by kind, casting receiver and subject to the types that
 * action needs. limit serves as a file size, a value wrapped in LongArgs, a delay, or an argument
 * to throttleFlow. Kinds above 2 all take the flow branch.
 */
package app.tasks2

import app.background.tasks.CoroutineLauncher
import app.background.tasks.Delays
import app.compose.BooleanState
import app.dispatch.CaptureSyncTask
import app.flow.BooleanCollector
import app.flow3.SharedFlowSink
import app.util.AppUtils
import channels.ChannelSource
import http.client.plugins.TimeoutSettings
import io.ktor.client.engine.cio.k_2
import io.ktor.utils.io.F_2
import io.ktor.utils.io.P_2
import java.io.File
import java.io.RandomAccessFile
import kotlin.coroutines.CoroutineContext
import params.LongArgs
import requests.RequestInfo
import timeouts.RequestTimeoutException

class RangeReadLambda(private val kind : Int, private val limit : Long, private val receiver : Any?, private val subject : Any?) {
  suspend fun run() = when (kind) {
    0 -> { receiver as P_2
      // The check passes for any limit of 0 or more; for example, limit -1 gives -2 and fails with
      // the message.
      require(-1L <= limit - 1L) {
        "endInclusive points to the position out of the file: file size = $limit, endInclusive = -1"
      }
      // use closes the file whether the call returns or throws.
      RandomAccessFile(subject as File, "r").use { raf ->
        F_2.z0(receiver.a, CaptureSyncTask(receiver, raf.getChannel(), null, 29))
      }
      Unit
    }
    1 -> { (receiver as k_2).e.execute(subject as ChannelSource, LongArgs(3,
      limit
    )
    ) }
    // After the delay, it cancels the job of the receiver context with a timeout cause carrying
    // the request URL and the configured timeout, which may be null.
    2 -> {
      Delays.delay(limit)
      CoroutineLauncher.jobOf(receiver as CoroutineContext).cancel(
        CoroutineLauncher.cancellationException(
          "Request is timed out",
          RequestTimeoutException(
            (subject as RequestInfo).details.url, (subject.timeoutSettings() as TimeoutSettings?)?.timeoutMillis
          )
        )
      )
    }
    else -> { (AppUtils.throttleFlow((receiver as SharedFlowSink<BooleanState>), limit, false)
    ).collect(
      BooleanCollector((subject as BooleanState), 2)
    ) }
    }
}
