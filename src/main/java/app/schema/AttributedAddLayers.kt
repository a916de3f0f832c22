/*
 * Wraps a SceneAttributedAddLayers under a fixed serial name as a SceneAttributedActionSerializer
 * subtype.
 */
package app.schema

import ai.misato.schema.SceneAttributedActionSerializer
import app.schema.SceneAttributedAddLayers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedAddLayers")
data class AttributedAddLayers(val value: SceneAttributedAddLayers) : SceneAttributedActionSerializer() {
    /**
     * Fields come straight from the wrapped value.
     */
    override fun getFieldMap(): Map<String, Any?> = this.value.toMap()
}
