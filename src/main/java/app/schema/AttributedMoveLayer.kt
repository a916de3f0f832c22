/*
 * Wraps a SceneAttributedMoveLayer under a fixed serial name as a SceneAttributedActionSerializer
 * subtype.
 */
package app.schema

import ai.misato.schema.SceneAttributedActionSerializer
import app.schema.SceneAttributedMoveLayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedMoveLayer")
data class AttributedMoveLayer(val value: SceneAttributedMoveLayer) : SceneAttributedActionSerializer() {
    /**
     * Fields come straight from the wrapped value.
     */
    override fun getFieldMap(): Map<String, Any?> = this.value.toMap()
}
