/*
 * Wraps a scene editor as a list node keyed by the editor's id.
 */
package app.ui.items

import app.scenes.SceneEditor

data class Scene(val content: SceneEditor) : SceneNode(content.id)
