package app.schema

import app.schema.SceneAttributedSetLayerName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName is the polymorphic type key; renaming it breaks reading data already written.
 */
@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSetLayerName")
data class AttributedSetLayerName(val value: SceneAttributedSetLayerName) : SceneAttributedActionSerializer() {
    override fun getFieldMap(): Map<String, Any?> = this.value.toMap()
}
