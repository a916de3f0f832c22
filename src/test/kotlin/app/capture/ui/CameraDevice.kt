// Stand-in for the device's camera and screen at their edge under Robolectric: Robolectric's camera
// shadows open the camera and its capture session for CameraX but deliver no frame, and its texture
// view never gets a surface. These shadows stand in for the camera's image sensor (each capture that
// CameraX asks of the session is reported done, a still capture with one plain JPEG frame in the
// request's image reader) and for the screen's texture (a texture view's surface is available at once).
package app.capture.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.location.Location
import android.location.LocationManager
import android.media.Image
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextureView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The camera's capture session: a still capture request yields one frame in its targets. */
@Implements(CameraCaptureSessionImpl::class)
class ShadowCameraSession : ShadowCameraCaptureSessionImpl() {
    /**
     * The session that this shadow stands for, which is passed back to every capture callback.
     */
    @RealObject private lateinit var session: CameraCaptureSessionImpl

    /**
     * Only one repeating stream runs at a time; the next repeating request, stopRepeating or close
     * cancels it.
     */
    private var repeating: ScheduledFuture<*>? = null

    /** The repeating request (the preview's stream): its results come at 30 frames a second. */
    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        // The returned 1 is used as the request's sequence id; results are posted through the
        // caller's executor.
        repeat(request, callback) { run -> executor.execute(run) }
        return 1
    }

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        // With no handler, each result runs at once on the stream's own thread.
        repeat(request, callback) { run -> handler?.post(run) ?: run.run() }
        return 1
    }

    /**
     * Cancels any earlier stream before scheduling the new one, so two preview streams never
     * overlap.
     */
    private fun repeat(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, post: (Runnable) -> Unit) {
        repeating?.cancel(false)
        // The first report comes at once, then one every 33 ms, which is about 30 a second since
        // 1000 / 33 ≈ 30.3; repeating reports write no frame.
        repeating = stream.scheduleAtFixedRate({ report(request, callback, post) }, 0, 33, TimeUnit.MILLISECONDS)
    }

    @Implementation
    protected fun stopRepeating() {
        // cancel(false) lets a report that is already running finish rather than interrupting it.
        repeating?.cancel(false)
    }

    @Implementation
    override fun close() {
        repeating?.cancel(false)
        // The stream is stopped before the shadow's own close runs, so no report reaches a closed
        // session.
        super.close()
    }

    @Implementation
    protected fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        // Every request in the burst gets its own frame and its own numbered report.
        requests.forEach { deliver(it, callback) { run -> executor.execute(run) } }
        return 1
    }

    @Implementation
    protected fun captureBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback, handler: Handler?): Int {
        // Without a handler, each report runs on the calling thread.
        requests.forEach { deliver(it, callback) { run -> handler?.post(run) ?: run.run() } }
        return 1
    }

    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback, handler: Handler?): Int {
        // A single still capture: one frame and then one result.
        deliver(request, callback) { run -> handler?.post(run) ?: run.run() }
        return 1
    }

    @Implementation
    override fun captureSingleRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        // The executor form of capture, with the same single frame.
        deliver(request, callback) { run -> executor.execute(run) }
        return 1
    }

    /**
     * Unlike the repeating stream, every one-off capture writes a frame into its targets.
     */
    private fun deliver(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, post: (Runnable) -> Unit) {
        // The request's target surfaces are read from its private mSurfaceSet field.
        report(request, callback, post) {
            // The frame goes into each image reader that the request targets.
            ReflectionHelpers.getField<Collection<Surface>>(request, "mSurfaceSet").forEach { surface ->
                runCatching { surface.unlockCanvasAndPost(surface.lockCanvas(null)) }
            }
        }
    }

    /** Reports one capture of [request]: started, [frame] written, completed. */
    private fun report(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, post: (Runnable) -> Unit, frame: (() -> Unit)? = null) {
        // The frame number counts across all sessions in the process, 1, 2, 3 and on, and is taken
        // before posting.
        val number = ++frames
        // One timestamp marks the start, the frame and the result of the same capture.
        val timestamp = System.nanoTime()
        // The started callback, the frame and the completed callback all run in one posted block,
        // so they stay in that order.
        post(Runnable {
            callback?.onCaptureStarted(session, request, timestamp, number)
            // Repeating reports pass no frame, so they only report start and completion.
            if (frame != null) {
                // The frame carries its capture's timestamp, by which CameraX matches it to the result.
                ShadowCameraFrame.timestamp = timestamp
                // The timestamp is set before the frame is written, so the image read from the
                // reader already carries it.
                frame()
            }
            // Auto exposure, auto focus and white balance are reported as already settled, so code
            // that waits for them goes on at once.
            val result = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
                .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
                .build()
            // Sets the result's private mRequest field so that the result's getRequest returns
            // this request.
            ReflectionHelpers.setField(result, "mRequest", request)
            // A null callback gets no completion, though the frame is still written.
            callback?.onCaptureCompleted(session, request, result)
        })
    }

    companion object {
        /**
         * Shared by every session and never reset between tests.
         */
        var frames = 0L
        /**
         * A single daemon thread drives every repeating stream, and it does not keep the JVM alive
         * after the tests end.
         */
        private val stream = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera-stream").apply { isDaemon = true } }
    }
}

/** A frame from the camera's image reader: its one plane holds a plain JPEG picture. */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class ShadowCameraFrame : ShadowImageReader.ShadowSurfaceImage() {
    /**
     * The frame image whose planes this shadow supplies.
     */
    @RealObject private lateinit var image: Image

    @Implementation
    protected fun getPlanes(): Array<Image.Plane> {
        // Builds the private SurfacePlane by reflection; as an inner class it takes its enclosing
        // image first.
        val plane = ReflectionHelpers.callConstructor(
            Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane") as Class<Image.Plane>,
            ClassParameter.from(image.javaClass, image),
            ClassParameter.from(Int::class.javaPrimitiveType, 0),
            ClassParameter.from(Int::class.javaPrimitiveType, 0),
            ClassParameter.from(ByteBuffer::class.java, ByteBuffer.wrap(jpeg)),
        )
        // A single plane, as JPEG images have.
        return arrayOf(plane)
    }

    @Implementation
    protected fun getTimestamp(): Long = timestamp

    companion object {
        @Volatile var timestamp = 0L

        /** A plain grey 64 x 48 picture. */
        val jpeg: ByteArray by lazy {
            // The picture is built and encoded once per process, the first time a frame is read.
            val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
            // Every one of the 64 by 48 pixels gets the same grey.
            for (x in 0 until 64) for (y in 0 until 48) picture.setRGB(x, y, 0x808080)
            // Encoded with the JDK's ImageIO, so the bytes are a real JPEG that a decoder can
            // read.
            ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }.toByteArray()
        }
    }
}

/** A texture view's surface is available as soon as it has a listener (the screen's compositor, on a device). */
@Implements(TextureView::class)
class ShadowCameraView : ShadowTextureView() {
    /**
     * The view whose listener is stored and then notified.
     */
    @RealObject private lateinit var view: TextureView

    @Implementation
    protected fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener?) {
        // Stored in TextureView's own mListener field, so the view's code sees the same listener.
        ReflectionHelpers.setField(view, "mListener", listener)
        // A null listener only clears the field; no callback is posted.
        if (listener != null) {
            // Posted to the main looper rather than called inline, so the callback runs after the
            // caller returns; 320 by 240 matches the smaller output size below.
            Handler(Looper.getMainLooper()).post { listener.onSurfaceTextureAvailable(SurfaceTexture(false), 320, 240) }
        }
    }
}

/**
 * The device's back camera (on Robolectric's camera manager) and its motion sensors (linear
 * acceleration, gyroscope, game rotation vector), with the camera permission granted, and its
 * [position] (a GPS fix, with the location permission); [move] reads one motion sample, as the
 * phone moves.
 */
class CameraAndSensors : ExternalResource() {
    /**
     * A getter, so each use reads the application context current at that moment.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Fails with a NullPointerException if the sensor service is missing.
     */
    private val sensors get() = context.getSystemService(SensorManager::class.java)!!
    /**
     * The fix starts with fixed coordinates; before stamps its time each time it runs.
     */
    val position = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.8584; longitude = 2.2945 }
    /**
     * The three sensors that move reads and that listening counts.
     */
    private val kinds = intArrayOf(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GAME_ROTATION_VECTOR)

    /**
     * Runs before each test, in this order: restart CameraX, add the camera, add the sensors,
     * grant permissions, place the fix, register the shutter sound.
     */
    public override fun before() {
        // A CameraX that an earlier test's application started knows no camera: it starts anew.
        ProcessCameraProvider.getInstance(context).get().shutdownAsync().get()
        // The back camera's characteristics: facing, a 90-degree sensor orientation, the FULL
        // hardware level and the backward-compatible capability.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            // Output sizes by the HAL's formats: BLOB (JPEG), YCbCr_420_888, IMPLEMENTATION_DEFINED (preview).
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // Each of the three formats gets both output sizes, 1920 by 1080 and 320 by 240.
                for (format in intArrayOf(0x21, 0x23, 0x22)) {
                    addOutputSize(format, Size(1920, 1080))
                    addOutputSize(format, Size(320, 240))
                }
            }.build())
        }
        // Registered as camera 0 on Robolectric's camera manager.
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        // One sensor of each kind is added to the sensor manager.
        for (kind in kinds) shadowOf(sensors).addSensor(ShadowSensor.newInstance(kind))
        // Both permissions are granted, so no permission prompt is needed.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        // The time is stamped now, so the fix counts as current both by wall clock and by elapsed
        // realtime.
        position.time = System.currentTimeMillis()
        position.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Handed to Robolectric's location manager as the device's location.
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(position)
        // The system's shutter click, a short sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("file:///system/media/audio/ui/camera_click.ogg")), ShadowMediaPlayer.MediaInfo(200, 0))
    }

    /** Whether [screen]'s [readers] (each listening to all three sensors) hear them. */
    fun listening(screen: Context, readers: Int = 1): Boolean =
        shadowOf(screen.getSystemService(SensorManager::class.java)!!).getListeners().size >= kinds.size * readers

    /**
     * One motion sample: the three sensors read at the same moment, as [screen]'s listeners hear
     * them. The phone is upright and held nearly still, turned about the vertical by 30 degrees a
     * second of [timestamp], as one walking slowly around an object.
     */
    fun move(screen: Context, timestamp: Long) {
        // The sensor manager belongs to the given screen's context, so its listeners are the ones
        // that hear the sample.
        val sensors = screen.getSystemService(SensorManager::class.java)!!
        // The half angle of the turn, 30 degrees a second. For example, at 3_000_000_000 ns the
        // turn is 90 degrees, so half is π/4 ≈ 0.785.
        val half = Math.toRadians(30.0 * timestamp / 1_000_000_000L).toFloat() / 2
        // The turn about the vertical, then upright (90 degrees about x): a unit quaternion (x, y, z, w).
        val (sin, cos, upright) = Triple(kotlin.math.sin(half), kotlin.math.cos(half), 0.7071f)
        // All three sensors are sent the same timestamp.
        for (kind in kinds) {
            val sensor = sensors.getDefaultSensor(kind)!!
            // Continuing that example, sin and cos are both about 0.7071, so the quaternion is
            // (0.5, 0.5, 0.5, 0.5). The other two sensors read a small constant 0.1 on x.
            val values = if (kind == Sensor.TYPE_GAME_ROTATION_VECTOR) floatArrayOf(cos * upright, sin * upright, sin * upright, cos * upright) else floatArrayOf(0.1f, 0f, 0f)
            // Delivered only to the listeners registered for this sensor.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(timestamp).build(), sensor)
        }
    }

    // CameraX keeps its provider for the process: it ends with the test, as the application does.
    public override fun after() {
        // Shuts CameraX down after each test, so no provider or camera carries into the next test.
        ProcessCameraProvider.getInstance(context).get().shutdownAsync().get()
    }
}
