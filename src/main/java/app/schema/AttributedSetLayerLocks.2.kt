package app.schema

import app.schema.SceneAttributedSetLayerLocks
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSetLayerLocks")
data class AttributedSetLayerLocks(val value: SceneAttributedSetLayerLocks) : SceneAttributedActionSerializer() {
    /**
     * Returns the wrapped value's own fields directly, without nesting them under 'value'.
     */
    override fun getFieldMap(): Map<String, Any?> = this.value.toMap()
}
