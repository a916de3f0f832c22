/*
 * Moves bytes from a source channel into a writer one buffer at a time and reports progress after
 * each chunk. At the end it closes the writer with the source's close cause.
 */
package app.transfer

import app.buffer.BufferPools
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

internal class CopyLoop(
    private val limit: Long?,
    private val sourceChannel: ByteReadChannel,
    private val progressCallback: suspend (Long, Long) -> Unit,
) {
    suspend fun copyTo(writer: ByteWriteChannel) {
        val buf = BufferPools.byteArrayPool.borrow()
        try {
            var total = 0L
            val expected = limit ?: -1L
            // Reports (bytes copied so far, expected size or -1) after every chunk.
            while (!sourceChannel.isClosedForRead) {
                val read = sourceChannel.readAvailable(buf, 0, buf.size)
                if (read < 0) break
                writer.writeFully(buf, 0, read)
                total += read
                progressCallback(total, expected)
            }
            val error = sourceChannel.closedCause
            // Passing closedCause makes a failed source fail the writer too, while a clean end
            // closes it normally.
            writer.close(error)
            // An empty source that ends cleanly still gets one report, for example (0, 100) with
            // limit 100.
            if (error == null && total == 0L) {
                progressCallback(total, expected)
            }
        } finally {
            // The buffer returns to the pool even if a read, a write or the callback throws.
            BufferPools.byteArrayPool.recycle(buf)
        }
    }
}
