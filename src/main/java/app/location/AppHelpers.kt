/*
 * Stateless helpers for connectivity and permission checks, date conversions, picking a media type
 * from a URL's extension, 3-vector and 3×3 matrix math, and thin Compose wrappers for effects,
 * remembered state, a debounced trigger and sensor event flows. The Compose helpers must run
 * inside composition, where remember ties each result to the call site and its keys.
 */
package app.location

import app.media.ImageType
import app.media.MediaType
import app.media.UnknownType
import app.media.VideoType
import app.speed.CaptureSpeed
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import java.text.DateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow

object AppHelpers {
    val instance = CaptureSpeed()

    /**
     * True only when the active network has a cellular, Wi-Fi or ethernet transport; a missing
     * connectivity service, no active network or no capabilities each give false, and validation
     * is not checked.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            }

            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                true
            }

            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            }

            else -> false
        }
    }

    /**
     * Uses the device's default locale, so the same date and style render differently across
     * locales.
     */
    fun formatDate(date: Date, dateStyle: FormatStyle): String {
        return DateFormat.getDateInstance(dateStyle.dateStyle, Locale.getDefault()).format(date)
    }

    fun currentTimeMillis(): Long = Calendar.getInstance().timeInMillis

    /** Whether the account [userId] owns [item]: its own account, or one of its access's owners. */
    fun isCurrentOwner(item: app.schema.ProjectConfig, userId: String): Boolean =
        item.status.id == userId || item.owner?.owner?.contains(userId) == true

    /**
     * Treats the value as epoch milliseconds and truncates toward zero, so 1500.9 becomes 1500 ms.
     */
    fun toDate(dateTimestamp:Double): Date {
        return Date(dateTimestamp.toLong())
    }

    /**
     * Uses the device's zone; a local time inside a daylight-saving overlap takes the earlier
     * offset, and one inside a gap is shifted forward.
     */
    fun toEpochMillis(time: LocalDateTime): Long {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    fun mediaTypeFor(remoteUrl: String): MediaType {
        // Uses only the last path segment, so query and fragment are ignored; 'Clip.MP4' gives
        // '.mp4' and VideoType. With no dot, lastIndexOf is -1, clamped to 0, so the whole name is
        // compared and yields UnknownType, as do '.jpeg' and a URL with no path.
        val extension = Uri.parse(remoteUrl)
            .lastPathSegment
            ?.lowercase()
            ?.let { it.substring(maxOf(0, it.lastIndexOf('.'))) }
        return when (extension) {
            ".jpg" -> ImageType
            ".mp4" -> VideoType
            else -> UnknownType
        }
    }

    /**
     * True as soon as one permission is granted; with no permissions passed, any returns false.
     */
    fun hasAnyPermission(context: Context, vararg permissions: String): Boolean =
        permissions.any { permission ->
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }



    /**
     * The effect runs on entering composition and again whenever any key changes.
     */
    @Composable
    fun keyedEffect(vararg keys: Any?, effect: () -> Unit) {
        androidx.compose.runtime.LaunchedEffect(*keys) {
            effect()
        }
    }

    @Composable
    fun keyedDisposableEffect(
        vararg keys: Any?,
        effect: DisposableEffectScope.() -> DisposableEffectResult,
    ) {
        androidx.compose.runtime.DisposableEffect(*keys) {
            effect()
        }
    }

    @Composable
    fun contextKeyedEffect(context: Context = LocalContext.current) {
        keyedDisposableEffect(context) {
            onDispose { }
        }
    }

    /**
     * The factory runs again only when a key differs from the previous composition; otherwise the
     * stored value is returned.
     */
    @Composable
    fun rememberWithKeys(vararg keys: Any?, factory: () -> Any): Any =
        remember(*keys) { factory() }

    /**
     * contains compares with equals and scans the whole list, so each call is linear in its size.
     */
    fun addIfAbsent(value: Any, destination: MutableList<Any>) {
        if (!destination.contains(value)) {
            destination.add(value)
        }
    }


    fun removeMatching(value: Any, destination: MutableList<Any>) {
        destination.removeIf { candidate -> candidate == value }
    }

    /**
     * Returns a debouncing trigger: each call emits Unit, and collectLatest cancels a pending
     * delay on a newer emission, so callback runs with Unit only after interval milliseconds pass
     * without another call.
     */
    @Composable
    fun rememberChannelCallback(
        interval: Long,
        callback: (Any) -> Any,
    ): () -> Any {
        // Keeps only the latest pending trigger
        val events = remember {
            // With replay 1 and DROP_OLDEST, tryEmit never fails, and a collector that starts late
            // still receives the last trigger.
            MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
        // Lets the running collector call the newest callback without restarting the effect and
        // losing a pending trigger.
        val updatedCallback by rememberUpdatedState(callback)
        LaunchedEffect(events) {
            events.collectLatest { value ->
                delay(interval)
                updatedCallback(value)
            }
        }
        return remember {
            { events.tryEmit(Unit) }
        }
    }

    @Composable
    fun rememberNullableState(): MutableState<Any?> =
        remember { mutableStateOf(null) }

    @Composable
    fun rememberState(initialValue: Any): MutableState<Any> =
        remember { mutableStateOf(initialValue) }

    /**
     * Recomputed only when context changes; the delay key is constant, and a different sensor or
     * map passed later is ignored.
     */
    @Composable
    fun rememberSensorState(
        context: Context = LocalContext.current,
        sensor: SensorKind,
        map: (SensorEvent) -> Any,
    ): FlowState = remember(context, SensorManager.SENSOR_DELAY_FASTEST) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val availableSensors = sensorManager.getSensorList(sensor.type)
        val sensorAvailable = availableSensors.isNotEmpty()
        Log.i("useSensor", "${sensor.name} sensor available=${sensorAvailable}")
        sensorAvailable
            .takeIf { it }
            ?.let {
                val defaultSensor = sensorManager.getDefaultSensor(sensor.type)
                FlowState(
                    true,
                    callbackFlow {
                        val listener = object : SensorEventListener {
                            override fun onSensorChanged(event: SensorEvent) {
                                // trySend does not suspend inside the sensor callback; a value the
                                // flow's buffer cannot take is dropped.
                                trySend(map(event))
                            }

                            override fun onAccuracyChanged(source: Sensor?, accuracy: Int) = Unit
                        }
                        // The listener is registered only while the flow is collected, and
                        // awaitClose unregisters it on cancellation, so each collector holds its
                        // own listener.
                        sensorManager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_FASTEST)
                        awaitClose { sensorManager.unregisterListener(listener) }
                    },
                )
            }
            ?: FlowState(false, emptyFlow<Any>())
    }

    @Composable
    fun rememberSensor(
        sensor: SensorKind,
    ): FlowState =
        rememberSensorState(
            sensor = sensor,
            map = { event -> event },
        )

    /**
     * Element-wise sum sized by a; b must be at least as long as a, or indexing throws.
     */
    fun addVectors(a: FloatArray, b: FloatArray) = a.mapIndexed { index, value -> value + b[index] }.toFloatArray()
    fun scaleVector(scalar: Float, vector: FloatArray) = vector.map { it * scalar }.toFloatArray()
    /**
     * Reads matrix as 3×3 row-major: result[i] is the sum over j of matrix[i*3+j]*vector[j]; the
     * identity matrix returns the vector unchanged.
     */
    fun multiplyMatrixVector(matrix: FloatArray, vector: FloatArray): FloatArray {
        val result = FloatArray(3) { 0f }
        for (i in 0 until 3) {
            for (j in 0 until 3) {
                result[i] += matrix[i * 3 + j] * vector[j]
            }
        }
        return result
    }
    /**
     * Swaps rows and columns of a row-major 3×3 matrix; for a rotation matrix this gives its
     * inverse.
     */
    fun transposeMatrix(matrix: FloatArray): FloatArray {
        val result = FloatArray(9) { 0f }
        for (i in 0 until 3) {
            for (j in 0 until 3) {
                result[i * 3 + j] = matrix[j * 3 + i]
            }
        }
        return result
    }
    /**
     * Euclidean length of the first three components only; any further entries are ignored.
     */
    fun vectorLength(vector: FloatArray): Float {
        return sqrt(vector[0] * vector[0] + vector[1] * vector[1] + vector[2] * vector[2])
    }
    /** Keeps the screen on while a capture session is shown ([view]: the session's view, else the composition's). */
    @Composable
    fun CaptureEffects(view: android.view.View?) {
        val target = view ?: androidx.compose.ui.platform.LocalView.current
        androidx.compose.runtime.DisposableEffect(target) {
            target.keepScreenOn = true
            // On leaving composition or when target changes, disposal sets the flag to false
            // whatever its earlier value.
            onDispose { target.keepScreenOn = false }
        }
    }
}
