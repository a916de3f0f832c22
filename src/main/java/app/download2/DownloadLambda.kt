/*
 * Two suspend helpers hand an HTTP response to native code. downloadStatusCheck turns a failing
 * status into a typed exception, and downloadBody passes the body bytes to PolyNative keyed by
 * downloadId. onDownloadComplete is called only when the channel check passes, so a stop requested
 * by native code ends without it.
 */
package app.download2

import ai.misato.PolyNative
import app.calls.CallSaver
import app.charsets.MalformedBodyException
import app.failures.CaptureSessionState
import app.http.ContentWrapper
import app.httpbody.HttpBodies
import app.packets.PacketReader
import app.validation.ExpectSuccessFlag
import app.validation.StatusResponseException
import app.validation.ValidationMark
import io.ktor.utils.io.F_2

// Streams the body to native code in 8 KiB reads until the channel closes or native code asks to stop.
suspend fun downloadBody(downloadId: Int, response: ContentWrapper) {
        val channel = HttpBodies.readChannel(response) as F_2

        // When v() is already true before any read, completion is reported at once and no data
        // callback happens.
        if (channel.v()) {
            ai.misato.PolyNative.onDownloadComplete(downloadId)
            return
        }

        while (true) {
            val packet = channel.Q(8192L)
            // A false return from onDownloadData ends the download at once, with no completion
            // call.
            while (!packet.isExhausted()) {
                if (!PolyNative.onDownloadData(downloadId, PacketReader.readBytes(packet))) {
                    return
                }
            }
            // v() is checked only after a packet is fully drained, so the last bytes reach native
            // code before onDownloadComplete.
            if (channel.v()) {
                ai.misato.PolyNative.onDownloadComplete(downloadId)
                break
            }
        }
    }

    // Turns a response with status 300 or above into an exception, once per call.
    suspend fun downloadStatusCheck(response: ContentWrapper) {
        // Requests whose ExpectSuccessFlag attribute is false skip the check entirely.
        if (!(response.call().request().attributes.get(ExpectSuccessFlag.key) as Boolean)) {
            return
        }
        val status = response.status().value
        val call = response.call()
        if (status >= 300) {
            val attributes = call.request().attributes
            // A request already carrying ValidationMark returns without throwing.
            if (attributes.asMap().containsKey(ValidationMark.key)) {
                return
            }
            // The body text for the exception is read from the saved response, and the mark is put
            // on the saved call's request.
            val savedCall = CallSaver.save(call)
            savedCall.request().attributes.put(ValidationMark.key, Unit)
            val savedResponse = savedCall.response()
            // A body that fails UTF-8 decoding gives a placeholder text instead of failing the
            // check.
            val body = try {
                HttpBodies.readText(savedResponse, Charsets.UTF_8)
            } catch (err: MalformedBodyException) {
                "<body failed decoding>"
            }

            // The status picks the last argument: 300-399 passes 1, 400-499 passes 0 and 500-599
            // passes 2, so 404 throws with 0. A status of 600 or more throws CaptureSessionState
            // instead.
            if (status in 300..399) {
                throw StatusResponseException(savedResponse, body, 1)
            }
            if (status in 400..499) {
                throw StatusResponseException(savedResponse, body, 0)
            }
            if (status in 500..599) {
                throw StatusResponseException(savedResponse, body, 2)
            }
            throw CaptureSessionState(savedResponse, body)
        }
    }
