/*
 * Hands a View-backed helper to native code through set; fire plays a keyboard-tap haptic even
 * when the view's own haptic setting is off.
 */
package ai.misato.polykit

import android.view.HapticFeedbackConstants
import android.view.View

class HapticProvider(private val view: View) {

    companion object {
        external fun set(helper: HapticProvider)

        /**
         * Touching NativeApi runs its initializer, loading the native library before set binds.
         */
        init {
            NativeApi.init()
        }
    }

    init {
        view.isHapticFeedbackEnabled = true
    }

    fun fire() {
        view.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
        )
    }

}
