package app.ui.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.capture.actions.draw
import com.facebook.imagepipeline.nativecode.KitToolbar

/** The kit's screen headers, for callers that pass their Composer. */
object Headers {
    /** A screen's header: [content] in the kit's top bar row. */
    @JvmStatic
    fun header(
        p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, spacing: Int,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = composer.draw { KitToolbar(spacing) { content(this, androidx.compose.runtime.currentComposer, 0) } }
}
