/*
 * Wraps a SceneAttributedRemoveLayers under a fixed serial name as a
 * SceneAttributedActionSerializer subtype.
 */
package app.schema

import ai.misato.schema.SceneAttributedActionSerializer
import app.schema.SceneAttributedRemoveLayers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedRemoveLayers")
data class AttributedRemoveLayers(val value: SceneAttributedRemoveLayers) : SceneAttributedActionSerializer() {
    /**
     * Fields come straight from the wrapped value's toMap().
     */
    override fun getFieldMap(): Map<String, Any?> = this.value.toMap()
}
