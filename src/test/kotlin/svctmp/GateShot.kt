package svctmp

import ai.misato.MainActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.statsig.androidsdk.Statsig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GateShot {
    @Test
    fun shot() {
        runCatching { kotlinx.coroutines.runBlocking { androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().let { app.misato.filters.run { it.thresholdRepository.saveDismissal(SessionEvent.SEVEN_DAY) } } } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("/tmp/svc-gate.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
