package app.ui.insets

import android.view.View
import android.view.WindowInsets

class ZeroTopInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Let the view apply the insets first, then drop the top system window inset
        val applied = v.onApplyWindowInsets(insets)
        // Only the returned copy has a zero top inset, so a status-bar inset of 24 with side and
        // bottom insets of 0, 0, 48 leaves 0, 0, 0, 48 for later consumers.
        return applied.replaceSystemWindowInsets(
            applied.systemWindowInsetLeft, 0, applied.systemWindowInsetRight, applied.systemWindowInsetBottom
        )
    }

}
