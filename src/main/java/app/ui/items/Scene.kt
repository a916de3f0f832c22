package app.ui.items

import app.scene.SceneContent

/**
 * A Scene's node id is always the id of its content.
 */
data class Scene(val content: SceneContent) : SceneNode(content.id)
