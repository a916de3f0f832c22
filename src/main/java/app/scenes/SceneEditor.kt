/*
 * Keeps a Scene in Compose mutable state: update replaces it whole, and reads of state or
 * currentScene follow it, while id keeps the initial scene's id.
 */
package app.scenes

import ai.misato.schema.Scene
import androidx.compose.runtime.mutableStateOf
import app.schema.Identifiable

/** One scene of the user's library, kept current as the library's flows update it. */
class SceneEditor(info: Scene) : Identifiable {
    override val id: String = info.id

    private val sceneState = mutableStateOf(info)

    /** The current Scene. */
    val state: Scene get() = sceneState.value

    fun currentScene(): Scene = state

    fun update(scene: Scene) {
        sceneState.value = scene
    }
}
