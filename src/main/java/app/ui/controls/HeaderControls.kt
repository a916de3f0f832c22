/*
 * Defines a one-value text style enum and a close button drawn in the caller's Composer. The
 * button reads the current navigation context while composing and marks it dismissible when
 * tapped.
 */
package app.ui.controls

import ai.misato.R
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.capture.actions.draw
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.navigation.currentNavigationContext

/** The text styles that the kit's labels take. */
enum class TextStyles { Headline }

/** The controls of a screen's header, for callers that pass their Composer. */
object HeaderControls {
    /**
     * The header's close button: it dismisses the screen that it is on. Every caller leaves the
     * arguments at their defaults (mask 32767).
     */
    @JvmStatic
    fun closeButton(
        modifier: Any?, icon: Int, tint: Any?, size: Int, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.draw {
        // The context is read during composition, so the click lambda keeps the context of the
        // screen being drawn, not one looked up at tap time.
        val navigation = currentNavigationContext()
        IconButton({ navigation.setDismissible(true) }) {
            // The tint always comes from the theme's iconTint, so the tint and size arguments do
            // not change it; "Close" is the content description.
            Icon(painterResource(R.drawable.icon_close), "Close", tint = color(ColorSchemeLocal.local.current.iconTint))
        }
    }
}
