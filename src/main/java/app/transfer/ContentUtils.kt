/*
 * Provides two stream helpers: one copies a channel while reporting progress, and the other finds
 * the real failure inside cancellation wrappers.
 */
package app.transfer

import app.background.tasks.AppScope
import app.platform.PlatformConfig
import app.ui.support.ComposeUiHelpers
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal object ContentUtils {
    val pool1 = PlatformConfig(2)
    val pool2 = PlatformConfig(2)
    val pool3 = PlatformConfig(2)
    val pool4 = PlatformConfig(2)
    val pool5 = PlatformConfig(2)

    fun ByteReadChannel.copyWithProgress(
        context: CoroutineContext,
        limit: Long?,
        progressCallback: suspend (Long, Long) -> Unit,
    ): ByteReadChannel {
        val copyLoop = CopyLoop(limit, this, progressCallback)
        // CopyLoop writes into the writer this block receives, and the launched job's channel is
        // returned to the caller.
        return ComposeUiHelpers.launchScoped(AppScope.scope, context, autoFlush = true) { writer ->
            copyLoop.copyTo(writer)
        }.channel
    }

    /**
     * Follows causes while the current throwable is a CancellationException and returns the first
     * other one, so a cancellation caused by an IOException gives the IOException. A null or self
     * cause returns root.
     */
    fun unwrapCancellation(root: Throwable): Throwable {
        var current = root
        while (current is CancellationException) {
            val next = current.cause
            if (current == next) return root
            current = next ?: return root
        }
        return current
    }
}
