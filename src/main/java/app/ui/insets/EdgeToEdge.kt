/*
 * Lets a Window draw behind the system bars and manages a listener that zeroes the top
 * system-window inset. enableEdgeToEdge makes both bars transparent, picks status-bar icon
 * contrast from the configuration's night-mode bits, and chooses a display-cutout mode by API
 * level. setInsetsListener swaps the decor view's insets listener and then asks for a fresh insets
 * pass.
 */
package app.ui.insets

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object EdgeToEdge {

    @JvmField
    val defaultFlags: Int = 0

    private val StatusBarSystemUiFlagColor = Color.argb(0xe6, 0xff, 0xff, 0xff)
    private val NavigationBarSystemUiFlagColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
    private const val IsNavigationBarContrastEnforced = true
    private const val IsStatusBarContrastEnforced = false

    fun enableEdgeToEdge(window: Window) {
        // With false, the decor view stops fitting content inside the bars, so the window draws
        // beneath them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val context = window.context
        // Only the night bits of uiMode matter, so UI_MODE_NIGHT_UNDEFINED counts as light.
        val darkTheme = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        window.isNavigationBarContrastEnforced = IsNavigationBarContrastEnforced
        window.isStatusBarContrastEnforced = IsStatusBarContrastEnforced
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // The controller picks the implementation that matches the running API level.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // A light appearance gives dark icons, which are chosen when the theme is not dark.
        insetsController.isAppearanceLightStatusBars = !darkTheme

        val layoutInDisplayCutoutMode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        window.attributes.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    /**
     * Sets a [ZeroTopInsetsListener] on the window's decor view when [enable] is true,
     * removes the listener otherwise, and then requests the insets to be applied again.
     */
    fun setInsetsListener(window: Window, enable: Boolean) {
        if (enable) {
            window.decorView.setOnApplyWindowInsetsListener(ZeroTopInsetsListener())
        } else {
            window.decorView.setOnApplyWindowInsetsListener(null)
        }

        // Requesting insets again makes the change take effect without waiting for the next system
        // dispatch.
        window.decorView.let {
            ViewCompat.requestApplyInsets(it)
        }
    }


}
