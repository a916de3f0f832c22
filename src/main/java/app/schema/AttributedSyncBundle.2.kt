package app.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.misato.schema.Scene.AttributedAction.AttributedSyncBundle")
class AttributedSyncBundle(val value: app.schema.AttributedSyncBundle) : SceneAttributedActionSerializer() {

    override fun getFieldMap(): Map<String, Any?> = value.toMap()

    /**
     * Two wrappers are equal exactly when their wrapped values are equal, and hashCode uses the
     * same value, keeping hash-based collections consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributedSyncBundle) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AttributedSyncBundle(value=$value)"
    }
}
