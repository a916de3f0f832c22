package app.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.capture.actions.draw
import app.ui.list.ForEach

/** The kit's stack of overlays, for callers that pass their Composer. */
object OverlayStack {
    /**
     * Draws [content] for each of [items], each over the ones before it and under its item as key
     * (app.ui.list.ForEach); the modifier every caller leaves null is taken and not used.
     */
    @JvmStatic
    fun stack(items: Iterable<*>, modifier: Modifier?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) =
        composer.draw { ForEach(items.toList()) { content.invoke(it, currentComposer, 0) } }
}
