package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readRemaining
import java.io.File
import java.io.FileOutputStream
import kotlinx.io.readByteArray

/**
 * Downloads the splat in chunks, writing each chunk to disk and pushing it to the native splat stream,
 * as long as the handle stays subscribed.
 */
internal class PolySceneStreamSplatDownload(
    private val remoteUrl: String,
    private val path: String,
    private val module: NativePolykitModule,
    private val handle: String,
    private val splatStreamRef: Long,
) {

    suspend operator fun invoke() {
        httpClient
            .prepareGet { url(remoteUrl) }
            .execute { httpResponse ->
                val channel = httpResponse.bodyAsChannel()
                // writes to a temporary file, renamed to the target path once the download ends
                val tmp = File("$path.tmp")
                val outputStream = FileOutputStream(tmp)
                // Stops early once the handle unsubscribes; a partial file is then discarded
                // below.
                while (!channel.isClosedForRead && module.isSubscribed(handle)) {
                    // Reads at most DEFAULT_BUFFER_SIZE bytes per round, so the stream and file
                    // fill up chunk by chunk.
                    val packet = channel.readRemaining(DEFAULT_BUFFER_SIZE.toLong())
                    while (!packet.exhausted() && module.isSubscribed(handle)) {
                        val bytes = packet.readByteArray()
                        // Each chunk goes to the native stream before disk, so the stream never
                        // lags the file.
                        PolyScene.SplatStream.push(nativeRef = splatStreamRef, data = bytes)
                        outputStream.write(bytes)
                    }
                }
                // If the loop throws, this stream is never closed and the temporary file is left
                // behind.
                outputStream.flush()
                // replace any existing file at the target path with the downloaded one
                outputStream.close()
                // Kept once the whole body was read, or the stream already has all of the splat
                // (its pump then unsubscribes the handle).
                if (!channel.isClosedForRead && !PolyScene.SplatStream.complete(splatStreamRef)) {
                    tmp.delete()
                    return@execute false
                }
                val inputFile = File(path)
                // renameTo replaces an existing file in one step, so should it fail the old file
                // stays.
                tmp.renameTo(inputFile)
            }
    }
}
