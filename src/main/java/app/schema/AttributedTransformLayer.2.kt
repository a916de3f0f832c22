package app.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data names this variant by the string below, so the class may be renamed freely, but
 * altering the string breaks decoding of existing payloads.
 */
@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedTransformLayer")
class AttributedTransformLayer(val value: app.schema.AttributedTransformLayer) :
    SceneAttributedActionSerializer() {

    override fun getFieldMap(): Map<String, Any?> = value.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributedTransformLayer) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AttributedTransformLayer(value=$value)"
    }
}
