/*
 * A static tile method for Java-style callers; it reads none of its arguments and returns without
 * drawing anything.
 */
package app.captures

import ai.misato.library.CaptureEditor
import androidx.compose.runtime.Composer

/**
 * A capture's tile in a picker (app/ui2/ComposeLambda kind 15), written from that caller: the tile's
 * body is in no file of the tree, so it draws nothing.
 */
object CaptureTile {
    @JvmStatic
    fun tile(
        capture: CaptureEditor, selectable: Boolean, isSelected: Boolean, onToggle: () -> Unit, modifier: Any?,
        options: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
    }
}
