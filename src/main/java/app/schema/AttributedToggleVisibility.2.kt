package app.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedToggleVisibility")
class AttributedToggleVisibility(val value: app.schema.AttributedToggleVisibility) :
    SceneAttributedActionSerializer() {

    /**
     * The map is whatever the wrapped value's toMap() returns; this wrapper adds, removes and
     * renames no entries, so the keys follow the value.
     */
    override fun getFieldMap(): Map<String, Any?> = value.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributedToggleVisibility) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AttributedToggleVisibility(value=$value)"
    }
}
