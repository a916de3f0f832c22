/*
 * Holds one toggle's id, on/off state and visibility as a value type.
 */
package settings.toggle

import app.flow2.ToggleId

public class ToggleSettingDomain(
    public val id: ToggleId,
    public val isEnabled: Boolean,
    public val isVisible: Boolean
) {
    /**
     * Two toggles are equal only when id, isEnabled and isVisible all match, so lists of them
     * compare by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleSettingDomain) return false
        
        if (id != other.id) return false
        if (isEnabled != other.isEnabled) return false
        return isVisible == other.isVisible
    }

    /**
     * Hashes the same three fields that equals compares, so equal toggles always hash alike.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + isEnabled.hashCode()) * 31 + isVisible.hashCode()

    override fun toString(): String {
        return "ToggleSettingDomain(id=$id, isEnabled=$isEnabled, isVisible=$isVisible)"
    }
}
