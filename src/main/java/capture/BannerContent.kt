/*
 * Draws a banner's message as text in its packed colour, serving as the content lambda of a
 * banner.
 */
package capture

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.capture.actions.draw
import app.http.pipeline.color

/** A banner's body, Banners.show's content; kind 1 (the editor's, ComposeLambda2 kind 3) is the message in its colour. */
class BannerContent(val banner: BannerMessage, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.draw {
        Text(banner.message, color = color(banner.color))
    }
}
