package app.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedUpdateModel")
class AttributedUpdateModel(val value: app.schema.AttributedUpdateModel) :
    SceneAttributedActionSerializer() {

    override fun getFieldMap(): Map<String, Any?> = value.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributedUpdateModel) return false

        if (value != other.value) return false

        return true
    }

    /**
     * The hash uses only the wrapped value, mirroring equals, so this wrapper's equality and
     * hashing are exactly as consistent as the value's own.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AttributedUpdateModel(value=$value)"
    }
}
