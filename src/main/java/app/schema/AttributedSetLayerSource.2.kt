package app.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this variant in encoded data, so changing
 * it stops existing payloads from decoding.
 */
@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSetLayerSource")
class AttributedSetLayerSource(val value: app.schema.AttributedSetLayerSource) :
    SceneAttributedActionSerializer() {

    override fun getFieldMap(): Map<String, Any?> = value.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributedSetLayerSource) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AttributedSetLayerSource(value=$value)"
    }
}
