/*
 * Runs HTTP downloads and uploads as coroutines in a shared IO scope and reports each transfer's
 * progress as a flow. Only one transfer per local file path runs in an instance. A second call for
 * the same path and direction returns the running transfer's progress. A call in the opposite
 * direction gets a flow that fails when collected. Each call registers a TransferJob under the
 * file path while holding the instance lock, and the transfer's finally block removes it, so the
 * path is free again once its transfer ends.
 */
package app.location

import ai.misato.utilities.ProgressInfo
import ai.misato.utilities.TransferManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.prepareGet
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import app.flow.CacheEntry
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.defaultForFilePath
import io.ktor.utils.io.readAvailable
import io.ktor.http.contentLength
import io.ktor.http.contentType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DefaultTransferManager: TransferManager {

    /**
     * Running transfers keyed by local file path, read and written only while synchronized on this
     * instance.
     */
    private val jobs = mutableMapOf<String, TransferJob>()

    override fun download(remoteUrl: String, localFile: File, custom: Map<String, String>?): Flow<ProgressInfo> {
        return synchronized(this) {
            jobs[localFile.path].let {
                if (it != null) {
                    // A repeat request for the same path reuses the running download's progress,
                    // and this call's URL and headers are ignored.
                    return@synchronized if (it.operation == TransferOperation.Download) {
                        it.progress
                    } else {
                        // A cold flow, so the error surfaces only when the caller collects it.
                        flow<ProgressInfo> {
                            throw IllegalStateException("File is already being uploaded")
                        }
                    }
                }

                val progress = CacheEntry(ProgressInfo.initial)
                val job = scope.launch {
                    try {
                        httpClient.prepareGet(remoteUrl) {
                            custom?.forEach { (k, v) ->
                                headers[k] = v
                            }
                        }.execute { response ->
                            val size = Math.max(response.contentLength() ?: 0L, 0L)
                            var total = 0L
                            // Reads in chunks of up to 256 KiB and publishes the cumulative byte
                            // count after each write; size is 0 when the response declares no
                            // length or a negative one.
                            val array = ByteArray(256 * 1024)
                            val channel = response.bodyAsChannel()
                            localFile.outputStream().use { output ->
                                while (true) {
                                    val read = channel.readAvailable(array)
                                    if (read == -1) break
                                    output.write(array, 0, read)
                                    total += read
                                    progress.publish(ProgressInfo(total, size))
                                }
                                output.flush()
                            }
                        }
                    } finally {
                        // Runs on success, failure or cancellation; its lock waits for the
                        // caller's synchronized block to finish, so the map entry is always added
                        // before it is removed.
                        removeJob(localFile)
                    }
                }

                // The progress flow ends with the transfer, rethrowing its failure.
                job.invokeOnCompletion(progress::close)
                val info = TransferJob(TransferOperation.Download, progress, job, localFile, remoteUrl)
                jobs[localFile.path] = info

                progress
            }
        }
    }

    override fun upload(method: HttpMethod, localFile: File, remoteUrl: String, custom: Map<String, String>?): Flow<ProgressInfo> {
        return synchronized(this) {
            jobs[localFile.path].let {
                if (it != null) {
                    return@synchronized if (it.operation == TransferOperation.Upload) {
                        it.progress
                    } else {
                        flow<ProgressInfo> {
                            throw IllegalStateException("File is already being downloaded")
                        }
                    }
                }

                // Checked before any job is created, so a missing path or a directory never takes
                // the slot.
                if (!localFile.exists() || !localFile.isFile) {
                    return@synchronized flow<ProgressInfo> {
                        throw IllegalStateException("File to upload does not exist")
                    }
                }

                val progress = CacheEntry(ProgressInfo.initial)
                // The media type comes from the extension of the URL path, not the local file
                // name; for example, a path ending in .jpg gives image/jpeg.
                val mediaType = ContentType.defaultForFilePath(Url(remoteUrl).encodedPath)
                val job = scope.launch {
                    try {
                        httpClient.request(remoteUrl) {
                            this.method = method
                            custom?.forEach { (k, v) ->
                                headers[k] = v
                            }
                            contentType(mediaType)
                            setBody(FileBody(localFile))
                            // Reports bytes sent so far against FileBody's declared length, with a
                            // null length reported as 0.
                            onUpload { bytesSentTotal, contentLength ->
                                progress.publish(ProgressInfo(bytesSentTotal, contentLength ?: 0))
                            }
                        }
                    } finally {
                        removeJob(localFile)
                    }
                }

                job.invokeOnCompletion(progress::close)
                val info = TransferJob(TransferOperation.Upload, progress, job, localFile, remoteUrl)
                jobs[localFile.path] = info

                progress
            }
        }
    }

    internal companion object {
        /**
         * Shared by all instances; SupervisorJob keeps one failed transfer from cancelling the
         * others.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        private val httpClient = HttpClient(CIO.create {
            // 15 minutes (900,000 ms) for each request as a whole.
            requestTimeout = 15 * 60 * 1000L
        }) {
            // Non-2xx responses throw, failing the job and closing its progress flow with that
            // error.
            expectSuccess = true
        }
    }

    private fun removeJob(file: File) {
        synchronized(this) {
            jobs.remove(file.path)
        }
    }
}
