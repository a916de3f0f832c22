package app.ui.insets

import Gb.u_2
import Y5.a_2
import ae.d_2
import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import w9.i1_2
import x3.E_2
import x3.q0_2
import x3.r0_2
import x3.s0_2

object EdgeToEdge {

    @JvmField
    val defaultFlags: Int = 0

    /**
     * A near-opaque white scrim: alpha 0xe6 is 230 of 255, about 90 percent.
     */
    private val StatusBarSystemUiFlagColor = Color.argb(0xe6, 0xff, 0xff, 0xff)
    /**
     * A dark scrim at alpha 0x80, which is 128 of 255, about 50 percent.
     */
    private val NavigationBarSystemUiFlagColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
    private const val IsNavigationBarContrastEnforced = true
    private const val IsStatusBarContrastEnforced = false

    /**
     * Draws the window behind both system bars. Bar colours become transparent, and the contrast
     * flags decide whether the platform still adds a scrim, which it does for the navigation bar
     * only.
     */
    fun enableEdgeToEdge(window: Window) {
        a_2.E(window, false)
        val context = window.context
        val darkTheme = u_2.u(context)

        window.isNavigationBarContrastEnforced = IsNavigationBarContrastEnforced
        window.isStatusBarContrastEnforced = IsStatusBarContrastEnforced
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Picks the insets controller implementation that matches the running API level
        val decorViewHolder = i1_2(window.decorView)
        val insetsController: d_2
        // Newer controllers wrap the platform insets controller and also keep the window; the
        // oldest branch works from the window alone.
        if (Build.VERSION.SDK_INT >= 35) {
            val controller = s0_2(window.insetsController, decorViewHolder)
            insetsController = controller
            controller.f = window
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = r0_2(window.insetsController, decorViewHolder)
            insetsController = controller
            controller.f = window
        } else {
            insetsController = q0_2(window, decorViewHolder)
        }
        // Light bar icons are requested only for a non-dark theme, so icons stay readable against
        // the transparent bars.
        insetsController.L(!darkTheme)

        // ALWAYS exists from API R onward; older releases fall back to SHORT_EDGES, which still
        // lets content extend into cutouts on the short edges.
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
        // Only one listener can be set on the decor view, so enabling replaces any previous
        // listener, and disabling clears it entirely.
        if (enable) {
            window.decorView.setOnApplyWindowInsetsListener(ZeroTopInsetsListener())
        } else {
            window.decorView.setOnApplyWindowInsetsListener(null)
        }

        // Insets are requested again so the change takes effect without waiting for the next
        // system inset event.
        window.decorView.let {
            E_2.c(it)
        }
    }


}
