/*
 * Runs as a JUnit test to launch MainActivity under Robolectric's native graphics and let it
 * settle. It saves the start screen as launch.png, presses back, settles again, and saves the
 * workspace to the path in the screen system property. No rule runs the backend resource here, so
 * it is started and stopped by hand.
 */
package ai.misato

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start, not a test: launches MainActivity in Robolectric with graphics that draw,
 * and saves a picture of its screen. Run it with `mvn -q test -Pstart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // The app's backend, and a returning user whose account has onboarded (a new one sees the
        // onboarding paywall).
        val backend = ReturningUser().apply { before() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the start settle: the anonymous sign-in, the account, the first screen (a returning
        // user's start opens the capture session over the workspace).
        settle()
        val screen = File(System.getProperty("screen", "target/screen.png")).absoluteFile
        // launch.png goes beside the final screen file, in the same folder.
        save(activity, File(screen.parentFile, "launch.png"))
        // Back from the session: the workspace with its tab bar.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        save(activity, screen)
        backend.after()
    }

    /**
     * Each of the 100 rounds idles the main looper for 50 ms and also sleeps 50 ms of real time,
     * about 5 s in all, so posted callbacks and background threads both advance.
     */
    private fun settle() = repeat(100) {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun save(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        // Sized from the decor view's layout; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates the output folder if it is missing, so the stream can open.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to $file")
    }
}
