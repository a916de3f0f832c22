/*
 * Relays an OkHttp call's outcome to an inspector listener. A failure becomes onError unless the
 * call was cancelled. A response is reported as its status code and flattened headers, then its
 * body as text chunks, then completion. An IOException while reading the body goes to onError
 * instead of completion.
 */
package app.devtools.network

import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Wrapper around an [InspectorNetworkRequestListener] that acts as an OkHttp [Callback] */
class InspectorNetworkCallback(
    val listener: InspectorNetworkRequestListener
) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    // Cancelled calls are skipped, so a deliberate cancel is never reported as an error.
    if (call.isCanceled()) {
      return
    }
    listener.onError(e.message)
  }

  @Throws(IOException::class)
  override fun onResponse(call: Call, response: Response) {
    val responseHeaders = response.headers()
    val flattenedHeaders = HashMap<String, String>()
    // Names are deduplicated case-insensitively, so Foo and foo give one entry, and the lookup
    // returns only the last value of a repeated header.
    for (headerName in responseHeaders.names().toSortedSet(String.CASE_INSENSITIVE_ORDER)) {
      flattenedHeaders[headerName] = responseHeaders[headerName].orEmpty()
    }
    listener.onHeaders(response.code(), flattenedHeaders)
    try {
      response.body().use { body ->
        if (body != null) {
          body.source().inputStream().reader().use { stream ->
            val buf = CharArray(1024)
            var len: Int
            // Each read takes up to 1024 chars, and each chunk is forwarded as soon as it is read.
            while (stream.read(buf).also { len = it } != -1) {
              // TODO: Guard against long-running network requests from resulting in a massive string
              listener.onData(String(buf, 0, len))
            }
          }
        }
        listener.onCompletion()
      }
    } catch (e: IOException) {
      listener.onError(e.message)
    }
  }
}
