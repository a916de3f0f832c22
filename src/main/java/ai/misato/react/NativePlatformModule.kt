/*
 * Serves the JS platform module with device facts (country, locales, colour scheme, memory,
 * developer mode), locale-aware date text, and two network transfers. Uploads and downloads both
 * go through transfer. It registers each OkHttp call under the caller's id in transfers, runs it
 * on the IO dispatcher, and reports progress and a final done event through the matching emitter.
 * unsubscribe and invalidate cancel calls found in that map. The dark-mode StateFlow is read
 * directly by getColorScheme and watched in init, so later changes are pushed to JS.
 */
package ai.misato.react

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import okio.source

/**
 * An empty country string becomes null, so callers can chain with ?. and fall back.
 */
internal val Locale.countryCode: String?
    get() = country.takeUnless { it.isEmpty() }

/**
 * Checks the region system property first, then only the first locale. Example: with locales [fr,
 * en-GB], the first locale has no country, so the result is "US", not "GB".
 */
internal fun getDefaultCountryCode(locales: LocaleList): String {
    // the MIUI region system property takes precedence over the locale
    getMiuiRegionCode()?.let {
        return it
    }

    // return the device default, or "US"
    if (locales.size() > 0) {
        locales[0]?.countryCode?.let { return it }
    }
    return "US"
}

/**
 * get system property ro.miui.region for xiaomi
 */
private fun getMiuiRegionCode(): String? {
    try {   // hidden API, looked up via reflection
        val c = Class.forName("android.os.SystemProperties")
        val get = c.getMethod("get", String::class.java)
        // SystemProperties.get is static, so the receiver passed to invoke is ignored. Any
        // reflection failure is swallowed and treated as unset.
        val region = get.invoke(c, "ro.miui.region")
        // an unset property reads as an empty string
        return (region as? String)?.takeUnless { it.isEmpty() }
    } catch (e: Exception) {
    }
    return null
}

/**
 * The platform services the JS side asks for: environment, locale, colour scheme, memory, dates,
 * background tasks, transfers with progress events, and the capture screen's screenshot watch.
 */
class NativePlatformModule(
    reactContext: ReactApplicationContext,
    private val darkMode: StateFlow<Boolean>,
) : NativePlatformModuleSpec(reactContext) {
    /**
     * Cancelled in invalidate. The SupervisorJob keeps one failed transfer coroutine from
     * cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Base client for every transfer; transfer adds per-call timeouts with newBuilder.
     */
    private val http = OkHttpClient()
    /**
     * Maps a caller's token to its in-flight call, from registration in transfer until completion,
     * unsubscribe or invalidate. It is concurrent because IO coroutines remove entries while
     * bridge calls add and cancel them.
     */
    private val transfers = ConcurrentHashMap<String, Call>()
    /**
     * Holds the ids handed out by beginBackgroundTask until endBackgroundTask removes them.
     */
    private val backgroundTasks = ConcurrentHashMap.newKeySet<String>()
    /**
     * Held as Any? and cast back only after the API 34 check in updateCaptureState.
     */
    private var screenCaptureCallback: Any? = null

    /**
     * A StateFlow only emits distinct values, so JS hears once per actual switch.
     */
    init {
        // The first value is the current one, which JS reads through getColorScheme.
        scope.launch { darkMode.drop(1).collect { emitColorSchemeSafely(this@NativePlatformModule, scheme(it)) } }
    }

    /**
     * Computed from the default locale list at the moment the constants are read.
     */
    override fun getTypedExportedConstants(): Map<String, Any> =
        mapOf("countryCode" to getDefaultCountryCode(LocaleList.getDefault()))

    override fun getEnvVar(name: String): String? = System.getenv(name)

    // Path trajectories are not recorded on Android.
    override fun getPathTrajectory(sessionId: String): WritableArray? = null

    /**
     * Returns a fresh random UUID and records it; endBackgroundTask on an unknown id does nothing.
     */
    override fun beginBackgroundTask(): String = UUID.randomUUID().toString().also { backgroundTasks.add(it) }

    override fun endBackgroundTask(backgroundTaskId: String) {
        backgroundTasks.remove(backgroundTaskId)
    }

    override fun getColorScheme(): String = scheme(darkMode.value)

    /**
     * Available system memory in bytes, returned as a Double, which is the bridge's number type.
     */
    override fun availableMemory(): Double {
        val info = ActivityManager.MemoryInfo()
        (reactApplicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.availMem.toDouble()
    }

    override fun formatDate(timestamp: Double, showMonth: Boolean, showYear: Boolean): String {
        // Example: showMonth true and showYear false give the skeleton "dMMMM", which
        // getBestDateTimePattern turns into the locale's own order and separators. With both
        // false, only the day number is formatted.
        val skeleton = "d" + (if (showMonth) "MMMM" else "") + (if (showYear) "y" else "")
        val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)
        // The timestamp is in epoch milliseconds; toLong truncates any fraction.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp.toLong()))
    }

    override fun getLocales(): WritableArray = Arguments.createArray().apply {
        val locales = LocaleList.getDefault()
        for (i in 0 until locales.size()) {
            val locale = locales[i]
            pushMap(Arguments.createMap().apply {
                putString("languageTag", locale.toLanguageTag())
                putString("languageCode", locale.language)
                // For a locale without a country, countryCode is omitted rather than set to an
                // empty string.
                locale.countryCode?.let { putString("countryCode", it) }
            })
        }
    }

    /**
     * A missing setting reads as 0, which counts as off.
     */
    override fun isDeveloperModeOn(): Boolean =
        Settings.Global.getInt(reactApplicationContext.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    // While a capture screen is active, screenshots of it are reported to JS.
    override fun updateCaptureState(screenName: String, activeState: Boolean) {
        val activity = reactApplicationContext.currentActivity ?: return
        // Screen-capture callbacks need API 34. On older devices, or with no current activity, the
        // call returns early and any earlier callback stays registered.
        if (Build.VERSION.SDK_INT < 34) return
        (screenCaptureCallback as? Activity.ScreenCaptureCallback)?.let { activity.unregisterScreenCaptureCallback(it) }
        // The previous callback is always removed first, so toggling never registers two, and an
        // inactive state leaves none.
        screenCaptureCallback = null
        if (activeState) {
            val callback = Activity.ScreenCaptureCallback { emitOnScreenshot() }
            // Runs on the activity's main executor; each screenshot sends onScreenshot with no
            // data.
            activity.registerScreenCaptureCallback(activity.mainExecutor, callback)
            screenCaptureCallback = callback
        }
    }

    // Sends the file at uri to url; progress, completion and failure arrive as onUploadProgress.
    override fun upload(url: String, uid: String, token: String, headers: ReadableMap, timeout: Double) {
        val file = File(Uri.parse(uid).path ?: uid)
        val body = object : RequestBody() {
            override fun contentType() = null
            override fun contentLength() = file.length()
            // Streams 8192 bytes at a time and flushes each chunk, so progress follows what has
            // been written. Example: a 20000-byte file reports 0.4096, 0.8192, then 1.0.
            override fun writeTo(sink: BufferedSink) {
                file.source().use { source ->
                    var sent = 0L
                    while (true) {
                        val read = source.read(sink.buffer, 8192)
                        if (read < 0) break
                        sent += read
                        sink.flush()
                        progress(::emitOnUploadProgress, token, sent.toDouble() / file.length().coerceAtLeast(1))
                    }
                }
            }
        }
        // Sent as a PUT with the headers from JS and no content type.
        val request = Request.Builder().url(url).put(body).headers(headers.toHeaders()).build()
        // The final event carries the HTTP status; transfer turns a non-2xx status into an error
        // event instead.
        transfer(token, request, timeout.toLong(), ::emitOnUploadProgress) { response ->
            Arguments.createMap().apply { putInt("status", response.code) }
        }
    }

    override fun uploadRawDataset(size: String, data: String, promise: Promise) {
        promise.reject("NOT_SUPPORTED", "Not supported on Android")
    }

    // Saves url to a cache file; progress, the file's path and failure arrive as onDownloadProgress.
    override fun download(url: String, cancelToken: String, timeout: String, maxFileSize: Double) {
        val request = Request.Builder().url(url).build()
        // An unparsable timeout string becomes 0, which means no call timeout.
        transfer(cancelToken, request, timeout.toDoubleOrNull()?.toLong() ?: 0, ::emitOnDownloadProgress) { response ->
            val body = response.body ?: throw IOException("Empty body")
            // contentLength is -1 when the server sends no length, which skips both the early size
            // check and the progress events.
            val length = body.contentLength()
            // A declared length over the limit fails before any file is created. A maxFileSize of
            // 0 or less disables both size checks.
            if (maxFileSize > 0 && length > maxFileSize) throw IOException("File too large")
            // Created in the cache directory with the "download" prefix and the default .tmp
            // suffix; its path is the result handed to JS.
            val file = File.createTempFile("download", null, reactApplicationContext.cacheDir)
            file.sink().buffer().use { sink ->
                var received = 0L
                while (true) {
                    val read = body.source().read(sink.buffer, 8192)
                    if (read < 0) break
                    received += read
                    // The running count catches bodies that exceed the limit even when no length
                    // was declared.
                    if (maxFileSize > 0 && received > maxFileSize) throw IOException("File too large")
                    // Writes full buffer segments to the file as they fill; the rest is written
                    // when use closes the sink.
                    sink.emitCompleteSegments()
                    if (length > 0) progress(::emitOnDownloadProgress, cancelToken, received.toDouble() / length)
                }
            }
            Arguments.createMap().apply { putString("path", file.absolutePath) }
        }
    }

    override fun unsubscribe(id: String) {
        // Removing the entry and cancelling the call means transfer sees a cancelled call and
        // sends nothing. An unknown id does nothing.
        transfers.remove(id)?.cancel()
    }

    override fun photoUploadTask(tasks: String, photoUploadTaskId: String) {
        // Answers at once with an error event under the given id; tasks is not read.
        emitOnPhotoUploadTask(Arguments.createMap().apply {
            putString("id", photoUploadTaskId)
            putString("error", "Not supported on Android")
        })
    }

    override fun invalidate() {
        // Cancels the coroutines first, then every registered call, so blocked execute calls end
        // with an IOException.
        scope.cancel()
        transfers.values.forEach { it.cancel() }
        super.invalidate()
    }

    /**
     * Builds the {id, progress} map, where progress is a fraction of the whole.
     */
    private fun progress(emit: (ReadableMap) -> Unit, id: String, value: Double) =
        emit(Arguments.createMap().apply {
            putString("id", id)
            putDouble("progress", value)
        })

    private fun transfer(
        id: String,
        request: Request,
        timeoutSeconds: Long,
        emit: (ReadableMap) -> Unit,
        result: (Response) -> WritableMap,
    ) {
        // A positive timeout gets its own client from newBuilder, which shares the base client's
        // pool and dispatcher. Zero or less keeps the base client, which has no call timeout.
        val client = if (timeoutSeconds > 0) http.newBuilder().callTimeout(timeoutSeconds, TimeUnit.SECONDS).build() else http
        val call = client.newCall(request)
        // Registered before the coroutine starts, so unsubscribe can cancel the call even before
        // execute runs.
        transfers[id] = call
        scope.launch(Dispatchers.IO) {
            val event = try {
                // A blocking execute on the IO dispatcher. A non-2xx status, or any IOException
                // from the network or from result, becomes an {error} event.
                call.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    result(response)
                }
            } catch (e: IOException) {
                Arguments.createMap().apply { putString("error", e.message ?: "Transfer failed") }
            }
            // Removed after both success and error.
            transfers.remove(id)
            // Unsubscribed transfers are cancelled and report nothing more.
            if (!call.isCanceled()) emit(event.apply {
                putString("id", id)
                // Every final event, success or error, carries the id and done: true, so JS can
                // tell it apart from progress events.
                putBoolean("done", true)
            })
        }
    }

    /**
     * Each value from JS is turned into text with toString, so a JS number 1 arrives as "1.0".
     */
    private fun ReadableMap.toHeaders(): Headers =
        Headers.Builder().apply { toHashMap().forEach { (key, value) -> add(key, value.toString()) } }.build()

    companion object {
        const val NAME = NativePlatformModuleSpec.NAME

        private fun scheme(dark: Boolean) = if (dark) "dark" else "light"

        /** Tells JS of a new colour scheme; a module whose JS side is gone just drops it. */
        @JvmStatic
        fun emitColorSchemeSafely(module: NativePlatformModule, scheme: String) {
            try {
                module.emitOnColorSchemeChange(scheme)
            } catch (e: RuntimeException) {
                Log.w(NAME, "Color scheme change not delivered", e)
            }
        }
    }
}
