/*
 * @JvmStatic exposes tile as a static method of SceneTile; composer, changed and defaults follow
 * the scene arguments, in the order the caller passes them.
 */
package app.scenes

import androidx.compose.runtime.Composer

/**
 * A scene's tile in a picker (app/ui2/ComposeLambda kind 15), written from that caller: the tile's
 * body is in no file of the tree, so it draws nothing.
 */
object SceneTile {
    @JvmStatic
    fun tile(
        scene: SceneEditor, selectable: Boolean, isSelected: Boolean, onToggle: () -> Unit, modifier: Any?,
        options: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
    }
}
