/*
 * Streams a file as an outgoing HTTP body, declaring its length from the file size and reading it
 * on the IO dispatcher.
 */
package app.location

import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.readChannel
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import kotlinx.coroutines.Dispatchers

class FileBody(private val file: File): OutgoingContent.ReadChannelContent() {
    override val contentLength = file.length()

    override fun readFrom(): ByteReadChannel {
        return file.readChannel(coroutineContext = Dispatchers.IO)
    }
}
